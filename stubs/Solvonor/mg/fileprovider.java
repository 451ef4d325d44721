// Stand-in for the B4X FileProvider class (type of starter._provider): a shared folder in the app's files dir and file URIs for it.
package Solvonor.mg;

import android.net.Uri;
import anywheresoftware.b4a.BA;
import java.io.File;

public class fileprovider {
    public String _sharedfolder = "";

    public String _initialize(BA ba) {
        File f = new File(BA.applicationContext.getFilesDir(), "shared");
        f.mkdirs();
        _sharedfolder = f.getAbsolutePath();
        return "";
    }

    public Object _getfileuri(String name) {
        return Uri.fromFile(new File(_sharedfolder, name));
    }
}
