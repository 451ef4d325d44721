/*
 * Exercises the quoting screen, reached from main's panel1. Its search tab fills the brand, model
 * and stock spinners from the server, and a search moves to the catalogue tab and lists matching
 * products in grilla1. The quote tab saves a quote numbered one past the highest existing one, and
 * a slide menu opened from opciones clears filters, empties added items or quotes, or exits. The
 * field c holds the open activity so that grid, search and menu need no argument, which means open
 * must run first.
 */
package Solvonor.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CotizarTest extends AppTest {
    private cotizar c;

    private cotizar open() {
        main m = launch(main.class);
        click(m._panel1.getObject());
        c = next(m, cotizar.class);
        return c;
    }

    private static List<String> items(anywheresoftware.b4a.objects.SpinnerWrapper s) {
        String[] a = new String[s.getSize()];
        for (int i = 0; i < a.length; i++) a[i] = (String) s.GetItem(i);
        return Arrays.asList(a);
    }

    private static void pick(anywheresoftware.b4a.objects.SpinnerWrapper s, int i) {
        s.getObject().setSelection(i);
        settle();
    }

    /** Presses a button of the latest dialog; returns its title and message. */
    private static String answer(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The text is read before the button is pressed, since pressing it dismisses the dialog.
        String msg = shadowOf(d).getTitle() + " " + shadowOf(d).getMessage();
        d.getButton(button).performClick();
        settle();
        return msg;
    }

    private View grid() { return c._grilla1._asview().getObject(); }

    private void search() { click(c._bubuscar.getObject()); }

    private static TextView find(View v, String text) {
        // Returns the first TextView, depth-first, whose text matches exactly, or null if none
        // does; a null then makes click throw a NullPointerException.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    private void menu(String item) {
        // The item is searched in the whole decor view after opciones has opened the slide menu,
        // so it must be showing when find runs.
        click(c._opciones.getObject());
        click(find(c.getWindow().getDecorView(), item));
    }

    private static void sql(String s) throws Exception {
        try (java.sql.Connection k = new org.mariadb.jdbc.Driver().connect(
                "jdbc:mariadb://127.0.0.1:3306/taller?user=taller&password=taller", new java.util.Properties())) {
            k.createStatement().execute(s);
        }
    }

    private static void quotes() throws Exception {
        // With quotes 4 and 5 present the next number is 6; item rows belong to quotes 5 and 6,
        // and the two with dprsit 0 are the ones Aceptar and "Vaciar agregados" act on.
        sql("INSERT INTO movpre (prenum, prenom) VALUES (4, 'ANA'), (5, 'LUIS')");
        sql("INSERT INTO movdpr (dprnum, dprpro, dprdes, dprsit) VALUES (5, 1, 'a', 1), (6, 3, 'b', 0), (6, 4, 'c', 0)");
    }

    @Test
    public void searchTabFillsCombosAndBrandRefillsModels() {
        open();
        assertEquals(Arrays.asList("TODAS", "BRIDGESTONE", "MICHELIN", "PIRELLI"), items(c._spmarcas));
        assertTrue(items(c._spmodelos).containsAll(Arrays.asList("TODOS", "DUELER AT", "P400 EVO", "SCORPION ATR")));
        assertEquals(Arrays.asList("TODOS", "CON STOCK", "SIN STOCK"), items(c._spstock));
        // Index 2 is the second brand after TODAS; picking it replaces the model list with that
        // brand's models only.
        pick(c._spmarcas, 2);
        assertEquals(Arrays.asList("TODOS", "ENERGY XM2", "PRIMACY 4"), items(c._spmodelos));
        c._tabstrip1.ScrollTo(2, false);
        menu("Salir");
        assertTrue(c.isFinishing());
    }

    /**
     * A brand search lists three texts per product and colours label3 red under list 0. Under list
     * 1 the same product costs 90,250, which is 95% of 95,000, and label3 turns blue. Tapping a
     * product stores its code and starts agregar_items.
     */
    @Test
    public void catalogueListsFilteredProductsAndTapStartsAgregarItems() throws Exception {
        open();
        pick(c._spmarcas, 1);
        search();
        assertEquals(1, c._tabstrip1.getCurrentPage());
        assertEquals(Arrays.asList("BRIDGESTONE - ECOPIA EP150", "185/65 R15 88H", "$ 95,000.00",
                "BRIDGESTONE - DUELER AT", "265/70 R16 112T", "$ 210,000.00"), texts(grid()));
        assertEquals(Color.RED, c._label3.getTextColor());
        // the resale list, then the same filters keep the list (no new query)
        main._listavigente = 1;
        // Deleting product 2 shows only after a new search: switching tabs back and forth still
        // leaves the six texts of two products.
        sql("DELETE FROM maepro WHERE procod = 2");
        c._tabstrip1.ScrollTo(0, false);
        c._tabstrip1.ScrollTo(1, false);
        settle();
        assertEquals(6, texts(grid()).size());
        c._tabstrip1.ScrollTo(0, false);
        search();
        assertEquals(Arrays.asList("BRIDGESTONE - ECOPIA EP150", "185/65 R15 88H", "$ 90,250.00"), texts(grid()));
        assertEquals(Color.BLUE, c._label3.getTextColor());
        // The path goes from the grid root through its first child and that child's first child to
        // the first product's view; tapping it sets cotizar._producto to 1.
        click((View) ((ViewGroup) ((ViewGroup) ((ViewGroup) grid()).getChildAt(0)).getChildAt(0)).getChildAt(0));
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(agregar_items.class.getName(), i.getComponent().getClassName());
        assertEquals(1L, cotizar._producto);
    }

    /**
     * A search without any filter asks first. Negative stays on the search tab with an empty grid,
     * while positive lists everything. A width that no product has gives BUSQUEDA FALLIDA and
     * leaves the grid empty.
     */
    @Test
    public void searchWithoutFilterAsksAndNothingFoundSaysSo() {
        open();
        search();
        assertEquals("ATENCION !!! La busqueda es muy extensa, ¿Desea continuar?", answer(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(0, c._tabstrip1.getCurrentPage());
        assertEquals(0, texts(grid()).size());
        search();
        answer(AlertDialog.BUTTON_POSITIVE);
        // Eighteen texts at three per product means six products in the sample data.
        assertEquals(18, texts(grid()).size());
        c._tabstrip1.ScrollTo(0, false);
        c._txtancho.setText("999");
        search();
        assertEquals("BUSQUEDA FALLIDA ATENCION !!!", answer(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, texts(grid()).size());
    }

    /**
     * The quote tab shows 6, one past the highest prenum 5 that quotes inserted; lbcli puts a
     * client name into txcli. Aceptar inserts movpre row 6 with today's date, marks every movdpr
     * row with dprsit 1, clears client and phone, and returns to the first tab.
     */
    @Test
    public void quoteTabShowsNextNumberAndAceptarSavesTheQuote() throws Exception {
        quotes();
        open();
        c._tabstrip1.ScrollTo(3, false);
        settle();
        assertEquals("6", c._txnum.getText());
        click(c._lbcli.getObject());
        c._txtel.setText("111");
        c._txobs.setText("rueda d'auxilio"); // a quote in the text is stored as typed
        click(c._btnaceptar.getObject());
        assertEquals(Arrays.asList("JUAN PEREZ|111|1|rueda d'auxilio"),
                db("SELECT concat(prenom, '|', pretel, '|', prefec = CURDATE(), '|', preobs) FROM movpre WHERE prenum = 6"));
        assertEquals(Arrays.asList("1", "1", "1"), db("SELECT dprsit FROM movdpr ORDER BY dprreg"));
        assertEquals("", c._txcli.getText());
        assertEquals("", c._txtel.getText());
        assertEquals(0, c._tabstrip1.getCurrentPage());
        c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(c.isFinishing());
    }

    /**
     * "Limpiar busqueda" resets the brand spinner and the width field. "Vaciar agregados" asks
     * first and, on yes, deletes only the dprsit 0 rows, so quote 5's item survives. MENU opens
     * the slide menu, and "Vaciar presupuestos" empties both tables and closes the screen.
     */
    @Test
    public void slideMenuAndKeys() throws Exception {
        quotes();
        open();
        pick(c._spmarcas, 2);
        c._txtancho.setText("175");
        menu("Limpiar busqueda");
        assertEquals(0, c._spmarcas.getSelectedIndex());
        assertEquals("", c._txtancho.getText());
        menu("Vaciar agregados");
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, db("SELECT dprreg FROM movdpr").size());
        menu("Vaciar agregados");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("5"), db("SELECT dprnum FROM movdpr"));
        c.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        settle();
        assertTrue(c._sm._isvisible());
        c._tabstrip1.ScrollTo(2, false);
        // With the menu open on tab 2, one BACK closes the menu and returns to tab 0 without
        // finishing the activity.
        c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertFalse(c._sm._isvisible());
        assertEquals(0, c._tabstrip1.getCurrentPage());
        assertFalse(c.isFinishing());
        menu("Vaciar presupuestos");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, db("SELECT prenum FROM movpre").size() + db("SELECT dprnum FROM movdpr").size());
        assertTrue(c.isFinishing());
    }
}
