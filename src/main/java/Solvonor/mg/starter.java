/*
 * Starts the app's background service. On first creation it builds the process-wide BA, runs the
 * main module's process-global initialiser by reflection, and then passes each service lifecycle
 * callback to the create, start and destroy subs as events. The create sub initialises the shared
 * file provider, so any code that reads _provider depends on this service having been created
 * first.
 */
package Solvonor.mg;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service{
    static starter mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return starter.class;
	}
	 // Started directly by ServiceHelper.StarterHelper (not attached by Android): BA.applicationContext is the context
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    // processBA is built only the first time; if the service is created again, it reuses
		    // the existing BA and the subs already loaded into it.
		    processBA = new BA(BA.applicationContext, null, null, "Solvonor.mg", "Solvonor.mg.starter");
            processBA.loadHtSubs(this.getClass());
        }
        try {
            // A reflection failure is rethrown unchecked, so service creation stops instead of
            // continuing with the main module's globals never set.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        processBA.raiseEvent(null, "service_start", intent);
		// START_NOT_STICKY means Android does not recreate the service after killing the process
		// unless something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so one provider object is shared by the process: _process_globals creates it and
 * _service_create initialises it with processBA.
 */
public static Solvonor.mg.fileprovider _provider = null;
public b4a.example.dateutils _dateutils = null;
public Solvonor.mg.main _main = null;
public Solvonor.mg.cotizar _cotizar = null;
public Solvonor.mg.presupuestos _presupuestos = null;
public Solvonor.mg.agregar_items _agregar_items = null;
public Solvonor.mg.catalogo _catalogo = null;
public Solvonor.mg.ajustes _ajustes = null;
public Solvonor.mg.bateria _bateria = null;
public Solvonor.mg.acercade _acercade = null;
public Solvonor.mg.mantenimiento _mantenimiento = null;
public Solvonor.mg.mensajes _mensajes = null;
public Solvonor.mg.verfoto _verfoto = null;
public Solvonor.mg.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
_provider = new Solvonor.mg.fileprovider();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
return "";
}
public static String  _service_start(Object _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
