/*
 * Tests the saved-quotes screen opened from main's panel2. Two seeded quotes are listed newest
 * first under a header row in grilla1, and tapping a quote row opens a slide menu whose entries
 * build a PDF of that quote, open it, share it through WhatsApp or e-mail, or delete the quote.
 * PDFs land in starter's shared folder and in the external Download folder, named by the quote
 * number padded to six digits, and are read back with PDFBox. The PDF appears only after
 * asynchronous work, so crearPdf polls for the file before settling.
 */
package Solvonor.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PresupuestosTest extends AppTest {
    static void execute(String... sql) throws Exception {
        try (Connection c = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://127.0.0.1:3306/taller?user=taller&password=taller", new java.util.Properties());
             Statement s = c.createStatement()) {
            // Statements run in order on one connection; a failing one stops the rest and fails
            // the test.
            for (String q : sql) s.execute(q);
        }
    }

    /** Two quotes (7 with phone and e-mail, 8 without), opened from main's Presupuestos entry. */
    presupuestos open() throws Exception {
        // Quote 7 has two items, one with dprali set and 3 cuotas; quote 8 has one item and
        // neither phone nor e-mail, which the error test relies on.
        execute("INSERT INTO movpre (prenum, prefec, prenom, pretel, preveh, prepat, preeml, preobs) VALUES "
                + "(7, '2024-03-05', 'Ana Perez', '5491100000000', 'Ford Ka', 'AB123CD', 'ana@mail.com', 'Valido 7 dias'),"
                + "(8, '2024-04-10', 'Juan Gomez', '', 'Fiat Uno', 'XY987ZW', '', '')",
                "INSERT INTO movdpr (dprfec, dprnum, dprmar, dprdes, dprcan, dprcuo, dprpve, dprtot, dprsit, dprali) VALUES "
                + "('2024-03-05', 7, 'Pirelli', 'P400 175/65 R14', 4, 3, 50000, 200000, 1, 5000),"
                + "('2024-03-05', 7, 'Fate', 'Bateria 12x65', 1, 1, 80000, 80000, 1, NULL),"
                + "('2024-04-10', 8, 'Firestone', 'F600 185/60 R15', 2, 1, 60000, 120000, 1, NULL)");
        main m = launch(main.class);
        click(m._panel2.getObject());
        return next(m, presupuestos.class);
    }

    static ViewGroup rows(presupuestos p) {
        ViewGroup base = (ViewGroup) p._grilla1._asview().getObject();
        // The grid view's first child, then that child's first child, holds one view per row:
        // index 0 is the header, index 1 quote 8 and index 2 quote 7.
        return (ViewGroup) ((ViewGroup) base.getChildAt(0)).getChildAt(0);
    }

    static void menu(presupuestos p, String item) {
        // Unlike CotizarTest.menu, no opener is clicked first, because the slide menu is already
        // showing after the row tap.
        click(find(p.getWindow().getDecorView(), item));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static File pdf(String dir, int n) {
        // The number is zero-padded to six digits, so quote 7 gives Presupuesto_000007.pdf.
        return new File(dir, String.format("Presupuesto_%06d.pdf", n));
    }

    static String shared() {
        return starter._provider._sharedfolder;
    }

    static void crearPdf(presupuestos p, int row, int n) {
        click(rows(p).getChildAt(row));
        menu(p, "Crear PDF");
        // The row tap picks the quote; until waits for the file in the shared folder, and settle
        // then runs whatever is still pending.
        until(() -> pdf(shared(), n).exists());
        settle();
    }

    static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String msg = shadowOf(d).getMessage().toString();
        // The message is returned only after the positive button is pressed, so the dialog's
        // action has run before the caller checks its effects.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return msg;
    }

    /**
     * On a tablet-sized screen the header's right edge sits 10 px inside the grid width. Quote 8
     * is listed before quote 7. Tapping the header row leaves the menu closed, while tapping a
     * quote row opens it.
     */
    @Test
    @Config(qualifiers = "w600dp-h1024dp") // a tablet: the rows' layout is scaled
    public void listShowsHeaderAndQuotes() throws Exception {
        presupuestos p = open();
        until(() -> rows(p).getChildCount() == 3);
        assertEquals(p._grilla1._asview().getWidth() - 10, p._lbenc.getLeft() + p._lbenc.getWidth());
        assertEquals(Arrays.asList("NUMERO", "FECHA", "CLIENTE", "VEHICULO", "8", "10/04/2024", "Juan Gomez", "Fiat Uno XY987ZW",
                "7", "05/03/2024", "Ana Perez", "Ford Ka AB123CD"), texts(rows(p)));
        click(rows(p).getChildAt(0));
        assertFalse(p._sm._isvisible());
        click(rows(p).getChildAt(2));
        assertTrue(p._sm._isvisible());
        menu(p, "Salir");
        assertTrue(p.isFinishing());
    }

    /**
     * The PDF for quote 7 holds its client fields, both items, the payments and totals, and the
     * observation, but not quote 8's item. The 66,666.67 comes from 200,000 split into 3 payments
     * and rounded to cents. The item with dprali set adds "Alineación Incluida", while the one
     * with NULL ends its line after the price. The Download copy carries the same text.
     */
    @Test
    public void crearPdfWritesQuoteAndItems() throws Exception {
        presupuestos p = open();
        crearPdf(p, 2, 7);
        File dl = pdf(Common.File.getDirRootExternal() + "/Download/", 7);
        assertTrue(dl.exists());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Presupuesto_000007.pdf creado"));
        String t;
        try (var d = Loader.loadPDF(pdf(shared(), 7))) { t = new PDFTextStripper().getText(d); }
        for (String s : new String[] {"Cliente: Ana Perez", "Vehiculo: Ford Ka", "Patente: AB123CD", "Telefono: 5491100000000",
                "Fecha: 05/03/2024", "Presupuesto Nº 000007", "Pirelli P400 175/65 R14",
                "Cantidad: 4 Precio unitario: $ 50,000.00 Alineación Incluida", "3 pagos de $ 66,666.67 - Precio Total: $ 200,000.00",
                "Fate Bateria 12x65", "Cantidad: 1 Precio unitario: $ 80,000.00\n", "1 pago de $ 80,000.00 - Precio Total: $ 80,000.00",
                "Valido 7 dias"})
            assertTrue(s + " in\n" + t, t.contains(s));
        assertFalse(t.contains("Firestone"));
        assertEquals(t, new PDFTextStripper().getText(Loader.loadPDF(dl)));

        crearPdf(p, 1, 8); // the next PDF holds its own quote
        try (var d = Loader.loadPDF(pdf(shared(), 8))) { t = new PDFTextStripper().getText(d); }
        assertTrue(t, t.contains("Cliente: Juan Gomez") && t.contains("Firestone") && !t.contains("Pirelli"));
        execute("DELETE FROM movpre WHERE prenum = 7"); // gone from the server since the list was shown
        assertTrue(pdf(shared(), 7).delete());
        // The rebuilt PDF for 7 lists no item at all, neither its own nor quote 8's, so nothing
        // carries over from the previous PDF.
        crearPdf(p, 2, 7);
        try (var d = Loader.loadPDF(pdf(shared(), 7))) { t = new PDFTextStripper().getText(d); }
        assertFalse(t, t.contains("Firestone") || t.contains("Pirelli"));
    }

    /**
     * All three intents point at the shared-folder PDF by file URI. The WhatsApp intent targets
     * that package with a jid made from the quote's phone, and the e-mail intent puts the quote's
     * address first in EXTRA_EMAIL. Each menu entry is reached after a new row tap.
     */
    @Test
    public void abrirWhatsappEmailStartIntents() throws Exception {
        presupuestos p = open();
        crearPdf(p, 2, 7);
        Uri uri = Uri.fromFile(pdf(shared(), 7));
        click(rows(p).getChildAt(2));
        menu(p, "Abrir");
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(uri, i.getData());
        assertEquals("application/pdf", i.getType());
        click(rows(p).getChildAt(2));
        menu(p, "Whatsapp");
        i = shadowOf(p).getNextStartedActivity();
        assertEquals("com.whatsapp", i.getPackage());
        assertEquals("5491100000000@s.whatsapp.net", i.getStringExtra("jid"));
        assertEquals(uri, i.getParcelableExtra(Intent.EXTRA_STREAM));
        click(rows(p).getChildAt(2));
        menu(p, "Enviar por email");
        i = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("ana@mail.com", i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(uri, i.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Confirming deletes the PDF, the movpre row and its movdpr rows, then reloads the list. Two
     * children remain, the header and quote 8, whose number is the fifth text after the four
     * header titles.
     */
    @Test
    public void eliminarAsksThenDeletesFileAndRows() throws Exception {
        presupuestos p = open();
        crearPdf(p, 2, 7);
        click(rows(p).getChildAt(2));
        menu(p, "Eliminar");
        assertEquals("¿Desea eliminar el presupuesto?", dialog());
        until(() -> rows(p).getChildCount() == 2);
        assertFalse(pdf(shared(), 7).exists());
        assertEquals(Arrays.asList("8"), db("SELECT prenum FROM movpre"));
        assertEquals(Arrays.asList("8"), db("SELECT DISTINCT dprnum FROM movdpr"));
        assertEquals("8", texts(rows(p)).get(4));
    }

    /**
     * Row 1 is quote 8, which has no PDF yet, so Abrir shows an error and starts nothing. Once the
     * PDF exists, WhatsApp and e-mail fail instead on the empty phone and e-mail.
     */
    @Test
    public void missingPdfPhoneOrEmailShowErrors() throws Exception {
        presupuestos p = open();
        click(rows(p).getChildAt(1));
        menu(p, "Abrir");
        assertEquals("El presupuesto no existe, primero debe crearlo", dialog());
        assertNull(shadowOf(p).getNextStartedActivity());
        crearPdf(p, 1, 8);
        click(rows(p).getChildAt(1));
        menu(p, "Whatsapp");
        assertEquals("El cliente no posee un teléfono", dialog());
        click(rows(p).getChildAt(1));
        menu(p, "Enviar por email");
        assertEquals("El cliente no posee una dirección de correo", dialog());
        assertNull(shadowOf(p).getNextStartedActivity());
    }
}
