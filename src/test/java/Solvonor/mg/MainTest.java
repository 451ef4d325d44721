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
        SQL s = new SQL();
        s.Initialize(Common.File.getDirInternal(), "solvonor.db", false);
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(s.ExecQuery("SELECT host, modo FROM ajustes WHERE registro = 1"));
        assertEquals(1, c.getRowCount());
        c.setPosition(0);
        assertEquals("127.0.0.1", c.GetString("host"));
        assertEquals("http://127.0.0.1/solvonor.php", main._phpfile);
        click((android.view.View) m._panel1.getObject());
        next(m, cotizar.class);
    }

    @Test
    public void secondStartInSameJvm() throws Exception {
        main m = launch(main.class);
        click((android.view.View) m._setting.getObject());
        ajustes a = next(m, ajustes.class);
        assertEquals("127.0.0.1", a._host1.getText());
    }
}
