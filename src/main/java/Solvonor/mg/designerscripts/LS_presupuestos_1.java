package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_presupuestos_1 {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// lbenc and lbdet end 10 px short of the right edge; on larger screens scaling runs before that.
LayoutBuilder.setScaleRate(0.3);
// Scale only on larger screens (tablets)
if ((LayoutBuilder.getScreenSize()>=5.3)) { 
LayoutBuilder.scaleAll(views);
 };
(views.get("lbenc").vw).setWidth((int)((width)*(1d)-(views.get("lbenc").vw.getLeft())-(10d)));
(views.get("lbdet").vw).setWidth((int)((width)*(1d)-(views.get("lbdet").vw.getLeft())-(10d)));
}
}
