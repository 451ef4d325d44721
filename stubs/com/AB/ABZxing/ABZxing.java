// Stand-in for the ABZxing barcode scanner: no camera; a code handed in with setNextCode is "scanned".
package com.AB.ABZxing;

import anywheresoftware.b4a.BA;

public class ABZxing {
	private static String nextCode;

	public static void setNextCode(String code) {
		nextCode = code;
	}

	public void ABGetBarcode(BA ba, String eventName, String prompt) {
		// The prompt is unused and the format is always QR_CODE in this stub, unlike ABZxing,
		// which shows the prompt on its scan screen and reports the format it decoded.
		String code = nextCode;
		nextCode = null;
		if (code != null)
			ba.raiseEventFromUI(this, eventName + "_barcodefound", code, "QR_CODE");
		else
			ba.raiseEventFromUI(this, eventName + "_canceled");
	}
}
