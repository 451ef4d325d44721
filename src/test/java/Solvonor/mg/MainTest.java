/*
 * Checks main's start: it creates the local settings row, builds the PHP URL from that row's host,
 * lays the menu panel right above the footer, and starts the right screen from each entry. A
 * second test shows that onResume rereads the settings row only when senajustes is set, and then
 * clears the flag.
 */
package Solvonor.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;
import org.junit.Test;

public class MainTest extends AppTest {
    @Test
    public void startCreatesSettingsAndOpensEveryScreen() throws Exception {
        main m = launch(main.class);
        assertTrue(texts(m.getWindow().getDecorView()).contains("Cotizar"));
        assertEquals(m._pie.getTop(), m._panelm.getTop() + m._panelm.getHeight()); // the menu panel ends where the footer starts
        SQL s = new SQL();
        s.Initialize(Common.File.getDirInternal(), "solvonor.db", false);
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(s.ExecQuery("SELECT host, modo FROM ajustes WHERE registro = 1"));
        // A row count of 1 shows that the first start created the settings row.
        assertEquals(1, c.getRowCount());
        c.setPosition(0);
        assertEquals("127.0.0.1", c.GetString("host"));
        assertEquals("http://127.0.0.1/solvonor.php", main._phpfile);
        Object[][] entries = {{m._panel1, cotizar.class}, {m._panel2, presupuestos.class}, {m._panel3, catalogo.class},
                {m._panel4, mantenimiento.class}, {m._setting, ajustes.class}, {m._opciones, acercade.class}};
        for (Object[] e : entries) {
            click(((anywheresoftware.b4a.objects.ViewWrapper<?>) e[0]).getObject());
            // getNextStartedActivity removes the Intent it returns, so each loop pass reads the
            // one its own click started.
            android.content.Intent i = org.robolectric.Shadows.shadowOf(m).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
        }
    }

    @Test
    public void resumeRereadsSettingsOnlyAfterAjustesChangedThem() throws Exception {
        org.robolectric.android.controller.ActivityController<main> ctl = org.robolectric.Robolectric.buildActivity(main.class).setup();
        settle();
        // The row is changed behind main's back; the first resume ignores the change because
        // senajustes is still false.
        main._sql1.ExecNonQuery("UPDATE ajustes SET lista = 1, host = 'localhost' WHERE registro = 1");
        ctl.pause().resume();
        settle();
        assertEquals(0, main._listavigente);
        main._senajustes = true;
        ctl.pause().resume();
        settle();
        assertEquals(1, main._listavigente);
        assertEquals("http://localhost/solvonor.php", main._phpfile);
        assertEquals(false, main._senajustes);
    }
}
