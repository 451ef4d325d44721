/*
 * Stacks a settings screen vertically. Panel1, panel3 and panel2 follow the header in turn, and
 * inside them each control's top is the top plus height of the control placed before it. This
 * makes a chain where each line reads a top set by an earlier line, so reordering the lines breaks
 * the stacking. Some controls share a top and form a row: the three modo views, mysql and sqlsrv,
 * lusr and lpas, user and password, ldb and lpue, and database and puerto.
 */
package Solvonor.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ajustes_1{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// This right-aligns options against the header's width, not the width argument.
views.get("options").vw.setLeft((int)(views.get("header").vw.getWidth()-views.get("options").vw.getWidth()));
views.get("panel1").vw.setTop((int)(views.get("header").vw.getHeight()));
views.get("panel3").vw.setTop((int)(views.get("header").vw.getHeight()+views.get("panel1").vw.getHeight()));
views.get("modo1").vw.setTop((int)(views.get("lmod").vw.getTop()+views.get("lmod").vw.getHeight()));
views.get("modo2").vw.setTop((int)(views.get("modo1").vw.getTop()));
views.get("modo3").vw.setTop((int)(views.get("modo1").vw.getTop()));
// Multiplying by 100d/100 leaves the width unchanged, so this just centres escanear horizontally.
views.get("escanear").vw.setLeft((int)(((1d*width*(100d/100))-views.get("escanear").vw.getWidth())/(double)2));
views.get("label3").vw.setTop((int)(views.get("escanear").vw.getTop()+views.get("escanear").vw.getHeight()));
// label3 is made as wide as panel3 minus the right edge of modo1.
views.get("label3").vw.setWidth((int)(views.get("panel3").vw.getWidth()-(views.get("modo1").vw.getLeft()+views.get("modo1").vw.getWidth())));
views.get("label3").vw.setLeft((int)(((1d*width*(100d/100))-views.get("label3").vw.getWidth())/(double)2));
views.get("lina").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()));
views.get("inactividad").vw.setTop((int)(views.get("lina").vw.getTop()));
views.get("panel2").vw.setTop((int)(views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight()));
// lser's top is not set here, so servidores hangs off wherever the scaling left lser.
views.get("servidores").vw.setTop((int)(views.get("lser").vw.getTop()+views.get("lser").vw.getHeight()));
views.get("lsis").vw.setTop((int)(views.get("servidores").vw.getTop()+views.get("servidores").vw.getHeight()));
views.get("mysql").vw.setTop((int)(views.get("lsis").vw.getTop()+views.get("lsis").vw.getHeight()));
views.get("sqlsrv").vw.setTop((int)(views.get("lsis").vw.getTop()+views.get("lsis").vw.getHeight()));
// This stacks below sqlsrv, which has the same top as mysql, so it clears the mysql and sqlsrv
// row.
views.get("lhos").vw.setTop((int)(views.get("sqlsrv").vw.getTop()+views.get("sqlsrv").vw.getHeight()));
views.get("host1").vw.setTop((int)(views.get("lhos").vw.getTop()+views.get("lhos").vw.getHeight()));
views.get("lusr").vw.setTop((int)(views.get("host1").vw.getTop()+views.get("host1").vw.getHeight()));
// lpas lines up with lusr rather than stacking below it.
views.get("lpas").vw.setTop((int)(views.get("host1").vw.getTop()+views.get("host1").vw.getHeight()));
views.get("user").vw.setTop((int)(views.get("lusr").vw.getTop()+views.get("lusr").vw.getHeight()));
views.get("password").vw.setTop((int)(views.get("lusr").vw.getTop()+views.get("lusr").vw.getHeight()));
views.get("ldb").vw.setTop((int)(views.get("user").vw.getTop()+views.get("user").vw.getHeight()));
views.get("lpue").vw.setTop((int)(views.get("user").vw.getTop()+views.get("user").vw.getHeight()));
views.get("database").vw.setTop((int)(views.get("ldb").vw.getTop()+views.get("ldb").vw.getHeight()));
views.get("puerto").vw.setTop((int)(views.get("ldb").vw.getTop()+views.get("ldb").vw.getHeight()));
// The chain continues below puerto, which shares its top with database.
views.get("lphp").vw.setTop((int)(views.get("puerto").vw.getTop()+views.get("puerto").vw.getHeight()));
views.get("phpfiletxt").vw.setTop((int)(views.get("lphp").vw.getTop()+views.get("lphp").vw.getHeight()));
views.get("lsrv").vw.setTop((int)(views.get("phpfiletxt").vw.getTop()+views.get("phpfiletxt").vw.getHeight()));
views.get("servertxt").vw.setTop((int)(views.get("lsrv").vw.getTop()+views.get("lsrv").vw.getHeight()));
}
}
