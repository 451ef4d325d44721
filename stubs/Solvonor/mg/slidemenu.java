// Stand-in for the B4X SlideMenu class: a hidden panel of menu items on the activity; a tap hides it and raises click(returnValue).
package Solvonor.mg;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class slidemenu {
    private BA ba;
    private String eventName;
    private LinearLayout panel;

    public String _initialize(BA ba, ActivityWrapper activity, Object module, String eventName, int top, int width) {
        this.ba = ba;
        this.eventName = eventName;
        panel = new LinearLayout(ba.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.rgb(48, 48, 48));
        panel.setVisibility(View.GONE);
        activity.AddView(panel, 0, top, width, 0);
        return "";
    }

    /**
     * icon is ignored, so items show only their text, unlike SlideMenu, which draws the image
     * beside it.
     */
    public String _additem(String text, CanvasWrapper.BitmapWrapper icon, int returnValue) {
        int h = Common.DipToCurrent(48);
        TextView item = new TextView(ba.context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(Common.DipToCurrent(16), 0, 0, 0);
        item.setOnClickListener(v -> {
            _hide();
            ba.raiseEvent(null, eventName + "_click", returnValue);
        });
        panel.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        panel.getLayoutParams().height += h;
        panel.requestLayout();
        return "";
    }

    /**
     * The panel appears at once, where SlideMenu slides it in with an animation.
     */
    public String _show() {
        panel.setVisibility(View.VISIBLE);
        panel.bringToFront();
        return "";
    }

    public String _hide() {
        panel.setVisibility(View.GONE);
        return "";
    }

    public boolean _isvisible() {
        return panel.getVisibility() == View.VISIBLE;
    }

    public String _smoff() {
        return _hide();
    }
}
