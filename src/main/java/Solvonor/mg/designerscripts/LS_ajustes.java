/*
 * Scales the layout's views, then stretches scrollview1 to the full width and height passed in, so
 * that it covers the whole area.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ajustes{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("scrollview1").vw.setHeight((int)((height*1d)));
views.get("scrollview1").vw.setWidth((int)((width*1d)));
}
}
