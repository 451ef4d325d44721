/*
 * Lays out the main screen: logo below headerp, panelm filling the gap down to the footer pie, and
 * four tiles panel1 to panel4 inside it, stacked in portrait and in a two-by-two grid in
 * landscape. Status icons conected, batalert and bnotice run right to left under headerp, and
 * opciones is centered beneath it. Statements read positions set by earlier ones, so order
 * matters; panel11 to panel44 are sized last from their tiles' final widths.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main_r {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs only when height exceeds width, so landscape and square layouts keep their designer
// sizes under the rules below.
LayoutBuilder.setScaleRate(0.3);
// Scale only in portrait
if ((1d)*(height)>(1d)*(width)) { 
LayoutBuilder.scaleAll(views);
 };
// Kept as strings only to be parsed back for the orientation test. Logo and panelm each sit 5% of
// the height below what precedes them: height 800, headerp 60, a 100-high logo and an 80-high pie
// give logo top 100, panelm top 240 and panelm height 480.
String _ancho = BA.NumberToString((1d)*(width));
String _alto = BA.NumberToString((1d)*(height));
(views.get("logo").vw).setTop((int)((views.get("headerp").vw.getHeight())+(0.05)*(height)));
(views.get("logo").vw).setLeft((int)((0.5)*(width)-(views.get("logo").vw.getWidth())/2));
(views.get("b4xloadingindicator1").vw).setLeft((int)((0.5)*(width)-(views.get("b4xloadingindicator1").vw.getWidth())/2));
(views.get("b4xloadingindicator1").vw).setTop((int)((0.5)*(height)-(views.get("b4xloadingindicator1").vw.getHeight())/2));
(views.get("pie").vw).setTop((int)((1d)*(height)-(views.get("pie").vw.getHeight())));
(views.get("panelm").vw).setWidth((int)((0.9)*(width)));
(views.get("panelm").vw).setTop((int)((views.get("logo").vw.getTop())+(views.get("logo").vw.getHeight())+(0.05)*(height)));
(views.get("panelm").vw).setLeft((int)((0.5)*(width)-(views.get("panelm").vw.getWidth())/2));
(views.get("panelm").vw).setHeight((int)((views.get("pie").vw.getTop())-(views.get("panelm").vw.getTop())));
// Both tops are saved before any tile moves; the landscape branch reuses _pan1top and replaces
// _pan2top with a top just under panel1.
String _pan1top = BA.NumberToString((views.get("panel1").vw.getTop()));
String _pan2top = BA.NumberToString((views.get("panel2").vw.getTop()));
// A square layout takes the landscape branch. In portrait, each tile's third label is
// right-aligned with a margin equal to its first label's left: tile 360, label13 width 80 and
// label11 left 10 give left 270.
if (Double.parseDouble(_alto)>Double.parseDouble(_ancho)) { 
(views.get("panel1").vw).setWidth((int)((views.get("panelm").vw.getWidth())));
(views.get("panel2").vw).setWidth((int)((views.get("panelm").vw.getWidth())));
(views.get("panel3").vw).setWidth((int)((views.get("panelm").vw.getWidth())));
(views.get("panel4").vw).setWidth((int)((views.get("panelm").vw.getWidth())));
(views.get("label13").vw).setLeft((int)((views.get("panel1").vw.getWidth())-(views.get("label13").vw.getWidth())-(views.get("label11").vw.getLeft())));
(views.get("label23").vw).setLeft((int)((views.get("panel2").vw.getWidth())-(views.get("label23").vw.getWidth())-(views.get("label21").vw.getLeft())));
(views.get("label33").vw).setLeft((int)((views.get("panel3").vw.getWidth())-(views.get("label33").vw.getWidth())-(views.get("label31").vw.getLeft())));
(views.get("label43").vw).setLeft((int)((views.get("panel4").vw.getWidth())-(views.get("label43").vw.getWidth())-(views.get("label41").vw.getLeft())));
 }else {
// Landscape: two columns of panels
_pan2top = BA.NumberToString(((views.get("panel1").vw.getTop())+(views.get("panel1").vw.getHeight())+(10d)*(scale)));
(views.get("panel1").vw).setWidth((int)(((views.get("panelm").vw.getWidth())/(double)2)-(10d)*(scale)));
(views.get("panel2").vw).setWidth((int)(((views.get("panelm").vw.getWidth())/(double)2)-(10d)*(scale)));
(views.get("panel3").vw).setWidth((int)(((views.get("panelm").vw.getWidth())/(double)2)-(10d)*(scale)));
(views.get("panel4").vw).setWidth((int)(((views.get("panelm").vw.getWidth())/(double)2)-(10d)*(scale)));
// The second column starts one tile width plus the gap: panelm 600 and scale 2 give tiles 280
// wide, column two at 300, and panel2 and panel4 at panel1's top plus its height plus 20.
String _pan1lef = BA.NumberToString(((views.get("panel1").vw.getWidth())+(10d)*(scale)));
(views.get("panel1").vw).setLeft((int)(0));
(views.get("panel1").vw).setTop((int)(Double.parseDouble(_pan1top)));
(views.get("panel2").vw).setLeft((int)(0));
(views.get("panel2").vw).setTop((int)(Double.parseDouble(_pan2top)));
(views.get("panel3").vw).setLeft((int)(Double.parseDouble(_pan1lef)));
(views.get("panel3").vw).setTop((int)(Double.parseDouble(_pan1top)));
(views.get("panel4").vw).setLeft((int)(Double.parseDouble(_pan1lef)));
(views.get("panel4").vw).setTop((int)(Double.parseDouble(_pan2top)));
 };
(views.get("panel11").vw).setWidth((int)((views.get("panel1").vw.getWidth())-(views.get("panel11").vw.getLeft())));
(views.get("panel22").vw).setWidth((int)((views.get("panel2").vw.getWidth())-(views.get("panel22").vw.getLeft())));
(views.get("panel33").vw).setWidth((int)((views.get("panel3").vw.getWidth())-(views.get("panel33").vw.getLeft())));
(views.get("panel44").vw).setWidth((int)((views.get("panel4").vw.getWidth())-(views.get("panel44").vw.getLeft())));
(views.get("conected").vw).setTop((int)((views.get("headerp").vw.getHeight())));
(views.get("batalert").vw).setTop((int)((views.get("headerp").vw.getHeight())));
(views.get("bnotice").vw).setTop((int)((views.get("headerp").vw.getHeight())));
(views.get("setting").vw).setLeft((int)((1d)*(width)-(views.get("setting").vw.getWidth())));
(views.get("conected").vw).setLeft((int)((1d)*(width)-(views.get("conected").vw.getWidth())));
(views.get("batalert").vw).setLeft((int)((views.get("conected").vw.getLeft())-(views.get("batalert").vw.getWidth())));
(views.get("bnotice").vw).setLeft((int)((views.get("batalert").vw.getLeft())-(views.get("bnotice").vw.getWidth())));
(views.get("opciones").vw).setWidth((int)((0.9)*(width)));
(views.get("opciones").vw).setLeft((int)(((1d)*(width)-(views.get("opciones").vw.getWidth()))/(double)2));
(views.get("opciones").vw).setTop((int)((views.get("headerp").vw.getTop())+(views.get("headerp").vw.getHeight())));
}
}
