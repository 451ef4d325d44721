// Stand-in for the B4A runtime's ButtonWrapper: wraps a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

public class ButtonWrapper extends TextViewWrapper<TextView> {
	@Override
	public TextView createView(Context context) {
		return new Button(context);
	}
}
