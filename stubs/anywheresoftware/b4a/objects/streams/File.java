// Stand-in for the B4A runtime's File keywords: folders and files; getDirAssets() names the app's assets.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try {
			OpenInput(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	// Asset names are tried as given, then in lower case (B4A stores assets lower-cased).
	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (!ASSETS.equals(dir))
			return new FileInputStream(new java.io.File(dir, fileName));
		try {
			return BA.applicationContext.getAssets().open(fileName);
		} catch (FileNotFoundException e) {
			return BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
		}
	}
}
