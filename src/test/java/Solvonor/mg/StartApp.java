/*
 * Draws the decor view of the launched main activity into an ARGB_8888 bitmap and writes it as a
 * PNG; the NATIVE graphics mode is what makes Robolectric produce real pixels.
 */
package Solvonor.mg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: main launched under Robolectric, its screen saved as target/main-screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        View root = launch(main.class).getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the view must already be laid out when
        // launch returns.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new java.io.File("target").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/main-screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
