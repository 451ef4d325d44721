/*
 * After auto-scaling, imageview1 is made square, using its scaled width as its height, then
 * centered vertically: width 300 in height 700 gives top 200.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ver_foto {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
(views.get("imageview1").vw).setHeight((int)((views.get("imageview1").vw.getWidth())));
(views.get("imageview1").vw).setTop((int)(((1d)*(height)-(views.get("imageview1").vw.getHeight()))/(double)2));
}
}
