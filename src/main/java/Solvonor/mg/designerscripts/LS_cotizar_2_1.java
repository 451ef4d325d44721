/*
 * Auto-scales all views, then sets label1, label2 and label3 to 65% of the width and right-aligns
 * label3 with a 10 px margin: width 400 gives 260 wide at left 130.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cotizar_2_1 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
(views.get("label1").vw).setWidth((int)((width)*(0.65)));
(views.get("label2").vw).setWidth((int)((width)*(.65)));
(views.get("label3").vw).setWidth((int)((width)*(.65)));
(views.get("label3").vw).setLeft((int)((((width)*(1d))-(views.get("label3").vw.getWidth()))-(10d)));
}
}
