// Stand-in for the B4A StringFunctions library class (obfuscated member names kept as callers use them).
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** Len: number of characters. */
	public int _vvv7(String s) {
		return s.length();
	}

	/** Mid: count characters from the 1-based position start, clipped to the text. */
	public String _vvvv5(String s, int start, int count) {
		int b = Math.min(Math.max(start - 1, 0), s.length());
		return s.substring(b, Math.min(b + Math.max(count, 0), s.length()));
	}

	/** The text repeated n times (used to build zero padding). */
	public String _vvvvv6(String s, int n) {
		return s.repeat(Math.max(n, 0));
	}

	/** Right: the last n characters. */
	public String _vvvvv7(String s, long n) {
		return s.substring(s.length() - (int) Math.min(Math.max(n, 0), s.length()));
	}

	/** Upper case. */
	public String _vvvvvvv5(String s) {
		return s.toUpperCase(BA.cul);
	}
}
