// Stand-in for the B4A TabStripViewPager: a row of tab buttons over pages (BALayouts); only the current page is shown.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<BALayout> {
	/** The strip's view; keeps the BA, event name and current page so any wrapper of it works. */
	public static class Strip extends BALayout {
		BA ba;
		String eventName = "";
		int current;
		final LinearLayout tabs;
		final BALayout pages;

		public Strip(Context context) {
			super(context);
			int tabHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
			tabs = new LinearLayout(context);
			pages = new BALayout(context);
			addView(tabs, new BALayout.LayoutParams(0, 0, -1, tabHeight));
			addView(pages, new BALayout.LayoutParams(0, tabHeight, -1, -1));
		}

		void show(int page) {
			boolean changed = page != current;
			current = page;
			for (int i = 0; i < pages.getChildCount(); i++)
				pages.getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
			if (changed && ba != null && eventName.length() > 0)
				ba.raiseEvent(this, eventName + "_pageselected", page);
		}
	}

	@Override
	public BALayout createView(Context context) {
		return new Strip(context);
	}

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		strip().ba = ba;
		strip().eventName = eventName.toLowerCase(BA.cul);
	}

	private Strip strip() {
		return (Strip) getObject();
	}

	/** Adds a page titled title and loads the layout into it with the strip's BA. */
	public void LoadLayout(String layout, CharSequence title) throws Exception {
		Strip s = strip();
		BALayout page = new BALayout(s.getContext());
		int index = s.pages.getChildCount();
		page.setVisibility(index == s.current ? View.VISIBLE : View.GONE);
		s.pages.addView(page, new BALayout.LayoutParams(0, 0, -1, -1));
		Button tab = new Button(s.getContext());
		tab.setText(title);
		tab.setAllCaps(false);
		tab.setTextSize(12);
		tab.setOnClickListener(v -> s.show(index));
		s.tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		LayoutBuilder.loadLayout(layout, s.ba, page, size(page, true), size(page, false));
	}

	public void ScrollTo(int page, boolean animate) {
		strip().show(page);
	}

	public int getCurrentPage() {
		return strip().current;
	}
}
