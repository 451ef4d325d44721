/*
 * Drives the settings screen end to end: it is opened from main's setting entry, its fields are
 * compared with the row seeded in the local solvonor.db, and they are changed through label
 * clicks, radio taps and scanned codes before the screen is closed with back or volver. Saving is
 * checked in two places, the local settings row and the movtemp table on the MariaDB server. Every
 * helper that acts on the screen settles the main looper afterwards, so each assert sees the state
 * after pending jobs have run.
 */
package Solvonor.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;
import com.AB.ABZxing.ABZxing;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AjustesTest extends AppTest {
    /**
     * Goes through main instead of launching ajustes directly, so the screen is built from the
     * Intent main really started; next fails the test if main started any other class.
     */
    private static ajustes open() {
        main m = launch(main.class);
        click(m._setting.getObject());
        return next(m, ajustes.class);
    }

    /** One column of the settings row in solvonor.db, or runs the SQL statement exec on it when exec is not null. */
    private static String local(String col, String exec) {
        SQL s = new SQL();
        s.Initialize(Common.File.getDirInternal(), "solvonor.db", false);
        if (exec != null) { s.ExecNonQuery(exec); return null; }
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(s.ExecQuery("SELECT " + col + " FROM ajustes WHERE registro = 1"));
        // The query filters on registro = 1, so position 0 is the single settings row; GetString
        // returns the column as text, which is why numeric columns such as lista compare against
        // "1".
        c.setPosition(0);
        return c.GetString(col);
    }

    /** Radios and switches have no click listener, so performClick answers false. */
    private static void tap(View v) {
        // Unlike click, the boolean is not asserted; callers check the effect through the view's
        // checked or visible state afterwards.
        v.performClick();
        settle();
    }

    private static void back(ajustes a) {
        // Only ACTION_DOWN is sent, straight to onKeyDown; the assert that follows requires the
        // activity itself to finish on back.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(a.isFinishing());
    }

    /** The latest dialog's "title|message", answered with its positive button. */
    private static String dialog() {
        // getLatestAlertDialog returns the most recent dialog, so this must run right after the
        // action that opens it; a dialog with no title gives an empty part before the bar, as in
        // "|Canceled".
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String t = shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return t;
    }

    /**
     * The first pass checks that the loaded values match the seeded row, and that back without
     * edits leaves senajustes false and the marker column untouched. The second pass changes two
     * fields, then checks that the UPDATE wrote them, cleared avisosmodo and stored the chosen
     * list on the server.
     */
    @Test
    public void loadsRowAndSavesOnlyWhenChanged() throws Exception {
        ajustes a = open();
        assertEquals("127.0.0.1|taller|taller|taller|3306|solvonor.php", String.join("|", a._host1.getText(), a._user.getText(),
                a._password.getText(), a._database.getText(), a._puerto.getText(), a._phpfiletxt.getText()));
        assertTrue(a._modo3.getChecked() && a._mysql.getChecked() && !a._sqlsrv.getChecked());
        assertEquals("20", a._nc._getspinner(a._nivelbateria));
        assertEquals("5", a._nc._getspinner(a._minutosbateria));
        assertEquals(0, a._lista.getSelectedIndex());
        assertFalse(a._modobateria.getChecked() || a._nivelbateria.getVisible() || a._servertxt.getVisible());
        // a mark the UPDATE would clear: back without a change leaves it
        local(null, "UPDATE ajustes SET avisosmodo = 'x'");
        back(a);
        assertFalse(main._senajustes);
        assertEquals("x", local("avisosmodo", null));
        // Even the unchanged exit stores "Lista vigente" for user 0 on the server, as the text of
        // the selected list index 0.
        assertEquals(List.of("0"), db("SELECT tmpdet FROM movtemp WHERE tmpkey = 'Lista vigente' AND tmpusr = 0"));

        a = launch(ajustes.class);
        a._organizacion.setText("Taller Sur");
        // The selection goes straight to the native spinner; the volver click settles the looper
        // before the asserts read the result.
        a._lista.getObject().setSelection(1);
        click(a._volver.getObject());
        assertTrue(a.isFinishing() && main._senajustes);
        assertEquals("Taller Sur", local("organizacion", null));
        assertEquals("1", local("lista", null));
        // The save clears avisosmodo, so the x planted in the first pass is gone only if a save
        // really ran.
        assertEquals("", local("avisosmodo", null));
        assertEquals(List.of("1"), db("SELECT tmpdet FROM movtemp WHERE tmpkey = 'Lista vigente'"));
        assertEquals("1", a._nc._loadtemp(0, "Lista vigente", "x")); // read back by the class that stored it
    }

    @Test
    public void presetsFillTheFields() {
        ajustes a = open();
        // Index 2 is a preset whose host and PHP file both differ from the seeded row, so the
        // assert proves that both fields were refilled.
        a._servidores.getObject().setSelection(2);
        settle();
        assertEquals("192.168.1.10 torneo.php", a._host1.getText() + " " + a._phpfiletxt.getText());
        // Each triple holds a label, its field and the text a click must put there; the loop then
        // checks that a long click on the same label empties that field.
        Object[][] labels = {{a._lhos, a._host1, "www.servidor-principal.example"}, {a._lusr, a._user, "usuario_db1"},
                {a._lpas, a._password, "DB_PASSWORD_1"}, {a._ldb, a._database, "usuario_db1"}, {a._lpue, a._puerto, "3306"},
                {a._lphp, a._phpfiletxt, "solvonor.php"}};
        for (Object[] l : labels) {
            View v = ((LabelWrapper) l[0]).getObject();
            v.performClick();
            assertEquals(l[2], ((EditTextWrapper) l[1]).getText());
            v.performLongClick();
            assertEquals("", ((EditTextWrapper) l[1]).getText());
        }
        click(a._lorg.getObject());
        click(a._lina.getObject());
        assertEquals("Organizacion Ejemplo", a._organizacion.getText());
        assertEquals(1, a._inactividad.getSelectedIndex());
        click(a._lsis.getObject());
        assertTrue(a._sqlsrv.getChecked() && !a._mysql.getChecked() && a._servertxt.getVisible());
        assertEquals("192.168.1.38 1433", a._host1.getText() + " " + a._puerto.getText());
        click(a._lsrv.getObject());
        assertEquals("", a._servertxt.getText());
        // Here the long click's return value is asserted, so lsis must have a long-click listener
        // that reports the event as handled.
        assertTrue(a._lsis.getObject().performLongClick());
        settle();
        assertTrue(a._mysql.getChecked() && !a._servertxt.getVisible());
        // The order matters because each tap starts from the previous mode's state: modo1 empties
        // the host and hides panel2, modo2 and modo3 load different hosts, and modo3 shows panel2
        // again.
        tap(a._modo1.getObject());
        assertEquals("", a._host1.getText());
        assertFalse(a._panel2.getVisible());
        tap(a._modo2.getObject());
        assertEquals("www.servidor-principal.example", a._host1.getText());
        tap(a._modo3.getObject());
        assertEquals("127.0.0.1", a._host1.getText());
        assertTrue(a._panel2.getVisible());
        // Turning battery mode on reveals the level spinner and its label, which the first test
        // saw hidden.
        tap(a._modobateria.getObject());
        assertTrue(a._nivelbateria.getVisible() && a._label2.getVisible());
    }

    /**
     * setNextCode sets the text the next scan returns. A code with the TS first part has its
     * bar-separated parts copied into host, user, password, database and port, and switches to
     * mode 3 with MySQL. Clicking label3 then starts an activity whose data is a market URI.
     */
    @Test
    public void scanFillsTheFieldsAndLabel3OpensTheMarket() {
        ajustes a = open();
        ABZxing.setNextCode("TS|127.0.0.2|qruser|qrpass|qrdb|3307|x|y||0");
        click(a._escanear.getObject());
        assertEquals("127.0.0.2|qruser|qrpass|qrdb|3307", String.join("|", a._host1.getText(), a._user.getText(),
                a._password.getText(), a._database.getText(), a._puerto.getText()));
        assertTrue(a._modo3.getChecked() && a._mysql.getChecked());
        click(a._label3.getObject());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=com.srowen.bs.android", i.getDataString());
    }

    /**
     * A code whose first part is not TS shows the failed-result dialog with the whole code and
     * leaves host unchanged; the second scan ends in a Canceled dialog. Saving in mode 1 writes
     * modo 1 locally, leaves main unconnected and writes nothing to movtemp, unlike the mode 3
     * save in the first test.
     */
    @Test
    public void otherCodeOrCancelChangesNothingAndModeOneSavesWithoutServer() throws Exception {
        ajustes a = open();
        ABZxing.setNextCode("XX|10.0.0.9|u|p|d|1|2|3||0");
        click(a._escanear.getObject());
        assertEquals("RESULTADO FALLIDO|XX|10.0.0.9|u|p|d|1|2|3||0", dialog());
        assertEquals("127.0.0.1", a._host1.getText());
        click(a._escanear.getObject());
        assertEquals("|Canceled", dialog());
        tap(a._modo1.getObject());
        back(a);
        assertEquals("1", local("modo", null));
        assertFalse(main._conectado);
        assertEquals(List.of(), db("SELECT tmpdet FROM movtemp"));
    }
}
