// Stand-in for the B4A runtime's network objects: ServerSocketWrapper listens on a java ServerSocket and reports the device IP.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Collections;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		private ServerSocket server;
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, int port, String eventName) throws IOException {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			server = new ServerSocket(port);
		}

		// Accepts one connection on a background thread and raises <event>_newconnection(successful, socket).
		public void Listen() {
			Thread t = new Thread(() -> {
				try {
					Socket s = server.accept();
					// The raw java Socket is passed, unlike B4A, where NewConnection receives
					// B4A's own Socket object.
					ba.raiseEventFromUI(this, eventName + "_newconnection", true, s);
				} catch (IOException e) {
					ba.raiseEventFromUI(this, eventName + "_newconnection", false, null);
				}
			});
			t.setDaemon(true);
			t.start();
		}

		public String GetMyIP() throws SocketException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress a : Collections.list(ni.getInetAddresses()))
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
			return "127.0.0.1";
		}
	}
}
