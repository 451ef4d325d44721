// Stand-in for the B4X HttpJob class: an HTTP GET on a background thread that raises "jobdone" on the caller's BA.
package Solvonor.mg;

import android.graphics.BitmapFactory;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public boolean _success = false;
    private BA ba;
    private byte[] data;

    /**
     * name and target are ignored here: no job name is kept and jobdone goes to this BA, whereas
     * HttpJob stores JobName and raises JobDone in target.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        return "";
    }

    public String _download(String url) {
        new Thread(() -> run(url), "httpjob").start();
        return "";
    }

    public String _download2(String url, String[] params) {
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? "&" : "?");
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (i > 0) sb.append('&');
            sb.append(URLEncoder.encode(params[i], StandardCharsets.UTF_8)).append('=')
              .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        return _download(sb.toString());
    }

    private void run(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(30000);
            c.setReadTimeout(30000);
            int code = c.getResponseCode();
            _success = code >= 200 && code < 300;
            // An error body is read and dropped here; HttpJob reports failures in ErrorMessage,
            // which this stub lacks.
            InputStream in = _success ? c.getInputStream() : c.getErrorStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            if (_success) data = body;
            c.disconnect();
        } catch (Exception e) {
            _success = false;
        }
        ba.raiseEventFromUI(this, "jobdone", this);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    public String _getstring() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    public String _release() {
        data = null;
        return "";
    }
}
