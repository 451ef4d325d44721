/*
 * After auto-scaling, opciones is pushed flush to the right edge, and grilla1 fills the full width
 * and the height below header: height 800 with header 60 gives grilla1 740 tall starting at 60.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_presupuestos {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
(views.get("opciones").vw).setLeft((int)((width)*(1d)-(views.get("opciones").vw.getWidth())));
(views.get("grilla1").vw).setTop((int)((views.get("header").vw.getHeight())));
(views.get("grilla1").vw).setLeft((int)(0));
(views.get("grilla1").vw).setWidth((int)((width)*(1d)));
(views.get("grilla1").vw).setHeight((int)((height)*(1d)-(views.get("header").vw.getHeight())));
}
}
