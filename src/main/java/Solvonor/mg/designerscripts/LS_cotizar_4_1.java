/*
 * Auto-scales all views, then makes panel1 as tall as the layout, leaving its width and position
 * as scaling set them.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cotizar_4_1 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
(views.get("panel1").vw).setHeight((int)((1d)*(height)));
}
}
