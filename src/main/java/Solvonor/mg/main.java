/*
 * Runs the app's start screen on the BA runtime. Android lifecycle, key, menu and permission
 * callbacks become named events such as activity_create, activity_resume and activity_pause, which
 * processBA sends to the static underscore methods at the end of the class. onCreate installs an
 * empty BALayout and waits for WaitForLayout to see a measured width; afterFirstLayout then builds
 * activityBA, runs the process and view globals, and raises create and then resume. Static state
 * (mostCurrent, processBA, isFirst, previousOne) is shared by every instance, so only the instance
 * held in mostCurrent acts. activity_create opens a local SQLite database, makes sure the settings
 * row exists and loads connection settings into static fields.
 */
package Solvonor.mg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance the lifecycle code treats as live. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set; runnables and afterFirstLayout compare against it so that
	 * a replaced instance does nothing.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout has measured the layout,
	 * which stops further polling.
	 */
	static boolean afterFirstLayout;
    /**
     * With dontPause set, onPause still raises activity_pause but leaves the activity marked
     * running and keeps mostCurrent. processBA is built by the first onCreate in the process and
     * reused by every later instance.
     */
    public static boolean dontPause;public static BA processBA;
    BALayout layout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one copy stays open. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True until the first activity_create of the process has been raised; it is passed to that
     * event as the first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Looked up on the first key event and cached, so subExists runs once per instance; null means
     * not yet checked.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First activity in the process: build the shared BA, load its subs from this class and
		// record the display density for scaling.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "Solvonor.mg", "Solvonor.mg.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			// A later create finishes the older instance that onPause remembered, unless it is
			// this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises resume, so no events arrive before the views
        // exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the previous activity's BA; afterFirstLayout stores a weak reference
        // to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet inside onCreate. The poll is posted here only when
        // startFromActivity returns true, and wl is also handed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Nothing to do if creation already ran or the activity paused in the meantime
			// (mostCurrent is null).
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the view is not measured yet, so the check is retried in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed values before
			// any layout is loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting.
        if (this != mostCurrent)
			return;
		// activityBA ties event dispatch to this activity and its layout, with processBA as its
		// parent.
		activityBA = new BA(this, layout, processBA, "Solvonor.mg", "Solvonor.mg.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this activity's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Solvonor.mg.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the process globals (once per process, for several modules) come first,
        // then the globals event creates this instance's view fields, and only then does
        // activity_create load the layout and open the database.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances pass false and skip the database
		// setup.
		isFirst = false;
		// If handling the create event paused this instance, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11+ so that the menu is rebuilt
        // with items added during activity_create. Failures are printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first add. While it is null, onCreateOptionsMenu returns
		// false and no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
			try {
                // The action bar home button is enabled only when an activity_actionbarhomeclick
                // sub exists. It is done by reflection, and errors are printed and ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
			    e.printStackTrace();
            }
        // A hook that returns true takes over the menu, and the items from addMenuItem are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        
        for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts items flagged
				        // addToBar in the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lowercased with BA.cul, so an item named Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home arrow goes to the activity_actionbarhomeclick event; other items fall through to
    // the framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and returning true keeps the menu shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other modules pass this class to StartActivity to open this screen.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook gets the key first. Only if it declines is activity_keypress consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18+ the back key is consumed at once and the event runs later from the
            // handler queue. Other keys run right away and are consumed only if runDirectly
            // returns true.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true consumes the key. False on back still
			// finishes the activity, and false on any other key lets the framework handle it. For
			// example, a volume key makes _activity_keypress return false, so super.onKeyDown
			// runs.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same consume rule as key down, with no special case for back.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during creation raises
        // nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The userclosed argument is isFinishing(): true when the activity is closing rather than
        // just going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent stops queued WaitForLayout and ResumeMessage runs from acting
            // on this instance.
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised directly, so it runs after onResume returns.
        	// ResumeMessage drops it if another instance became current or a pause happened in
        	// between.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Held weakly so that the queued message does not keep a destroyed activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // The event is skipped when the activity paused or was replaced before the message
            // ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first; the hook gets only the two codes, without the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The globals event runs _globals, which creates fresh view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so it is passed as a
            // boolean. One event is raised per permission, pairing entries by index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * A shared database handle: _process_globals creates it, and it is opened only by the first
 * activity_create in the process. Later instances reuse it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Endpoint URL built by _leer_ajustes_sqlite from the stored host and file name.
 */
public static String _phpfile = "";
public static int _sistema = 0;
public static String _servername = "";
public static int _listavigente = 0;
/**
 * Set to true once the settings row has been read.
 */
public static boolean _check = false;
public static boolean _conectado = false;
public static boolean _senajustes = false;
public static boolean _statusavisos = false;
public static boolean _statusbateria = false;
/**
 * Shared buffer for SQL text, overwritten by each query builder.
 */
public static String _sql = "";
public anywheresoftware.b4a.objects.PanelWrapper _headerp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtitulo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
public anywheresoftware.b4a.objects.PanelWrapper _b4xloadingindicator1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pie = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelm = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel11 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel22 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel33 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel44 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label31 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label33 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label41 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label43 = null;
public anywheresoftware.b4a.objects.LabelWrapper _conected = null;
public anywheresoftware.b4a.objects.LabelWrapper _batalert = null;
public anywheresoftware.b4a.objects.LabelWrapper _bnotice = null;
public anywheresoftware.b4a.objects.ButtonWrapper _setting = null;
public anywheresoftware.b4a.objects.ButtonWrapper _opciones = null;
public b4a.example.dateutils _dateutils = null;
public Solvonor.mg.cotizar _cotizar = null;
public Solvonor.mg.presupuestos _presupuestos = null;
public Solvonor.mg.agregar_items _agregar_items = null;
public Solvonor.mg.catalogo _catalogo = null;
public Solvonor.mg.ajustes _ajustes = null;
public Solvonor.mg.bateria _bateria = null;
public Solvonor.mg.acercade _acercade = null;
public Solvonor.mg.mantenimiento _mantenimiento = null;
public Solvonor.mg.mensajes _mensajes = null;
public Solvonor.mg.starter _starter = null;
public Solvonor.mg.verfoto _verfoto = null;
public Solvonor.mg.httputils2service _httputils2service = null;

public static void initializeProcessGlobals() {
    // The flag is set before the calls, so the setup runs at most once per process even if one of
    // the calls throws. Checked exceptions are rethrown as RuntimeException.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
cotizar._process_globals();
presupuestos._process_globals();
agregar_items._process_globals();
ajustes._process_globals();
catalogo._process_globals();
verfoto._process_globals();
acercade._process_globals();
mantenimiento._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout on every create, before any database work.
mostCurrent._activity.LoadLayout("main_r",mostCurrent.activityBA);
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
// Only on the first create in the process: open or create the database file in the internal
// directory (the last argument asks for creation if it is missing), then ensure the settings table
// and row exist.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"solvonor.db",anywheresoftware.b4a.keywords.Common.True);
_crear_ajustes_sqlite();
 };
// Settings are reread on every create, so a new instance picks up stored values.
_leer_ajustes_sqlite();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes the activity and returns True, so HandleKeyDelayed treats the key as consumed and
// does not call finish again.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
 // ajustes sets _senajustes when it saved changed settings
if (_senajustes) { 
_leer_ajustes_sqlite();
_senajustes = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
 // First run: the settings table and its single row registro = 1
public static String  _crear_ajustes_sqlite() throws Exception{
// IF NOT EXISTS makes this a no-op when the table is already there, so existing data is kept.
_sql = "CREATE TABLE IF NOT EXISTS ajustes (registro INTEGER PRIMARY KEY, ";
_sql = _sql+"organizacion TEXT DEFAULT '', host TEXT DEFAULT '', user TEXT DEFAULT '', password TEXT DEFAULT '', ";
_sql = _sql+"database TEXT DEFAULT '', puerto TEXT DEFAULT '', nombre TEXT DEFAULT '', dni TEXT DEFAULT '', ";
_sql = _sql+"modo TEXT DEFAULT '', minimo TEXT DEFAULT '', maximo TEXT DEFAULT '', ";
_sql = _sql+"det1 TEXT DEFAULT '', top1 TEXT DEFAULT '', dct1 TEXT DEFAULT '', det2 TEXT DEFAULT '', top2 TEXT DEFAULT '', dct2 TEXT DEFAULT '', ";
_sql = _sql+"det3 TEXT DEFAULT '', top3 TEXT DEFAULT '', dct3 TEXT DEFAULT '', inactividad INTEGER DEFAULT 0, ";
_sql = _sql+"bateriamodo TEXT DEFAULT '', baterianivel TEXT DEFAULT '', bateriaminutos TEXT DEFAULT '', ";
_sql = _sql+"lista INTEGER DEFAULT 0, avisosmodo TEXT DEFAULT '', phpfile TEXT DEFAULT '', server TEXT DEFAULT '', sistema INTEGER DEFAULT 0)";
_sql1.ExecNonQuery(_sql);
// registro is the primary key and the insert is OR IGNORE, so row 1 is created once and saved
// settings are never overwritten. Columns not listed keep their DEFAULT values.
_sql = "INSERT OR IGNORE INTO ajustes (registro, host, user, password, database, puerto, phpfile, sistema, lista, ";
_sql = _sql+"modo, inactividad, bateriamodo, baterianivel, bateriaminutos, server, organizacion, dni) ";
_sql = _sql+"VALUES (1, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
// The 16 values match the 16 placeholders by position. Adding a column means inserting its value
// at the same place in this list.
_sql1.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("127.0.0.1"),(Object)("taller"),(Object)("taller"),(Object)("taller"),(Object)("3306"),(Object)("solvonor.php"),(Object)(0),(Object)(0),(Object)("3"),(Object)(0),(Object)("false"),(Object)("20"),(Object)("5"),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
public static String  _leer_ajustes_sqlite() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _consulta = null;
_consulta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads only row 1. setPosition(0) relies on the row that _crear_ajustes_sqlite inserts.
_sql = "SELECT host, phpfile, sistema, server, lista, bateriamodo FROM ajustes where registro = 1";
_consulta = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery(_sql));
_consulta.setPosition((int) (0));
// The URL is the http scheme, the stored host, a slash, and the stored file name.
_phpfile = "http://"+_consulta.GetString("host")+"/"+_consulta.GetString("phpfile");
// Numbers come back as text and are parsed as double, then truncated: "3" gives 3 and "2.9" gives
// 2. Non-numeric text throws NumberFormatException out of the event.
_sistema = (int) (Double.parseDouble(_consulta.GetString("sistema")));
_servername = _consulta.GetString("server");
_listavigente = (int) (Double.parseDouble(_consulta.GetString("lista")));
// bateriamodo is stored as text, seeded as "false", and converted with ObjectToBoolean.
_statusbateria = BA.ObjectToBoolean(_consulta.GetString("bateriamodo"));
// The cursor is closed before _check marks the settings as loaded.
_consulta.Close();
_check = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _globals() throws Exception{
// Every create gets new wrappers, so no views from an earlier instance are reused.
mostCurrent._headerp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbtitulo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._b4xloadingindicator1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pie = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel11 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel22 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel33 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel44 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label21 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label23 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label31 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label33 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label41 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label43 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._conected = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._batalert = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bnotice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._setting = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._opciones = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// A new SQL object is created here, but it is not opened until activity_create.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_phpfile = "";
_sistema = (int) (0);
_servername = "";
_listavigente = (int) (0);
_check = anywheresoftware.b4a.keywords.Common.False;
_conectado = anywheresoftware.b4a.keywords.Common.False;
_senajustes = anywheresoftware.b4a.keywords.Common.False;
_statusavisos = anywheresoftware.b4a.keywords.Common.False;
_statusbateria = anywheresoftware.b4a.keywords.Common.False;
return "";
}
 // Each menu panel (and the labels on it, which share its event name) opens its screen
public static String  _panel1_click() throws Exception{
// StartActivity opens the quote screen by the class that cotizar.getObject returns.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,cotizar.getObject());
return "";
}
public static String  _panel2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,presupuestos.getObject());
return "";
}
public static String  _panel3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,catalogo.getObject());
return "";
}
public static String  _panel4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mantenimiento.getObject());
return "";
}
public static String  _setting_click() throws Exception{
// The settings screen sets _senajustes after saving, which _activity_resume acts on.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,ajustes.getObject());
return "";
}
public static String  _opciones_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,acercade.getObject());
return "";
}
}
