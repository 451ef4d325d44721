// Stand-in for the PDFWriter library's PaperSize helper (presupuestos only creates it).
package com.rootsoft.pdfwriter;

public class PaperSize {
}
