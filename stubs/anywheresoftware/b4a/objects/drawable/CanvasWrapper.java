// Stand-in for the B4A runtime's CanvasWrapper: only its BitmapWrapper (a Bitmap loaded from assets or a file) is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) {
			setObject(decode(dir, fileName, null));
		}

		// Decodes with the largest power-of-two subsampling that keeps the bitmap at least width x height.
		public void InitializeSample(String dir, String fileName, int width, int height) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			decode(dir, fileName, o);
			int s = 1;
			while (o.outWidth / (s * 2) >= width && o.outHeight / (s * 2) >= height)
				s *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = s;
			setObject(decode(dir, fileName, o));
		}

		private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) {
			try (InputStream in = File.OpenInput(dir, fileName)) {
				Bitmap b = BitmapFactory.decodeStream(in, null, o);
				if (b == null && (o == null || !o.inJustDecodeBounds))
					throw new RuntimeException("Error loading bitmap: " + fileName);
				return b;
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
