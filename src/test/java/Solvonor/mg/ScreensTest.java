/*
 * Checks three screens opened from main: the catalogue search, the about screen and the
 * maintenance menu, including that their back or exit controls finish them. The catalogue test
 * writes through execute to a MariaDB server on the local host, which must be running. It also
 * expects counts and prices from rows it does not insert itself.
 */
package Solvonor.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class ScreensTest extends AppTest {
    /**
     * Each statement gets a new connection, and try-with-resources closes both; SQL errors
     * propagate and fail the calling test.
     */
    static void execute(String sql) throws Exception {
        try (Connection c = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://127.0.0.1:3306/taller?user=taller&password=taller", new java.util.Properties());
             Statement s = c.createStatement()) {
            s.execute(sql);
        }
    }

    @Test
    public void catalogoListsTheChosenBrandAtTheListInForce() throws Exception {
        // Adds a brand without products, which becomes the fourth spinner entry and is selected
        // last to get the empty result.
        execute("INSERT INTO maemar (marcod, marnom) VALUES (9, 'SIN PRODUCTOS')");
        main m = launch(main.class);
        click(m._panel3.getObject());
        catalogo c = next(m, catalogo.class);
        assertEquals("Catálogo", c._header.getText());
        Spinner sp = c._spmarcas.getObject();
        assertEquals(4, sp.getCount());
        View grid = c._grilla1._asview().getObject();

        sp.setSelection(1); // MICHELIN
        click(c._btnbus.getObject());
        // Results arrive after the click, so the test waits for them; the texts alternate size and
        // price, for two MICHELIN products.
        until(() -> texts(grid).size() == 4);
        List<String> t = texts(grid);
        assertEquals("175/65 R14 82T", t.get(0));
        assertEquals("205/55 R16 91V", t.get(2));
        assertTrue(t.get(1), t.get(1).startsWith("$ 82") && t.get(3).startsWith("$ 150"));

        // The list changes only the prices, so the wait also checks that the first price has moved
        // from $ 82 to $ 77; a count of 4 alone would also match stale results.
        main._listavigente = 1; // resale list: propdi
        click(c._btnbus.getObject());
        until(() -> texts(grid).size() == 4 && texts(grid).get(1).startsWith("$ 77"));

        sp.setSelection(3); // SIN PRODUCTOS
        click(c._btnbus.getObject());
        // The check runs at once, without waiting, so the grid must already be empty right after
        // the click.
        assertTrue(texts(grid).isEmpty());

        c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(c.isFinishing());
    }

    @Test
    public void acercadeShowsAboutAndVolverGoesBack() throws Exception {
        main m = launch(main.class);
        click(m._opciones.getObject());
        acercade a = next(m, acercade.class);
        // Carriage returns are dropped so the check holds for both \r\n and \n line breaks.
        assertEquals("Solvonor\nVersión 1.0", a._autor.getText().replace("\r", ""));
        click(a._volver.getObject());
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void mantenimientoShowsOptionsAndSalirGoesBack() throws Exception {
        main m = launch(main.class);
        click(m._panel4.getObject());
        mantenimiento x = next(m, mantenimiento.class);
        List<String> t = texts(x.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("Mantenimiento") && t.contains("Salir"));
        // On the fixed 480x800 dp screen, 1280 / 800 is 1.6, so the factor is 1.18, and 45 × 1.18
        // = 53.1, read as 53.
        assertEquals(53, x._opcion1.getHeight()); // 45 dip scaled once by 1 + 0.3 * ((480 + 800) / 800 - 1)
        x._opcion1.getObject().performClick();
        settle();
        assertFalse(x.isFinishing());
        assertNull(shadowOf(x).getNextStartedActivity());
        click(x._salir.getObject());
        assertTrue(x.isFinishing());
    }
}
