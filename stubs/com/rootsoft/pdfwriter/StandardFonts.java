// Stand-in for the PDFWriter library's StandardFonts helper (presupuestos only creates it).
package com.rootsoft.pdfwriter;

public class StandardFonts {
}
