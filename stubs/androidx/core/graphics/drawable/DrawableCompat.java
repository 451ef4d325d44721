// Stand-in for androidx DrawableCompat: only setTintList, which newclass runs by name.
package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class DrawableCompat {
	public static void setTintList(Drawable d, ColorStateList c) {
		d.setTintList(c);
	}
}
