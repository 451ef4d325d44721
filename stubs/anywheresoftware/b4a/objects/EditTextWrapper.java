// Stand-in for the B4A runtime's EditTextWrapper: wraps an EditText; InputType is Android's input type.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public EditText createView(Context context) {
		return new EditText(context);
	}

	public int getInputType() {
		return getObject().getInputType();
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
