// Stand-in for the B4A runtime's Common keywords: constants, conversions, dialogs, toasts, starting activities and WaitFor.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Initialised to 1 here, unlike B4A, where Density is the device scale (dpi / 160).
	 */
	public static float Density = 1;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Bit Bit = new Bit();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static ProgressDialog progress;

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		View content = contentOf(ba);
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return Math.round(percent / 100 * (content != null && content.getWidth() > 0 ? content.getWidth() : dm.widthPixels));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		View content = contentOf(ba);
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return Math.round(percent / 100 * (content != null && content.getHeight() > 0 ? content.getHeight() : dm.heightPixels));
	}

	private static View contentOf(BA ba) {
		Activity a = ba.getActivity();
		return a == null ? null : a.findViewById(android.R.id.content);
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		f.setMinimumFractionDigits(minFrac);
		f.setGroupingUsed(grouping);
		return f.format(number);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<>(Arrays.asList(array)));
		return l;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeSample(dir, fileName, width, height);
		return b;
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		Activity a = ba.getActivity();
		DialogInterface.OnClickListener click = (d, which) -> ba.raiseEventFromUI(null, "msgbox_result", which);
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(cancelable)
				.setOnCancelListener(d -> ba.raiseEventFromUI(null, "msgbox_result", DialogResponse.CANCEL));
		if (!positive.isEmpty())
			b.setPositiveButton(positive, click);
		if (!cancel.isEmpty())
			b.setNeutralButton(cancel, click);
		if (!negative.isEmpty())
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(a.getResources(), icon.getObject()));
		AlertDialog d = b.create();
		Msgbox.track(d);
		d.show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progress = new ProgressDialog(ba.getActivity());
		progress.setMessage(text);
		progress.setIndeterminate(true);
		progress.setCancelable(false);
		Msgbox.track(progress);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void StartActivity(BA ba, Object target) {
		Context c = ba.getActivity() != null ? ba.getActivity() : BA.applicationContext;
		Intent i;
		// Only a Class or an Intent is accepted here, unlike B4A, which also takes the activity
		// module's name as a string.
		if (target instanceof Class)
			i = new Intent(c, (Class<?>) target);
		else if (target instanceof Intent)
			i = (Intent) target;
		else
			throw new IllegalArgumentException("Cannot start: " + target);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWaiter(event, ba, rs, sender);
	}
}
