// Stand-in for the B4A runtime's ActivityWrapper: wraps the BALayout the activity set as its content.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		ViewGroup content = ba.getActivity().findViewById(android.R.id.content);
		setObject((ViewGroup) content.getChildAt(0));
	}

	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}
}
