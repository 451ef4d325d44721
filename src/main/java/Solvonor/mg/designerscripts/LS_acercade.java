/*
 * Lays out an about screen once its views have been scaled. The view keyed "volver" is pinned to
 * the left edge, "options" to the right edge of "panelh", and "autor" is centred in the area below
 * "panelh".
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_acercade{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before scaleAll runs, so that the scaling uses it.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("volver").vw.setLeft((int)(0));
// This right-aligns against the width of panelh, not the width passed in, so it stays inside that
// panel's bounds.
views.get("options").vw.setLeft((int)(views.get("panelh").vw.getWidth()-views.get("options").vw.getWidth()));
// The view's width is halved with integer division, so an odd width is rounded down: a width of
// 480 with autor 201 wide gives 240 - 100 = 140.
views.get("autor").vw.setLeft((int)((1d*width/2)-(views.get("autor").vw.getWidth()/2)));
// This centres autor in the space below panelh: with height 800, autor 100 and panelh 60, it gives
// (700 + 60) / 2 = 380, which equals 60 + (740 - 100) / 2.
views.get("autor").vw.setTop((int)(((1d*height-views.get("autor").vw.getHeight())+views.get("panelh").vw.getHeight())/(double)2));
}
}
