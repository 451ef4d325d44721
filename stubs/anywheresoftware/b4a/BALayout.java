// Stand-in for the B4A runtime's BALayout: absolute layout; children at left/top with width/height px (-1 = to the parent's edge).
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	/**
	 * The body is empty, so the scale passed in is ignored here, while B4A's BALayout keeps it for
	 * the layouts it builds later.
	 */
	public static void setDeviceScale(float scale) {
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	private static int own(int spec, int lpSize) {
		return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED && lpSize >= 0 ? lpSize : MeasureSpec.getSize(spec);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		ViewGroup.LayoutParams mine = getLayoutParams();
		int w = own(widthSpec, mine == null ? -1 : mine.width), h = own(heightSpec, mine == null ? -1 : mine.height);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			LayoutParams p = (LayoutParams) c.getLayoutParams();
			int cw = p.width < 0 ? Math.max(0, w - p.left) : p.width, ch = p.height < 0 ? Math.max(0, h - p.top) : p.height;
			c.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			LayoutParams p = (LayoutParams) c.getLayoutParams();
			c.layout(p.left, p.top, p.left + c.getMeasuredWidth(), p.top + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, -1, -1);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}
}
