/*
 * Splits a row into three labels that take 30%, 30% and 40% of the width, placed left to right.
 * For a width of 400 this gives 120, 120 and 160.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_agregar_items_1{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbnom").vw.setWidth((int)((width*(30d/100))));
views.get("lbcuo").vw.setWidth((int)((width*(30d/100))));
views.get("lbtot").vw.setWidth((int)((width*(40d/100))));
views.get("lbnom").vw.setLeft((int)(0));
views.get("lbcuo").vw.setLeft((int)((views.get("lbnom").vw.getWidth())));
// lbtot is pulled 10 pixels left, so it overlaps lbcuo: with the widths above it starts at 230 and
// ends at 390.
views.get("lbtot").vw.setLeft((int)((views.get("lbnom").vw.getWidth()+views.get("lbcuo").vw.getWidth())-10));
}
}
