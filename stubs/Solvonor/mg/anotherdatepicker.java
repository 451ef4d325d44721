// Stand-in for the B4X AnotherDatePicker class: a label in its designer base showing the date set with _setdate.
package Solvonor.mg;

import android.view.Gravity;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class anotherdatepicker {
    private TextView label;

    public String _initialize(BA ba, Object callback, String eventName) {
        // Tapping this label does nothing here, whereas AnotherDatePicker opens its date picker.
        label = new TextView(ba.context);
        label.setGravity(Gravity.CENTER_VERTICAL);
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ((BALayout) base).addView(label, new BALayout.LayoutParams(0, 0, -1, -1));
        return "";
    }

    public String _setdate(long ticks) {
        label.setText(DateTime.Date(ticks));
        return "";
    }
}
