/*
 * Auto-scales all views, then makes grilla1 fill the whole layout width and height, overriding the
 * scaled size while its position stays as scaling left it.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cotizar_2 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
(views.get("grilla1").vw).setHeight((int)((height)*(1d)));
(views.get("grilla1").vw).setWidth((int)((width)*(1d)));
}
}
