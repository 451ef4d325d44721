// Stand-in for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Blue = 0xFF0000FF, Gray = 0xFF888888, Green = 0xFF00FF00, Red = 0xFFFF0000, White = 0xFFFFFFFF;

	public static int RGB(int r, int g, int b) {
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}
}
