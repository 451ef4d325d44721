/*
 * After auto-scaling, the header spans the full width, and the buttons opcion1 to opcion7 plus
 * salir are each set to 90% of the width and centered horizontally; tops and heights stay as
 * scaling left them. Centering subtracts the already truncated width, so width 401 gives 360 wide
 * at left 20.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mantenimiento_main {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Each view's width is set before its left, because the left is computed from that new width.
LayoutBuilder.scaleAll(views);
(views.get("header").vw).setWidth((int)((width)*(1d)));
(views.get("opcion1").vw).setWidth((int)((width)*(0.9)));
(views.get("opcion1").vw).setLeft((int)(((width)*(1d)-(views.get("opcion1").vw.getWidth()))/(double)2));
(views.get("opcion2").vw).setWidth((int)((width)*(0.9)));
(views.get("opcion2").vw).setLeft((int)(((width)*(1d)-(views.get("opcion2").vw.getWidth()))/(double)2));
(views.get("opcion3").vw).setWidth((int)((width)*(0.9)));
(views.get("opcion3").vw).setLeft((int)(((width)*(1d)-(views.get("opcion3").vw.getWidth()))/(double)2));
(views.get("opcion4").vw).setWidth((int)((width)*(0.9)));
(views.get("opcion4").vw).setLeft((int)(((width)*(1d)-(views.get("opcion4").vw.getWidth()))/(double)2));
(views.get("opcion5").vw).setWidth((int)((width)*(0.9)));
(views.get("opcion5").vw).setLeft((int)(((width)*(1d)-(views.get("opcion5").vw.getWidth()))/(double)2));
(views.get("opcion6").vw).setWidth((int)((width)*(0.9)));
(views.get("opcion6").vw).setLeft((int)(((width)*(1d)-(views.get("opcion6").vw.getWidth()))/(double)2));
(views.get("opcion7").vw).setWidth((int)((width)*(0.9)));
(views.get("opcion7").vw).setLeft((int)(((width)*(1d)-(views.get("opcion7").vw.getWidth()))/(double)2));
(views.get("salir").vw).setWidth((int)((width)*(0.9)));
(views.get("salir").vw).setLeft((int)(((width)*(1d)-(views.get("salir").vw.getWidth()))/(double)2));
}
}
