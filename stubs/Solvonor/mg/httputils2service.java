// Stand-in for the B4X HttpUtils2Service service module (the jobs run on their own threads; the service holds nothing).
package Solvonor.mg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class httputils2service extends Service {
    public static Class<?> getObject() {
        return httputils2service.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
