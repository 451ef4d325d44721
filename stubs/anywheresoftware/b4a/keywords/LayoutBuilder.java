// Stand-in for the B4A runtime's LayoutBuilder: loads JSON .bal layout files from the assets, binds the views, runs designer scripts.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	private static ViewWrapper<?> wrapperFor(String type) {
		switch (type) {
			case "Panel": case "CustomView": return new PanelWrapper();
			case "Label": return new LabelWrapper();
			case "Button": return new ButtonWrapper();
			case "EditText": return new EditTextWrapper();
			case "ImageView": return new ImageViewWrapper();
			case "ScrollView": return new ScrollViewWrapper();
			case "Spinner": return new SpinnerWrapper();
			case "RadioButton": return new CompoundButtonWrapper.RadioButtonWrapper();
			case "Switch": return new SwitchWrapper();
			case "TabStrip": return new TabStripViewPager();
			default: throw new IllegalArgumentException("Unknown view type in layout: " + type);
		}
	}

	/** Builds the views of asset "<name>.bal" into parent, binds them to the fields _<name>, runs LS_<name>.LS_general. */
	public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
		String lname = name.toLowerCase(BA.cul);
		JSONArray arr;
		try (InputStream in = BA.applicationContext.getAssets().open(lname + ".bal")) {
			// The layout is read as JSON text with a "views" array, unlike B4A, whose .bal layout
			// files are in a binary format.
			arr = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("views");
		}
		float d = metrics().density;
		Class<?> cls = Class.forName(ba.className);
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.getActivity();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		HashMap<String, ViewGroup> containers = new HashMap<>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject j = arr.getJSONObject(i);
			String vname = j.getString("name").toLowerCase(BA.cul), type = j.getString("type");
			String event = j.optString("event", vname).toLowerCase(BA.cul), p = j.optString("parent", "").toLowerCase(BA.cul);
			ViewGroup into = p.isEmpty() ? parent : containers.get(p);
			if (into == null)
				throw new IllegalArgumentException(lname + ".bal: unknown parent " + p);
			ViewWrapper<?> vw = wrapperFor(type);
			View v = vw.createView(ba.context);
			AbsObjectWrapper.ConvertToWrapper(vw, v);
			into.addView(v, new BALayout.LayoutParams(dip(j, "left", d), dip(j, "top", d), dip(j, "width", d), dip(j, "height", d)));
			applyProperties(j, v, d);
			if (v instanceof ViewGroup && !(v instanceof TabStripViewPager.Strip))
				containers.put(vname, v instanceof android.widget.ScrollView ? (ViewGroup) ((ViewGroup) v).getChildAt(0) : (ViewGroup) v);
			views.put(vname, new ViewWrapperAndAnchor(vw));
			Object bound;
			if (type.equals("CustomView")) {
				bound = customView(j, ba, v, event);
			} else {
				vw.innerInitialize(ba, event);
				bound = null;
			}
			bind(cls, target, vname, v, bound);
		}
		Class<?> script;
		try {
			script = Class.forName("Solvonor.mg.designerscripts.LS_" + lname);
		} catch (ClassNotFoundException e) {
			return;
		}
		invoke(script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class), null, views, width, height, d);
	}

	private static int dip(JSONObject j, String key, float d) {
		double v = j.optDouble(key, 0);
		return v < 0 ? (int) v : (int) Math.round(v * d);
	}

	private static void applyProperties(JSONObject j, View v, float d) throws Exception {
		if (j.has("color"))
			v.setBackgroundColor(Color.parseColor(j.getString("color")));
		if (!j.optBoolean("visible", true))
			v.setVisibility(View.GONE);
		if (j.has("image")) {
			try (InputStream in = BA.applicationContext.getAssets().open(j.getString("image"))) {
				((ImageView) v).setImageBitmap(BitmapFactory.decodeStream(in));
			}
		}
		if (j.has("innerHeight"))
			((ViewGroup) v).getChildAt(0).getLayoutParams().height = dip(j, "innerHeight", d);
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			if (j.has("inputType"))
				t.setInputType(inputType(j.getString("inputType")));
			if (j.has("singleLine"))
				t.setSingleLine(j.getBoolean("singleLine"));
			if (j.has("text"))
				t.setText(j.getString("text"));
			if (j.has("hint"))
				t.setHint(j.getString("hint"));
			if (j.has("textSize"))
				t.setTextSize((float) j.getDouble("textSize"));
			if (j.has("textColor"))
				t.setTextColor(Color.parseColor(j.getString("textColor")));
			if (j.has("gravity"))
				t.setGravity(gravity(j.getString("gravity")));
		}
	}

	private static int inputType(String s) {
		switch (s) {
			case "number": return InputType.TYPE_CLASS_NUMBER;
			case "phone": return InputType.TYPE_CLASS_PHONE;
			case "email": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
			default: return InputType.TYPE_CLASS_TEXT;
		}
	}

	private static int gravity(String s) {
		switch (s) {
			case "center": return Gravity.CENTER;
			case "right": return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			default: return Gravity.LEFT | Gravity.CENTER_VERTICAL;
		}
	}

	/** Creates the class Solvonor.mg.<class> on the base panel: _initialize(ba, callback, event), _designercreateview(base, label, props). */
	private static Object customView(JSONObject j, BA ba, View base, String event) throws Exception {
		Class<?> c = Class.forName("Solvonor.mg." + j.getString("class"));
		Object o = c.getDeclaredConstructor().newInstance();
		Object callback = ba.eventsTarget != null ? ba.eventsTarget : Class.forName(ba.className);
		invoke(c.getMethod("_initialize", BA.class, Object.class, String.class), o, ba, callback, event);
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(ba, "");
		lbl.setText(j.optString("text"));
		Map props = new Map();
		props.Initialize();
		invoke(c.getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class), o, base, lbl, props);
		return o;
	}

	/** Sets field _<name> of cls (static, or of target) to a new wrapper of the field's type around v, or to the custom view instance. */
	@SuppressWarnings("unchecked")
	private static void bind(Class<?> cls, Object target, String name, View v, Object custom) throws Exception {
		Field f;
		try {
			f = cls.getDeclaredField("_" + name);
		} catch (NoSuchFieldException e) {
			return;
		}
		boolean isStatic = Modifier.isStatic(f.getModifiers());
		if (!isStatic && target == null)
			return;
		f.setAccessible(true);
		Object value;
		if (custom != null && f.getType().isInstance(custom)) {
			value = custom;
		} else {
			value = f.getType().getDeclaredConstructor().newInstance();
			((AbsObjectWrapper<Object>) value).setObject(v);
		}
		f.set(isStatic ? null : target, value);
	}

	private static void invoke(java.lang.reflect.Method m, Object o, Object... args) throws Exception {
		try {
			m.invoke(o, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** B4A auto-scale: scale = 1 + rate * ((width + height in dip) / (320 + 480) - 1) on left, top, width, height and text size. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics m = metrics();
		double s = 1 + scaleRate * ((m.widthPixels + m.heightPixels) / m.density / (320 + 480) - 1);
		if (s == 1)
			return;
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> vw = a.vw;
			vw.setLeft((int) (vw.getLeft() * s));
			vw.setTop((int) (vw.getTop() * s));
			ViewGroup.LayoutParams lp = vw.getObject().getLayoutParams();
			if (lp.width >= 0)
				vw.setWidth((int) (lp.width * s));
			if (lp.height >= 0)
				vw.setHeight((int) (lp.height * s));
			if (vw.getObject() instanceof TextView) {
				TextView t = (TextView) vw.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
			}
		}
	}

	public static double getScreenSize() {
		DisplayMetrics m = metrics();
		return Math.sqrt(Math.pow(m.widthPixels / m.xdpi, 2) + Math.pow(m.heightPixels / m.ydpi, 2));
	}
}
