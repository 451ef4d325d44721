// Stand-in for the B4A Phone library: SDK version, system settings, shell commands and the e-mail intent builder.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	// Settings.Secure value, else Settings.System value, else "".
	public String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String v = Settings.Secure.getString(cr, name);
		if (v == null)
			v = Settings.System.getString(cr, name);
		return v == null ? "" : v;
	}

	// Runs the command (split on spaces, then args); appends its output to stdOut / stdErr (either may be null). Returns the exit code.
	public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws IOException, InterruptedException {
		ArrayList<String> cmd = new ArrayList<>(Arrays.asList(command.trim().split("\\s+")));
		if (args != null)
			cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).start();
		String out = new String(p.getInputStream().readAllBytes());
		String err = new String(p.getErrorStream().readAllBytes());
		int code = p.waitFor();
		if (stdOut != null)
			stdOut.append(out);
		if (stdErr != null)
			stdErr.append(err);
		return code;
	}

	public static class Email {
		public final List To = new List(), Attachments = new List();
		public String Subject = "";

		public Email() {
			To.Initialize();
			Attachments.Initialize();
		}

		// ACTION_SEND (ACTION_SEND_MULTIPLE for several attachments) with the addresses, subject and attachment URIs.
		public Object GetIntent() {
			// Only To, Subject and the attachments reach the intent in this stub; the Phone
			// library's Email also has Body, CC and BCC and puts them into the intent.
			int n = Attachments.getSize();
			Intent i = new Intent(n > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
			i.setType("message/rfc822");
			String[] to = new String[To.getSize()];
			for (int k = 0; k < to.length; k++)
				to[k] = String.valueOf(To.Get(k));
			i.putExtra(Intent.EXTRA_EMAIL, to);
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			ArrayList<Parcelable> uris = new ArrayList<>();
			for (int k = 0; k < n; k++) {
				Object a = Attachments.Get(k);
				uris.add(a instanceof Uri ? (Uri) a : Uri.parse(String.valueOf(a)));
			}
			if (n == 1)
				i.putExtra(Intent.EXTRA_STREAM, uris.get(0));
			else if (n > 1)
				i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			return i;
		}
	}
}
