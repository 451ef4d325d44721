// Stand-in for the B4A runtime's ServiceHelper: StarterHelper runs the starter service's code once per process.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean started;

		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean dontWait) {
			if (!started) {
				started = true;
				try {
					Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".starter");
					// The starter class is created directly and its methods are called on the
					// calling thread, unlike B4A, where the starter is an Android service that the
					// system starts.
					Object s = c.getDeclaredConstructor().newInstance();
					c.getMethod("onCreate").invoke(s);
					c.getMethod("onStartCommand", Intent.class, int.class, int.class).invoke(s, null, 0, 1);
				} catch (java.lang.reflect.InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
			return true;
		}
	}
}
