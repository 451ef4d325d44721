// Stand-in for the PDFWriter library's myPDFWriter: one-page PDF built with Apache PDFBox (origin bottom-left, points).
package com.rootsoft.pdfwriter;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;

public class myPDFWriter {
	private BA ba;
	private String eventName;
	private PDDocument doc;
	private PDPageContentStream cs;
	private PDType1Font font;

	public void Initialize(BA ba, String eventName, int width, int height) throws IOException {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		if (doc != null)
			doc.close();
		doc = new PDDocument();
		PDPage page = new PDPage(new PDRectangle(width, height));
		doc.addPage(page);
		cs = new PDPageContentStream(doc, page);
		font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
	}

	/** Text with its baseline starting at (x, y). */
	public void addText(int x, int y, int size, String text) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int c : text.codePoints().toArray()) {
			String ch = Character.toString(c);
			try {
				font.encode(ch);
			} catch (IllegalArgumentException e) {
				ch = "?"; // not in the font's encoding
			}
			sb.append(ch);
		}
		cs.beginText();
		cs.setFont(font, size);
		cs.newLineAtOffset(x, y);
		cs.showText(sb.toString());
		cs.endText();
	}

	/** Outline of the rectangle whose lower-left corner is (x, y). */
	public void addRectangle(int x, int y, int w, int h) throws IOException {
		cs.addRect(x, y, w, h);
		cs.stroke();
	}

	/** Bitmap drawn into the box whose lower-left corner is (x, y). */
	public void addImage2(int x, int y, int w, int h, Bitmap bmp) throws IOException {
		int bw = bmp.getWidth(), bh = bmp.getHeight();
		int[] px = new int[bw * bh];
		bmp.getPixels(px, 0, bw, 0, 0, bw, bh);
		BufferedImage img = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, bw, bh, px, 0, bw);
		cs.drawImage(LosslessFactory.createFromImage(doc, img), x, y, w, h);
	}

	/** Font for the following texts: whichever argument names one of the 14 standard fonts (else Helvetica). */
	public void setFont(String family, String encoding) {
		Standard14Fonts.FontName name = Standard14Fonts.getMappedFontName(encoding);
		if (name == null)
			name = Standard14Fonts.getMappedFontName(family);
		font = new PDType1Font(name == null ? Standard14Fonts.FontName.HELVETICA : name);
	}

	/** Finishes the document and raises _conversiondone, later on the main thread, with the PDF bytes as an ISO-8859-1 string. */
	public void ConverseDocument() throws IOException {
		cs.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		doc.save(out);
		doc.close();
		doc = null;
		ba.raiseEventFromUI(this, eventName + "_conversiondone", new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
	}

	/** Writes content (the string from _conversiondone) to dir/fileName in the given encoding. */
	public void outputToFile(String dir, String fileName, String content, String encoding) throws IOException {
		File f = new File(dir, fileName);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content.getBytes(Charset.forName(encoding)));
	}
}
