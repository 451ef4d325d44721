// Stand-in for the B4A runtime's SwitchWrapper: wraps an android.widget.Switch.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Switch;

public class SwitchWrapper extends CompoundButtonWrapper<Switch> {
	@Override
	public Switch createView(Context context) {
		return new Switch(context);
	}
}
