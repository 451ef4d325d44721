/*
 * Pins opciones to the right edge and makes tabstrip1 fill the full width and all the height below
 * the header.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cotizar{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("opciones").vw.setLeft((int)((1d*width)-views.get("opciones").vw.getWidth()));
views.get("tabstrip1").vw.setTop((int)(views.get("header").vw.getHeight()));
views.get("tabstrip1").vw.setLeft((int)(0));
views.get("tabstrip1").vw.setWidth((int)((1d*width)));
views.get("tabstrip1").vw.setHeight((int)((1d*height)-views.get("header").vw.getHeight()));
}
}
