// Stand-in for the B4A runtime's BA: dispatches events to a module's or class's "_sub" methods by name, parks WaitFor waiters, converts numbers and text the B4A way.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	private static final ArrayList<Waiter> waiters = new ArrayList<>();

	public final Context context;
	public Activity activity;
	public BA processBA;
	public final String className;
	public Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	private BA parent;

	public BA(Context ctx, BALayout vg, BA processBA, String pkg, String className) {
		context = ctx;
		applicationContext = ctx.getApplicationContext();
		Common.Density = ctx.getResources().getDisplayMetrics().density;
		activity = ctx instanceof Activity ? (Activity) ctx : null;
		this.processBA = processBA;
		this.className = className;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		context = parent.context;
		this.parent = parent;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
		sharedProcessBA = parent.sharedProcessBA;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	private static class Waiter {
		String event;
		BA key, ba;
		ResumableSub rs;
		Object sender;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	private BA dispatcher() {
		return processBA != null ? processBA : this;
	}

	public boolean subExists(String sub) {
		HashMap<String, Method> subs = dispatcher().htSubs;
		return subs != null && subs.containsKey(sub.toLowerCase(cul));
	}

	public Activity getActivity() {
		if (activity != null)
			return activity;
		if (parent != null)
			return parent.getActivity();
		WeakReference<BA> w = dispatcher().sharedProcessBA.activityBA;
		BA a = w == null ? null : w.get();
		return a == null ? null : a.activity;
	}

	public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul);
		w.key = ba.dispatcher();
		w.ba = ba;
		w.rs = rs;
		w.sender = sender;
		synchronized (waiters) {
			waiters.add(w);
		}
	}

	private Waiter takeWaiter(String event, Object sender) {
		BA key = dispatcher();
		synchronized (waiters) {
			for (int i = 0; i < waiters.size(); i++) {
				Waiter w = waiters.get(i);
				if (w.key == key && w.event.equals(event) && (w.sender == null || w.sender == sender))
					return waiters.remove(i);
			}
		}
		return null;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * allowDuringPause and throwIfMissing are ignored here: a missing sub always gives null, and
	 * events run even while the activity is paused. The B4A runtime instead throws for a missing
	 * sub when throwIfMissing is set, and ignores events raised during a pause unless
	 * allowDuringPause is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		event = event.toLowerCase(cul);
		Waiter w = takeWaiter(event, sender);
		if (w != null) {
			try {
				w.rs.resume(w.ba, params);
			} catch (Exception e) {
				throw asRuntime(e);
			}
			return null;
		}
		BA d = dispatcher();
		Method m = d.htSubs == null ? null : d.htSubs.get(event);
		if (m == null)
			return null;
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(d.eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(old);
		}
	}

	private static RuntimeException asRuntime(Throwable e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	public void raiseEventFromUI(Object sender, String event, Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwIfMissing, Object[] params) {
		handler.post(() -> raiseEvent2(sender, false, event, throwIfMissing, params));
	}

	/**
	 * This stub always returns false; the B4A runtime returns true when the app runs under its
	 * rapid debugger.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public boolean runHook(String hook, Activity activity, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean paused) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		if (Double.isNaN(value) || Double.isInfinite(value))
			return Double.toString(value);
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		String s = String.valueOf(o);
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new RuntimeException("Cannot parse: " + s + " as boolean");
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
					: test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}
}
