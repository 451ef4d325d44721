// Stand-in for the B4A runtime's Msgbox: keeps the open dialogs so an activity can dismiss them when it pauses.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<>();

	public static void track(Dialog d) {
		open.add(d);
		d.setOnDismissListener(x -> open.remove(d));
	}

	public static void dismiss(boolean includeProgress) {
		for (Dialog d : new ArrayList<>(open))
			if (includeProgress || !(d instanceof ProgressDialog))
				d.dismiss();
	}
}
