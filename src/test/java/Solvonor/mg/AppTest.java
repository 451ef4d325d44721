/*
 * Base class for every screen test. Before each test it resets the static state of the app's
 * activity classes and BA's waiters list, reloads the schema and sample data on the shop's
 * MariaDB, and starts PhpServer. Its helpers launch activities, build the next screen from the
 * Intent the current one started, click views, pump the main looper until pending work settles,
 * and read texts from view trees or rows from the database. Every action helper ends in settle, so
 * a test can assert right after calling it.
 */
package Solvonor.mg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import phpstub.PhpServer;

/** Shared set-up: sample data on MariaDB, the server stand-in, and helpers that drive the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Robolectric keeps static fields between tests, so each test starts the process anew. */
    @Before
    public void freshProcess() throws Exception {
        // Every class gets the same five fields reset; set skips any field a class lacks, so
        // listing a class without one of them does no harm.
        for (String n : new String[] {"main", "cotizar", "presupuestos", "agregar_items", "ajustes", "catalogo", "verfoto",
                "acercade", "mantenimiento", "starter"}) {
            Class<?> c = Class.forName("Solvonor.mg." + n);
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
            set(c, "previousOne", null);
        }
        set(main.class, "processGlobalsRun", false);
        set(Class.forName("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper"), "started", false);
        // waiters is a private static list on BA; it is emptied in place, not replaced.
        java.lang.reflect.Field w = anywheresoftware.b4a.BA.class.getDeclaredField("waiters");
        w.setAccessible(true);
        ((List<?>) w.get(null)).clear();
    }

    private static void set(Class<?> c, String field, Object v) throws Exception {
        java.lang.reflect.Field f;
        // A missing field makes set return quietly, while any other reflection failure propagates
        // and fails the test.
        try { f = c.getDeclaredField(field); } catch (NoSuchFieldException e) { return; }
        f.setAccessible(true);
        f.set(null, v);
    }

    @Before
    public void sampleData() {
        // Schema first, then sample rows, then the server starts, so it starts against freshly
        // loaded tables.
        PhpServer.runSqlFile("stubs/phpstub/schema.sql");
        PhpServer.runSqlFile("stubs/phpstub/sample.sql");
        PhpServer.start();
    }

    /** Runs the main looper until cond holds (HTTP jobs finish on other threads). */
    static void until(BooleanSupplier cond) {
        // The budget is 15 seconds; the looper is idled before each check so callbacks posted from
        // background threads run on the main thread before cond is read.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // When the budget runs out this fails with "timed out"; the 20 ms sleep gives
            // background threads time to progress between idles.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Runs the main looper until no HTTP job is running and nothing is left to do. */
    static void settle() {
        // At least 150 ms pass before settle returns, even when everything is already idle, which
        // gives a just-started HTTP thread time to appear; after that it waits for an idle looper
        // and no live thread named httpjob.
        long end = System.currentTimeMillis() + 150;
        until(() -> System.currentTimeMillis() > end && shadowOf(Looper.getMainLooper()).isIdle()
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("httpjob")));
    }

    static <T extends Activity> T launch(Class<T> c) {
        // Robolectric's setup drives the activity through create, start, post-create, resume and
        // visible.
        T a = Robolectric.buildActivity(c).setup().get();
        settle();
        return a;
    }

    /** Builds the activity that `from` started last, and checks it is of class c. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", i != null);
        // The failure message is the class name that was actually started, so a wrong screen shows
        // up in the report.
        assertTrue(i.getComponent().getClassName(), i.getComponent().getClassName().equals(c.getName()));
        // Passing the Intent lets the new activity read any extras the previous one put in it.
        T a = Robolectric.buildActivity(c, i).setup().get();
        settle();
        return a;
    }

    static void click(View v) {
        // performClick returns false when the view has no click listener, so this also checks that
        // the view is wired.
        assertTrue(v.performClick());
        settle();
    }

    /** Every TextView text under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // The walk is depth-first with the parent before its children, so texts come out in layout
        // order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** First column of every row of a query on the shop's database. */
    static List<String> db(String sql) throws Exception {
        // This uses the same database and credentials as the sample data, with a new connection on
        // every call, closed together with the statement and result set.
        try (Connection c = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://127.0.0.1:3306/taller?user=taller&password=taller", new java.util.Properties());
             Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
            List<String> out = new ArrayList<>();
            while (r.next()) out.add(r.getString(1));
            return out;
        }
    }
}
