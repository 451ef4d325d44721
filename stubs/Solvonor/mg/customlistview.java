// Stand-in for the B4X CustomListView class: a vertical ScrollView of item panels that raises itemclick(index, value).
package Solvonor.mg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;

public class customlistview {
    private BA ba;
    private String eventName;
    private ViewGroup base;
    private ScrollView sv;
    private LinearLayout items;
    private final ArrayList<Object> values = new ArrayList<>();

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        sv = new ScrollView(ba.context);
        items = new LinearLayout(ba.context);
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return "";
    }

    /**
     * props and lbl are ignored, so designer settings such as divider colour and height have no
     * effect here, unlike in CustomListView, which reads them from props.
     */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        this.base = (ViewGroup) base;
        this.base.addView(sv, new BALayout.LayoutParams(0, 0, -1, -1));
        return "";
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    public String _add(PanelWrapper p, int height, Object value) {
        View v = p.getObject();
        values.add(value);
        items.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        v.setOnClickListener(x -> {
            int i = items.indexOfChild(x);
            ba.raiseEvent(x, eventName + "_itemclick", i, values.get(i));
        });
        return "";
    }

    public String _clear() {
        items.removeAllViews();
        values.clear();
        return "";
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    public int _getitemfromview(ConcreteViewWrapper cv) {
        View v = cv.getObject();
        while (v.getParent() != items) v = (View) v.getParent();
        return items.indexOfChild(v);
    }
}
