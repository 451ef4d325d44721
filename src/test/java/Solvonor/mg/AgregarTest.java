/*
 * Robolectric tests that drive the item-adding screen, the tab of added items and the picture
 * viewer against a local MariaDB database. Each test checks the text shown, the bitmap widths and
 * the rows written. exec seeds data with raw SQL, byText finds a view by its exact text, and pick
 * selects a spinner entry and then waits for the UI, alongside helpers inherited from AppTest.
 */
package Solvonor.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AgregarTest extends AppTest {
    static void exec(String sql) throws Exception {
        // Each call opens its own connection and closes it with try-with-resources, so the seeded
        // rows are committed before the activity queries them.
        try (java.sql.Connection c = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://127.0.0.1:3306/taller?user=taller&password=taller", new java.util.Properties())) {
            c.createStatement().execute(sql);
        }
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose whole text equals t;
     * it returns null when none matches.
     */
    static View byText(View v, String t) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(t)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        return null;
    }

    static Bitmap bitmap(ImageView imageView) {
        // This assumes the view's drawable is a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    static void pick(Spinner spinner, int i) {
        spinner.setSelection(i);
        settle();
    }

    /**
     * main is launched first and cotizar._producto is set before the screen is built. The method
     * then waits until the installment label and the contacts image have loaded.
     */
    agregar_items openItem(long producto) {
        launch(main.class);
        cotizar._producto = producto;
        agregar_items a = Robolectric.buildActivity(agregar_items.class).setup().get();
        until(() -> a._lbcuot.getText().length() > 0 && a._imgcontactos.getObject() != null
                && ((ImageView) a._imgcontactos.getObject()).getDrawable() != null);
        return a;
    }

    @Test
    public void agregarItemTotalsAndInsert() throws Exception {
        exec("INSERT INTO movpre (prenum, prefec, prenom) VALUES (41, '2024-01-01', 'X')");
        agregar_items a = openItem(1);
        assertEquals("BRIDGESTONE - ECOPIA EP150", a._lbmarca.getText());
        assertEquals("185/65 R15 88H", a._lbdescripcion.getText());
        assertEquals("$ 95,000.00", a._lbprecio.getText());
        assertEquals(Color.BLUE, a._lbprecio.getTextColor());
        List<String> grid = texts(a._grilla2._asview().getObject());
        assertTrue(grid.toString(), grid.containsAll(List.of("1 Cuota", "3 cuotas", "$ 34,833.33", "$ 104,500.00", "$ 114,000.00")));
        // Worked prices: 95,000 times quantity 2 is 190,000; 3 installments at +10% give 209,000,
        // and 209,000 / 3 is 69,666.67; a 10% discount gives 188,100; adding the 15,000 alignment
        // gives 203,100, and 203,100 / 3 is 67,700.
        pick(a._spcant.getObject(), 1);
        assertEquals("$ 190,000.00", a._lbprecio.getText());
        pick(a._spcuotas.getObject(), 1);
        assertEquals("$ 209,000.00", a._lbprecio.getText());
        assertEquals("$ 69,666.67", a._lbcuot.getText());
        pick(a._spdct.getObject(), 1);
        assertEquals("$ 188,100.00", a._lbprecio.getText());
        pick(a._spali.getObject(), 1);
        assertEquals("$ 203,100.00", a._lbprecio.getText());
        assertEquals("$ 67,700.00", a._lbcuot.getText());
        click(a._imgcontactos.getObject());
        assertTrue(a._panel2.getVisible());
        assertTrue(bitmap(a._imageview1.getObject()).getWidth() > 0);
        click(a._imageview1.getObject());
        assertFalse(a._panel2.getVisible());
        click(a._btnaceptar.getObject());
        until(a::isFinishing);
        // The row checked is dprnum 42, one more than the seeded prenum 41, with a unit price of
        // 101,550.00, which is 203,100 / 2.
        assertEquals(List.of("42|1|BRIDGESTONE - ECOPIA EP150|2|3|101550.00|203100.00|p1.png|0|15000.00"),
                db("SELECT CONCAT_WS('|', dprnum, dprpro, dprmar, dprcan, dprcuo, dprpve, dprtot, dprpic, dprsit, dprali) FROM movdpr"));
    }

    @Test
    public void priceEditor() throws Exception {
        agregar_items a = openItem(5);
        assertEquals(Color.RED, a._lbprecio.getTextColor());
        View root = a.getWindow().getDecorView();
        click(a._opciones.getObject());
        click(byText(root, "Precio de Alineación Auto"));
        assertTrue(a._panel4.getVisible());
        assertEquals("$ Alineación Auto:", a._label3.getText());
        assertEquals("15000", a._al_precio.getText());
        a._al_precio.setText("18000");
        click(a._al_aceptar.getObject());
        assertFalse(a._panel4.getVisible());
        pick(a._spali.getObject(), 1);
        assertEquals("$ 106,000.00", a._lbprecio.getText());
        click(byText(root, "Precio de Alineación Camioneta"));
        assertEquals("20000", a._al_precio.getText());
        click(a._al_cancelar.getObject());
        assertFalse(a._panel4.getVisible());
        click(byText(root, "% de Descuento"));
        assertEquals("% de Descuento:", a._label3.getText());
        a._al_precio.setText("5");
        click(a._al_aceptar.getObject());
        // The editable alignment and discount prices live in maepro rows with negative procod,
        // listed here in descending procod order.
        assertEquals(List.of("18000.00", "20000.00", "5.00"),
                db("SELECT propve FROM maepro WHERE procod < 0 ORDER BY procod DESC"));
    }

    @Test
    public void addedItemsTabListsDeletesAndShowsPicture() throws Exception {
        exec("INSERT INTO movdpr (dprreg, dprnum, dprpro, dprmar, dprdes, dprcan, dprcuo, dprpve, dprtot, dprpic, dprsit, dprali) VALUES "
                + "(1, 1, 2, 'BRIDGESTONE - DUELER AT', '265/70', 1, 1, 210000, 210000, '', 0, 0),"
                + "(2, 1, 4, 'MICHELIN - PRIMACY 4', '205/55', 2, 3, 165000, 330000, 'p1.png', 0, 15000),"
                + "(3, 1, 3, 'MICHELIN - ENERGY XM2', '175/65', 1, 1, 82000, 82000, '', 1, 0)");
        main m = launch(main.class);
        click(m._panel1.getObject());
        cotizar c = next(m, cotizar.class);
        click(byText(c.getWindow().getDecorView(), "Agregados"));
        View list = c._grilla3._asview().getObject();
        List<String> t = texts(list);
        // The seeded row with 3 installments shows 110,000 per payment (330,000 / 3), and the row
        // with dprsit 1 is not listed at all.
        assertTrue(t.toString(), t.contains("1 pago de $ 210,000.00 - Precio Total: $ 210,000.00"));
        assertTrue(t.contains("Cantidad: 2 Precio unitario: $ 165,000.00 Alineación incluida"));
        assertTrue(t.contains("3 pagos de $ 110,000.00 - Precio Total: $ 330,000.00"));
        assertFalse(t.contains("MICHELIN - ENERGY XM2 175/65"));
        click(byText(list, "Quitar"));
        // Quitar on the first listed row deletes dprreg 1 and leaves rows 2 and 3 in place.
        assertEquals(List.of("2", "3"), db("SELECT dprreg FROM movdpr ORDER BY dprreg"));
        assertFalse(texts(list).contains("BRIDGESTONE - DUELER AT 265/70"));
        click(c._imgcontactos3.getObject());
        verfoto v = next(c, verfoto.class);
        // Tapping the picture opens verfoto with _producto taken from the remaining row, product
        // 4.
        assertEquals(4, verfoto._producto);
        until(() -> v._imageview1.getObject().getDrawable() != null);
        assertEquals(64, bitmap(v._imageview1.getObject()).getWidth());
    }

    @Test
    public void verfotoShowsPictureOrLogo() throws Exception {
        exec("UPDATE maepro SET propic = 'missing.png' WHERE procod = 5");
        launch(main.class);
        // Each pair is a product and the expected bitmap width: 64 is a downloaded picture and 120
        // is the logo. Product 5 shows the logo because its propic names a file that is not
        // served.
        for (long[] p : new long[][] {{1, 64}, {2, 120}, {5, 120}}) {
            verfoto._producto = p[0];
            verfoto v = Robolectric.buildActivity(verfoto.class).setup().get();
            until(() -> v._imageview1.getObject().getDrawable() != null);
            assertEquals("product " + p[0], p[1], bitmap(v._imageview1.getObject()).getWidth());
            // Back must finish the activity, since activity_keypress calls Finish and consumes the
            // key.
            v.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            settle();
            assertTrue(v.isFinishing());
        }
    }
}
