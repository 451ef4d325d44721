/*
 * Sizes an add-item form to the given width and height. Panel1 fills the space below the header.
 * The two buttons split the bottom row of panel1, panel3 sits above them, and grilla2 stretches
 * down to panel3. Later lines read sizes and tops set by earlier lines, so the order of the
 * statements must be kept. Every key must be in the map, or the get returns null and .vw throws.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_agregar_item{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("opciones").vw.setLeft((int)((1d*width)-views.get("opciones").vw.getWidth()));
views.get("panel1").vw.setWidth((int)(1d*width));
views.get("panel1").vw.setHeight((int)((1d*height)-views.get("header").vw.getHeight()));
// This stretches the view to 10 pixels short of the right edge, keeping whatever left offset the
// scaling gave it.
views.get("lbmarca").vw.setWidth((int)((1d*width)-views.get("lbmarca").vw.getLeft()-10));
views.get("lbdescripcion").vw.setWidth((int)((1d*width)-views.get("lbdescripcion").vw.getLeft()-10));
// This gives equal margins on both sides: a width of 480 with a left of 12 gives 456.
views.get("grilla2").vw.setWidth((int)((1d*width)-(views.get("grilla2").vw.getLeft()*2)));
views.get("btnaceptar").vw.setWidth((int)(0.5d*width));
views.get("btncancelar").vw.setWidth((int)(0.5d*width));
// Each (int) cast truncates, so for an odd width such as 481 both buttons are 240 wide, and cancel
// starts at 240.
views.get("btncancelar").vw.setLeft((int)((0.5d)*width));
views.get("btnaceptar").vw.setTop((int)(views.get("panel1").vw.getHeight()-views.get("btnaceptar").vw.getHeight()));
views.get("btncancelar").vw.setTop((int)(views.get("panel1").vw.getHeight()-views.get("btncancelar").vw.getHeight()));
// This stacks panel3 directly above the buttons, so the button height must already be final.
views.get("panel3").vw.setTop((int)(views.get("panel1").vw.getHeight()-(views.get("btnaceptar").vw.getHeight()+views.get("panel3").vw.getHeight())));
views.get("panel3").vw.setWidth((int)(1d*width));
views.get("lbprecio").vw.setLeft((int)((views.get("panel3").vw.getWidth()-views.get("lbprecio").vw.getWidth()-10)));
views.get("lbcuot").vw.setLeft((int)((views.get("panel3").vw.getWidth()-views.get("lbcuot").vw.getWidth()-10)));
views.get("grilla2").vw.setHeight((int)(views.get("panel3").vw.getTop()-views.get("grilla2").vw.getTop()));
// This centres panel4 on the whole screen, not on panel1.
views.get("panel4").vw.setTop((int)((1d*height-views.get("panel4").vw.getHeight())/(double)2));
views.get("panel4").vw.setLeft((int)((1d*width-views.get("panel4").vw.getWidth())/(double)2));
}
}
