// Stand-in for the B4A runtime's ViewWrapper: base of the view wrappers (position/size on BALayout.LayoutParams, events).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** Creates the native view; subclasses create their own kind. */
	@SuppressWarnings("unchecked")
	public T createView(Context context) {
		return (T) new View(context);
	}

	public void innerInitialize(BA ba, String eventName) {
		setEvents(ba, getObject(), eventName);
	}

	/** Wires click, long click and checked change of any view to ba's subs named eventName_...; RadioButtons of one parent are one group. */
	public static void setEvents(BA ba, View v, String eventName) {
		String e = eventName.toLowerCase(BA.cul);
		if (e.length() > 0 && ba.subExists(e + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(x, e + "_click"));
		if (e.length() > 0 && ba.subExists(e + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(x, e + "_longclick");
				return true;
			});
		if (v instanceof CompoundButton)
			((CompoundButton) v).setOnCheckedChangeListener((b, checked) -> {
				if (checked && b instanceof RadioButton && b.getParent() instanceof ViewGroup) {
					ViewGroup g = (ViewGroup) b.getParent();
					for (int i = 0; i < g.getChildCount(); i++)
						if (g.getChildAt(i) != b && g.getChildAt(i) instanceof RadioButton)
							((RadioButton) g.getChildAt(i)).setChecked(false);
				}
				if (e.length() > 0)
					ba.raiseEventFromUI(b, e + "_checkedchange", checked);
			});
		if (v instanceof SpinnerWrapper.B4ASpinner) {
			((SpinnerWrapper.B4ASpinner) v).ba = ba;
			((SpinnerWrapper.B4ASpinner) v).eventName = e;
		}
	}

	private ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p == null) {
			p = new BALayout.LayoutParams(0, 0, -1, -1);
			getObject().setLayoutParams(p);
		}
		return p;
	}

	/** Size in px: the layout params' value, or for -1 (fill) the parent's size less the offset. */
	public static int size(View v, boolean width) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int s = p == null ? -1 : width ? p.width : p.height;
		if (s >= 0)
			return s;
		if (p != null && v.getParent() instanceof View) {
			int off = p instanceof BALayout.LayoutParams ? (width ? ((BALayout.LayoutParams) p).left : ((BALayout.LayoutParams) p).top) : 0;
			return Math.max(0, size((View) v.getParent(), width) - off);
		}
		return width ? v.getWidth() : v.getHeight();
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public void setLeft(int left) {
		if (lp() instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp()).left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public void setTop(int top) {
		if (lp() instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp()).top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return size(getObject(), true);
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return size(getObject(), false);
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
