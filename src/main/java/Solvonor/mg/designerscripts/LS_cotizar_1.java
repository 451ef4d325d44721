/*
 * Stretches panelgups to the full layout height and moves bubuscar so its bottom edge meets the
 * layout bottom, using its current height; no auto-scaling runs here.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cotizar_1 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
(views.get("panelgups").vw).setHeight((int)((height)*(1d)));
(views.get("bubuscar").vw).setTop((int)((height)*(1d)-(views.get("bubuscar").vw.getHeight())));
}
}
