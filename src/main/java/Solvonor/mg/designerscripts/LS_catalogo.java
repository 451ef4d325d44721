/*
 * Lays out a catalog screen. Opciones is pinned to the right edge, btnbus spans the bottom, and
 * grilla1 fills the gap between the header block and btnbus.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_catalogo{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("opciones").vw.setLeft((int)((1d*width)-views.get("opciones").vw.getWidth()));
views.get("btnbus").vw.setWidth((int)((1d*width)));
views.get("btnbus").vw.setTop((int)(((1d*height)-views.get("btnbus").vw.getHeight())*1));
// With a header of 60, lbmarcas 30 and spmarcas 40, the top is 130.
views.get("grilla1").vw.setTop((int)((views.get("header").vw.getHeight()+views.get("lbmarcas").vw.getHeight()+views.get("spmarcas").vw.getHeight())));
views.get("grilla1").vw.setLeft((int)(0));
views.get("grilla1").vw.setWidth((int)((1d*width)));
// Continuing that example with a height of 800 and btnbus 50, the height is 620, so grilla1 ends
// at 750, which is btnbus's top.
views.get("grilla1").vw.setHeight((int)((1d*height)-(views.get("header").vw.getHeight()+views.get("lbmarcas").vw.getHeight()+views.get("spmarcas").vw.getHeight()+views.get("btnbus").vw.getHeight())));
}
}
