/*
 * Builds a bottom button bar over a scroll area: after auto-scaling, btnaceptar and btncancelar
 * sit flush with the bottom edge at half the width each, and scrollview1 fills the width and the
 * height above the bar, which is taken from btnaceptar's height. With width 400 each button is 200
 * wide and btncancelar starts at 200.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cotizar_4 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
(views.get("btnaceptar").vw).setTop((int)((height)*(1d)-(views.get("btnaceptar").vw.getHeight())));
(views.get("btncancelar").vw).setTop((int)((height)*(1d)-(views.get("btncancelar").vw.getHeight())));
(views.get("scrollview1").vw).setHeight((int)((height)*(1d)-(views.get("btnaceptar").vw.getHeight())));
(views.get("scrollview1").vw).setWidth((int)((width)*(1d)));
(views.get("btnaceptar").vw).setWidth((int)((width)*(0.5)));
(views.get("btncancelar").vw).setWidth((int)((width)*(0.5)));
(views.get("btnaceptar").vw).setLeft((int)(0));
(views.get("btncancelar").vw).setLeft((int)((width)*(0.5)));
}
}
