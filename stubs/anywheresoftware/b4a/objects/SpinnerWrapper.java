// Stand-in for the B4A runtime's SpinnerWrapper: an android.widget.Spinner of strings; ItemClick only for the user's choice.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	/** Spinner that raises eventName_itemclick(position, value) when setSelection (the user's pick) changes the item. */
	public static class B4ASpinner extends Spinner {
		BA ba;
		String eventName = "";
		int selected = -1;
		final ArrayAdapter<String> adapter;

		public B4ASpinner(Context context) {
			super(context);
			adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(adapter);
		}

		void select(int position) {
			selected = position;
			super.setSelection(position);
		}

		private void picked(int position) {
			if (adapter == null || position == selected || position < 0 || position >= adapter.getCount())
				return;
			selected = position;
			if (ba != null && eventName.length() > 0)
				ba.raiseEvent(this, eventName + "_itemclick", position, adapter.getItem(position));
		}

		@Override
		public void setSelection(int position) {
			super.setSelection(position);
			picked(position);
		}

		@Override
		public void setSelection(int position, boolean animate) {
			super.setSelection(position, animate);
			picked(position);
		}
	}

	@Override
	public Spinner createView(Context context) {
		return new B4ASpinner(context);
	}

	private B4ASpinner sp() {
		return (B4ASpinner) getObject();
	}

	public void Add(CharSequence item) {
		sp().adapter.add(String.valueOf(item));
		if (sp().selected < 0)
			sp().select(0);
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			Add(String.valueOf(items.Get(i)));
	}

	public void Clear() {
		sp().adapter.clear();
		sp().selected = -1;
	}

	public Object GetItem(int index) {
		return sp().adapter.getItem(index);
	}

	public int getSize() {
		return sp().adapter.getCount();
	}

	public int getSelectedIndex() {
		return sp().selected;
	}

	public void setSelectedIndex(int index) {
		sp().select(index);
	}

	public String getSelectedItem() {
		return sp().selected < 0 ? "" : sp().adapter.getItem(sp().selected);
	}

	public void setPrompt(CharSequence prompt) {
		getObject().setPrompt(prompt);
	}
}
