/*
 * Right-aligns label3 with a 10-pixel margin and widens label2 to fill the space to its left.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_catalogo_1{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label3").vw.setLeft((int)((1d*width)-views.get("label3").vw.getWidth()-10));
// For a width of 400 and label3 100 wide, label3 starts at 290; a left of 10 gives label2 a width
// of 270, ending 10 short of label3.
views.get("label2").vw.setWidth((int)((views.get("label3").vw.getLeft()-(views.get("label2").vw.getLeft()*2))));
}
}
