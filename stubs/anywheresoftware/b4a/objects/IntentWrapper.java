// Stand-in for the B4A runtime's Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.isEmpty() ? null : Uri.parse(uri)));
	}

	public void PutExtra(String name, Object value) {
		Intent i = getObject();
		if (value instanceof String)
			i.putExtra(name, (String) value);
		else if (value instanceof Integer)
			i.putExtra(name, (int) (Integer) value);
		else if (value instanceof Boolean)
			i.putExtra(name, (boolean) (Boolean) value);
		else if (value instanceof Parcelable)
			i.putExtra(name, (Parcelable) value);
		else if (value instanceof Serializable)
			i.putExtra(name, (Serializable) value);
		else
			i.putExtra(name, String.valueOf(value));
	}

	public void setAction(String action) {
		getObject().setAction(action);
	}

	// "package/.Class" or "package/package.Class"
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}

	public void SetPackage(String packageName) {
		getObject().setPackage(packageName);
	}

	// Keeps the data URI (android's setType alone would clear it).
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public int getFlags() {
		return getObject().getFlags();
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}
}
