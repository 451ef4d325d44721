/*
 * After auto-scaling, label31 to label33 are widened to end 10 px before the right edge, keeping
 * their scaled left, and btndelete's right edge is placed 20 px inside; width 400 and left 50 give
 * width 340.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cotizar_3_1 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
(views.get("label31").vw).setWidth((int)((width)*(1d)-(views.get("label31").vw.getLeft())-(10d)));
(views.get("label32").vw).setWidth((int)((width)*(1d)-(views.get("label32").vw.getLeft())-(10d)));
(views.get("label33").vw).setWidth((int)((width)*(1d)-(views.get("label33").vw.getLeft())-(10d)));
(views.get("btndelete").vw).setLeft((int)((width)*(1d)-(views.get("btndelete").vw.getWidth())-(20d)));
}
}
