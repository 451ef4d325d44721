/*
 * Settings screen for the app's connection and device options. It reads the settings row with
 * registro = 1 from the local SQLite file solvonor.db into the form, and lets the user choose
 * connection mode, database engine, preset servers, battery watch and inactivity options. On exit
 * it writes the row back when something differs from the snapshot taken at load time, or when a
 * preset server was picked. The Android callbacks keep one process-wide BA and pass each callback
 * on to B4A events, hooks or the static handlers below. Creation is staged: onCreate installs an
 * empty BALayout, WaitForLayout polls until it has a size, then afterFirstLayout raises globals,
 * activity_create and activity_resume in that order.
 */
package Solvonor.mg;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.AB.ABZxing.ABZxing;

import de.amberhome.objects.appcompat.ACSpinnerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static handlers further down reach the form only through mostCurrent, so that field must
 * point at the live instance whenever they run.
 */
public class ajustes extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume. Cleared in onPause unless dontPause is set. Any static handler
	 * called while it is null would fail on its first widget access.
	 */
	public static ajustes mostCurrent;
	/**
	 * Guards the staged creation: WaitForLayout stops polling once this is true. It is reset to
	 * false on every onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; its value is passed as
	 * the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by later instances. Later instances
	 * only get a new activity-level BA.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing. A later onCreate finishes
     * it so two copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists; null means not looked up yet.
     * onKeyUpSubExist below does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

        @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA, loads the handler table and
        // records the display density used for dip scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "Solvonor.mg", "Solvonor.mg.ajustes");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ajustes).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout finishes, so events raised before
        // the layout exists are not delivered as if the screen were active.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the previous instance's activity BA. afterFirstLayout installs a new one once the
        // layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The waiter is handed to the starter helper. When that call returns true, it is also
        // posted here to run after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured. It then fixes the layout params to
	 * the measured size and runs the rest of the creation exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not laid the view out yet, so the runnable requeues
			// itself and does nothing else.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs after the layout has a real size, so layouts loaded in activity_create can use
	 * percentage and anchor sizes.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Solvonor.mg", "Solvonor.mg.ajustes");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Solvonor.mg.ajustes", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: main's process globals, then this module's globals event, which creates
        // the widget wrappers. The layout loaded in activity_create then binds into those
        // wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ajustes) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event. The resume event is raised only if this instance
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ajustes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt by reflection so menu items added
        // during activity_create show up.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
/**
 * Menu items are collected here and turned into real MenuItems in onCreateOptionsMenu. The list is
 * created on the first add.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
    try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	// Returning false with no items tells Android not to show a menu.
	if (menuItems == null)
		return false;
	 for (final B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				// Passing 1 is SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go to the action
				// bar when there is space.
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Each item raises "<eventname>_click" in lower case, with the item title as the sender.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
} 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is the only item handled here; all others go to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The result of the hook is ignored, so the menu is always shown.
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
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return ajustes.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is answered at once with true and the handler runs later
            // from the message queue. Other keys are handled synchronously.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
		/**
		 * A null or true result from activity_keypress consumes the key. False on Back finishes
		 * the activity. _activity_keypress below returns false, so Back saves and exits through
		 * _salir_click and then reaches finish() here.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same rule as key down: a hook, then activity_keyup, where a null or true result consumes
		// the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
    	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during creation raises no
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (ajustes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ajustes) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is dropped so no later onCreate tries to finish it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume the resume event is raised by afterFirstLayout. Later resumes post a
        // ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ajustes) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to BA first, then the hook sees only the two codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Raises one activity_permissionresult event per permission with the name and whether its grant
 * code is 0, which is PERMISSION_GRANTED.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
    }
            
}

/**
 * Runs initializeProcessGlobals of the package's main class by reflection. Any failure, including
 * a missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Process-wide database handle. It is created in _process_globals and opened in activity_create on
 * the first run.
 */
public static SQL _sql1 = null;
public static stringfunctions _sf = null;
public static String _modo = "";
public static String _temp = "";
public static String _sql = "";
/**
 * _ghost, _guser, _gpassword, _gdatabase and _gpuerto hold the stored connection values that mode
 * 3 puts back into the form.
 */
public static String _ghost = "";
public static String _guser = "";
public static String _gpassword = "";
public static String _gdatabase = "";
public static String _gpuerto = "";
public Common __c = null;
public newclass _nc = null;
public LabelWrapper _lorg = null;
public LabelWrapper _lhos = null;
public LabelWrapper _lusr = null;
public LabelWrapper _lpas = null;
public LabelWrapper _ldb = null;
public LabelWrapper _lphp = null;
public EditTextWrapper _organizacion = null;
public EditTextWrapper _user = null;
public EditTextWrapper _password = null;
public EditTextWrapper _database = null;
public EditTextWrapper _phpfiletxt = null;
public ACSpinnerWrapper _servidores = null;
public static int _kclick = 0;
public CompoundButtonWrapper.RadioButtonWrapper _modo1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _modo2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _modo3 = null;
public ACSpinnerWrapper _inactividad = null;
public static String _rdni = "";
public LabelWrapper _lina = null;
/**
 * The _a* fields are the snapshot taken when the row was loaded. _guardar_click compares the form
 * against them to decide whether to write.
 */
public static String _aorg = "";
public static String _adni = "";
public static String _ahos = "";
public static String _ausr = "";
public static String _apas = "";
public static String _adba = "";
public static String _apue = "";
public static String _aina = "";
public EditTextWrapper _host1 = null;
public EditTextWrapper _puerto = null;
public static boolean _amba = false;
public static int _anba = 0;
public static int _amin = 0;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _panel1 = null;
public ButtonWrapper _volver = null;
public static String _amod = "";
public ButtonWrapper _options = null;
public SwitchWrapper _modobateria = null;
public LabelWrapper _escanear = null;
public ACSpinnerWrapper _minutosbateria = null;
public ACSpinnerWrapper _nivelbateria = null;
/**
 * Set when a preset server is picked from _servidores. It forces a save even if the resulting
 * fields match the snapshot.
 */
public static boolean _aserv = false;
public dateutils _dateutils = null;
public ABZxing _myabbarcode = null;
public static String _aphp = "";
public static int _asis = 0;
public static String _asrv = "";
/**
 * Price-list index as loaded. Compared with the spinner's current index on save.
 */
public static int _alvi = 0;
public PanelWrapper _panel2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _lsis = null;
public CompoundButtonWrapper.RadioButtonWrapper _mysql = null;
public CompoundButtonWrapper.RadioButtonWrapper _sqlsrv = null;
public LabelWrapper _lpue = null;
public LabelWrapper _lsrv = null;
public EditTextWrapper _servertxt = null;
public ACSpinnerWrapper _lista = null;
public main _main = null;
public cotizar _cotizar = null;
public presupuestos _presupuestos = null;
public agregar_items _agregar_items = null;
public catalogo _catalogo = null;
public bateria _bateria = null;
public acercade _acercade = null;
public mantenimiento _mantenimiento = null;
public mensajes _mensajes = null;
public starter _starter = null;
public verfoto _verfoto = null;
public httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Ajustes",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("Ajustes_1",mostCurrent.activityBA);
// Makes the scroll panel end 100 dip below the bottom of _panel2. For example, top 800 px and
// height 200 px at density 2 give 800 + 200 + 200 = 1200 px.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel2.getTop()+mostCurrent._panel2.getHeight()+Common.DipToCurrent(100));
_sf._initialize(processBA);
mostCurrent._nc._initialize(processBA);
// OR-ing in the password text variation masks the password while keeping the other input flags.
mostCurrent._password.setInputType(Bit.Or(mostCurrent._password.getInputType(),android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
mostCurrent._nc._setswitchcolors(mostCurrent._modobateria,Colors.Green,Colors.Gray);
if (_firsttime) { 
// _sql1 is process wide, so the database is opened only on the first create. The true flag creates
// solvonor.db in the internal directory if it is missing.
_sql1.Initialize(File.getDirInternal(),"solvonor.db",true);
 }
_kclick = 0;
// Spinners are cleared and refilled on every create. Their item positions are the values stored in
// the settings row.
mostCurrent._inactividad.Clear();
// Index 0 disables the timeout. Index n stands for n minutes, up to 5.
mostCurrent._inactividad.setPrompt(BA.ObjectToCharSequence("Espera en pantalla"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("Deshabilitado"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("1 minuto"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("2 minutos"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("3 minutos"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("4 minutos"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("5 minutos"));
mostCurrent._servidores.Clear();
mostCurrent._servidores.setPrompt(BA.ObjectToCharSequence("Servidores"));
mostCurrent._servidores.AddAll(Common.ArrayToList(new String[]{"Servidor 1 A","Servidor 2 T","Servidor local 1"}));
mostCurrent._nivelbateria.Clear();
mostCurrent._nivelbateria.setPrompt(BA.ObjectToCharSequence("% Nivel Cr\u00edtico"));
// Adds 5, 10, up to 95, which is 19 entries. Index i shows the value 5 × (i + 1).
for (int _i = 5; _i <= 95; _i += 5) {
mostCurrent._nivelbateria.Add(BA.ObjectToCharSequence(_i));
 }
mostCurrent._minutosbateria.Clear();
mostCurrent._minutosbateria.setPrompt(BA.ObjectToCharSequence("Intervalo en minutos"));
// Eight intervals in minutes. The stored value is the text of the chosen item, not its index.
mostCurrent._minutosbateria.AddAll(Common.ArrayToList(new String[]{BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(10),BA.NumberToString(20),BA.NumberToString(30)}));
mostCurrent._lista.Clear();
mostCurrent._lista.setPrompt(BA.ObjectToCharSequence("Lista"));
// Index 0 and 1 are stored as the lista column and saved as "Lista vigente".
mostCurrent._lista.AddAll(Common.ArrayToList(new String[]{"P\u00fablico","Reventa"}));
// The settings must be loaded after the spinners are filled, because loading selects spinner
// positions. _check_modo then fills the connection fields for the restored mode.
_leer_ajustes_sqlite();
_check_modo();
return "";
}
/**
 * Back saves and leaves. The false result lets HandleKeyDelayed finish the activity as well.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_salir_click();
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Fills the connection fields with a fixed preset: 0 for the MySQL setup on port 3306, 1 for the
 * SQL Server setup on port 1433, which also shows _panel2. Any other value changes nothing.
 */
public static String  _cargarmbd(int _tipo) throws Exception{
switch (_tipo) {
case 0: {
mostCurrent._host1.setText(BA.ObjectToCharSequence("www.servidor-principal.example"));
mostCurrent._user.setText(BA.ObjectToCharSequence("usuario_db1"));
mostCurrent._password.setText(BA.ObjectToCharSequence("DB_PASSWORD_1"));
mostCurrent._database.setText(BA.ObjectToCharSequence("usuario_db1"));
mostCurrent._puerto.setText(BA.ObjectToCharSequence("3306"));
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("solvonor.php"));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(""));
_sistemaonoff();
break; }
case 1: {
mostCurrent._host1.setText(BA.ObjectToCharSequence("192.168.1.38"));
mostCurrent._user.setText(BA.ObjectToCharSequence("usuario_sql"));
mostCurrent._password.setText(BA.ObjectToCharSequence(""));
mostCurrent._database.setText(BA.ObjectToCharSequence("ab"));
mostCurrent._puerto.setText(BA.ObjectToCharSequence("1433"));
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("solvonor.php"));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence("SERVIDOR\\SQLEXPRESS"));
mostCurrent._panel2.setVisible(true);
_sistemaonoff();
break; }
default:
break;
}
return "";
}
/**
 * Each mode radio is tested separately. Mode 1 blanks the connection fields but leaves the PHP
 * file and server name, mode 2 loads the fixed MySQL preset, and mode 3 restores the stored _g*
 * values.
 */
public static String  _check_modo() throws Exception{
if (mostCurrent._modo1.getChecked()) { 
mostCurrent._host1.setText(BA.ObjectToCharSequence(""));
mostCurrent._user.setText(BA.ObjectToCharSequence(""));
mostCurrent._password.setText(BA.ObjectToCharSequence(""));
mostCurrent._database.setText(BA.ObjectToCharSequence(""));
mostCurrent._puerto.setText(BA.ObjectToCharSequence(""));
mostCurrent._panel2.setVisible(false);
 }
if (mostCurrent._modo2.getChecked()) { 
mostCurrent._host1.setText(BA.ObjectToCharSequence("www.servidor-principal.example"));
mostCurrent._user.setText(BA.ObjectToCharSequence("usuario_db1"));
mostCurrent._password.setText(BA.ObjectToCharSequence("DB_PASSWORD_1"));
mostCurrent._database.setText(BA.ObjectToCharSequence("usuario_db1"));
mostCurrent._puerto.setText(BA.ObjectToCharSequence("3306"));
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("solvonor.php"));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(""));
_sistemaonoff();
mostCurrent._panel2.setVisible(false);
 }
// Only mode 3 shows _panel2, so the editable connection fields are visible there.
if (mostCurrent._modo3.getChecked()) { 
mostCurrent._host1.setText(BA.ObjectToCharSequence(_ghost));
mostCurrent._user.setText(BA.ObjectToCharSequence(_guser));
mostCurrent._password.setText(BA.ObjectToCharSequence(_gpassword));
mostCurrent._database.setText(BA.ObjectToCharSequence(_gdatabase));
mostCurrent._puerto.setText(BA.ObjectToCharSequence(_gpuerto));
mostCurrent._panel2.setVisible(true);
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("solvonor.php"));
_sistemaonoff();
 }
return "";
}
public static String  _escanear_click() throws Exception{
// The event prefix "myABBarcode" sends the scan outcome to _myabbarcode_barcodefound or
// _myabbarcode_canceled.
mostCurrent._myabbarcode.ABGetBarcode(mostCurrent.activityBA,"myABBarcode","QR_CODE_TYPES");
return "";
}
/**
 * Runs before every activity_create. It creates fresh wrappers for the layout to bind into and
 * resets the module variables, including the _a* snapshot.
 */
public static String  _globals() throws Exception{
mostCurrent._nc = new newclass();
mostCurrent._lorg = new LabelWrapper();
mostCurrent._lhos = new LabelWrapper();
mostCurrent._lusr = new LabelWrapper();
mostCurrent._lpas = new LabelWrapper();
mostCurrent._ldb = new LabelWrapper();
mostCurrent._lphp = new LabelWrapper();
mostCurrent._organizacion = new EditTextWrapper();
mostCurrent._user = new EditTextWrapper();
mostCurrent._password = new EditTextWrapper();
mostCurrent._database = new EditTextWrapper();
_modo = "";
_temp = "";
_sql = "";
_ghost = "";
_guser = "";
_gpassword = "";
_gdatabase = "";
_gpuerto = "";
mostCurrent._servidores = new ACSpinnerWrapper();
_kclick = 0;
mostCurrent._modo1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._modo2 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._modo3 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._inactividad = new ACSpinnerWrapper();
mostCurrent._lina = new LabelWrapper();
mostCurrent._host1 = new EditTextWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._volver = new ButtonWrapper();
mostCurrent._options = new ButtonWrapper();
mostCurrent._modobateria = new SwitchWrapper();
mostCurrent._minutosbateria = new ACSpinnerWrapper();
mostCurrent._escanear = new LabelWrapper();
mostCurrent._myabbarcode = new ABZxing();
_rdni = "";
mostCurrent._puerto = new EditTextWrapper();
_aorg = "";
_adni = "";
_ahos = "";
_ausr = "";
_apas = "";
_adba = "";
_apue = "";
_aina = "";
_amba = false;
_anba = 0;
_amin = 0;
_amod = "";
_aserv = false;
_aphp = "";
_asis = 0;
_asrv = "";
_alvi = 0;
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._lpue = new LabelWrapper();
mostCurrent._lsrv = new LabelWrapper();
mostCurrent._phpfiletxt = new EditTextWrapper();
mostCurrent._servertxt = new EditTextWrapper();
mostCurrent._lsis = new LabelWrapper();
mostCurrent._mysql = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._sqlsrv = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lista = new ACSpinnerWrapper();
mostCurrent._nivelbateria = new ACSpinnerWrapper();
return "";
}
/**
 * Saves the form. It compares every field with the load-time snapshot, writes the row only if
 * something differs, then updates shared state in main.
 */
public static String  _guardar_click() throws Exception{
int _sis = 0;
String _tempser = "";
// Mode is saved as "1", "2" or "3" from the radios. If none is checked, _temp keeps its previous
// value.
if (mostCurrent._modo1.getChecked()) { 
_temp = "1";}
if (mostCurrent._modo2.getChecked()) { 
_temp = "2";}
if (mostCurrent._modo3.getChecked()) { 
_temp = "3";}
_tempser = mostCurrent._host1.getText();
if (mostCurrent._mysql.getChecked()) {}
// Engine code: 1 when SQL Server is checked, otherwise 0.
if (mostCurrent._sqlsrv.getChecked()) { 
_sis = 1;}
else {
_sis = 0;}
// Any difference from the stored values marks the settings as changed
main._senajustes = false;
if ((_aorg).equals(mostCurrent._organizacion.getText()) == false) { 
main._senajustes = true;
 }
if ((_ahos).equals(_tempser) == false) { 
main._senajustes = true;
 }
if (_ausr.compareTo(mostCurrent._user.getText())!=0) { 
main._senajustes = true;
 }
if (_apas.compareTo(mostCurrent._password.getText())!=0) { 
main._senajustes = true;
 }
if (_adba.compareTo(mostCurrent._database.getText())!=0) { 
main._senajustes = true;
 }
if (_apue.compareTo(mostCurrent._puerto.getText())!=0) { 
main._senajustes = true;
 }
if (_amba!=mostCurrent._modobateria.getChecked()) { 
main._senajustes = true;}
// The spinner text is parsed before comparing. For example, a stored 20 against a selected "25"
// marks a change. An empty text would throw NumberFormatException.
if (_anba!=Double.parseDouble(mostCurrent._nc._getspinner(mostCurrent._nivelbateria))) { 
main._senajustes = true;}
if (_amin!=Double.parseDouble(mostCurrent._nc._getspinner(mostCurrent._minutosbateria))) { 
main._senajustes = true;}
if ((_amod).equals(_modo) == false) { 
main._senajustes = true;}
if ((_adni).equals(_rdni) == false) { 
main._senajustes = true;}
// The stored text is compared with the current index as text. A stored "2" equals index 2, but a
// stored "2.0" would always count as changed.
if ((_aina).equals(BA.NumberToString(mostCurrent._inactividad.getSelectedIndex())) == false) { 
main._senajustes = true;}
// Picking a preset server marks the settings as changed even if the preset matched what was
// stored.
if (_aserv) { 
main._senajustes = true;}
if ((_aphp).equals(mostCurrent._phpfiletxt.getText()) == false) { 
main._senajustes = true;}
if (_asis!=_sis) { 
main._senajustes = true;}
if ((_asrv).equals(mostCurrent._servertxt.getText()) == false) { 
main._senajustes = true;}
if (mostCurrent._lista.getSelectedIndex() != _alvi) { 
main._senajustes = true;}
// Case 0 means main._senajustes is true; otherwise nothing is written.
switch (BA.switchObjectToInt(main._senajustes,true)) {
case 0: {
// Thirteen placeholders are bound in order from the list below. lista, inactividad and sistema are
// integers placed straight into the text, and avisosmodo and Nombre are reset to empty strings. If
// no row has registro = 1, the update changes nothing.
_sql = "UPDATE ajustes SET ";
_sql = _sql+"organizacion = ?, host = ?, user = ?, ";
_sql = _sql+"password = ?, database = ?, puerto = ?, ";
_sql = _sql+"bateriamodo = ?, baterianivel = ?, ";
_sql = _sql+"bateriaminutos = ?, ";
_sql = _sql+"lista = "+BA.NumberToString(mostCurrent._lista.getSelectedIndex())+", avisosmodo = '', ";
_sql = _sql+"Nombre = '', dni = ?, modo = ?, inactividad = "+BA.NumberToString(mostCurrent._inactividad.getSelectedIndex())+", ";
_sql = _sql+"phpfile = ?, server = ?, sistema = "+BA.NumberToString(_sis)+" ";
_sql = _sql+"WHERE registro = 1";
_sql1.ExecNonQuery2(_sql,Common.ArrayToList(new Object[]{mostCurrent._organizacion.getText(),_tempser,mostCurrent._user.getText(),
mostCurrent._password.getText(),mostCurrent._database.getText(),mostCurrent._puerto.getText(),
BA.ObjectToString(mostCurrent._modobateria.getChecked()),mostCurrent._nc._getspinner(mostCurrent._nivelbateria),
mostCurrent._nc._getspinner(mostCurrent._minutosbateria),
_rdni,_temp,
mostCurrent._phpfiletxt.getText(),mostCurrent._servertxt.getText()}));
// After a write, main is told that settings, alerts and battery data must be refreshed, and
// receives the engine code and server name directly.
main._senajustes = true;
main._statusavisos = true;
main._statusbateria = true;
main._sistema = _sis;
main._servername = mostCurrent._servertxt.getText();
break; }
default: {
break; }
}
if (!mostCurrent._modo2.getChecked() && mostCurrent._modo3.getChecked()) {}
// These two steps run whether or not the row was written. The current list index is always stored
// as "Lista vigente".
main._check = false;
mostCurrent._nc._savetemp(0,"Lista vigente",BA.NumberToString(mostCurrent._lista.getSelectedIndex()));
return "";
}
/**
 * Opens a market details page for a fixed package id through a VIEW intent.
 */
public static String  _label3_click() throws Exception{
IntentWrapper _in = null;
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id=com.srowen.bs.android");
Common.StartActivity(processBA,_in.getObject());
return "";
}
/**
 * The label handlers share one pattern: a tap fills the matching field with its preset value, and
 * a long press clears it.
 */
public static String  _ldb_click() throws Exception{
mostCurrent._database.setText(BA.ObjectToCharSequence("usuario_db1"));
return "";
}
public static String  _ldb_longclick() throws Exception{
mostCurrent._database.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Loads the settings row into the form and the snapshot. The row with registro = 1 is expected to
 * exist, since the cursor is moved to position 0 without a check.
 */
public static String  _leer_ajustes_sqlite() throws Exception{
SQL.CursorWrapper _guias = null;
_guias = new SQL.CursorWrapper();
_sql = "SELECT organizacion, host, user, password, database, puerto, nombre, dni, modo, minimo, maximo, ";
_sql = _sql+"det1, top1, dct1, det2, top2, dct2, det3, top3, dct3, inactividad, ";
_sql = _sql+"bateriamodo, baterianivel, bateriaminutos, lista, avisosmodo, phpfile, sistema, server ";
_sql = _sql+"FROM ajustes where registro = 1";
_guias = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery(_sql));
_guias.setPosition(0);
mostCurrent._organizacion.setText(BA.ObjectToCharSequence(_guias.GetString("organizacion")));
_rdni = _guias.GetString("dni");
_ghost = _guias.GetString("host");
_guser = _guias.GetString("user");
_gpassword = _guias.GetString("password");
_gdatabase = _guias.GetString("database");
_gpuerto = _guias.GetString("puerto");
// The stored number is used directly as the spinner position. For example, "3" selects "3
// minutos".
mostCurrent._inactividad.setSelectedIndex((int) (Double.parseDouble(_guias.GetString("inactividad"))));
mostCurrent._modobateria.setChecked(BA.ObjectToBoolean(_guias.GetString("bateriamodo")));
mostCurrent._nivelbateria.setSelectedIndex(mostCurrent._nc._posspinner(_guias.GetString("baterianivel"),mostCurrent._nivelbateria));
mostCurrent._minutosbateria.setSelectedIndex(mostCurrent._nc._posspinner(_guias.GetString("bateriaminutos"),mostCurrent._minutosbateria));
// The list index is stored as a number, and the position that was actually selected becomes the
// snapshot.
mostCurrent._lista.setSelectedIndex((int) (Double.parseDouble(_guias.GetString("lista"))));
_alvi = mostCurrent._lista.getSelectedIndex();
_modo = _guias.GetString("modo");
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence(_guias.GetString("phpfile")));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(_guias.GetString("server")));
// Engine code 0 selects MySQL. Any other value selects SQL Server.
main._sistema = (int) (Double.parseDouble(_guias.GetString("sistema")));
if (main._sistema==0) { 
_motordb(0);}
else {
_motordb(1);}
// Keep the loaded values to detect changes when saving
_aorg = mostCurrent._organizacion.getText();
_adni = _rdni;
_ahos = _ghost;
_ausr = _guser;
_apas = _gpassword;
_adba = _gdatabase;
_apue = _gpuerto;
// Kept as raw text, so _guardar_click compares it with the spinner index as text.
_aina = _guias.GetString("inactividad");
_amba = mostCurrent._modobateria.getChecked();
_anba = (int) (Double.parseDouble(_guias.GetString("baterianivel")));
_amin = (int) (Double.parseDouble(_guias.GetString("bateriaminutos")));
_amod = _modo;
// The preset-server flag starts false on every load, so only a pick made in this visit forces a
// save.
_aserv = false;
_aphp = mostCurrent._phpfiletxt.getText();
_asis = (int) (Double.parseDouble(_guias.GetString("sistema")));
_asrv = mostCurrent._servertxt.getText();
_sistemaonoff();
// The battery level and interval spinners and their labels are shown only while battery mode is
// on, as in _modobateria_checkedchange.
if (mostCurrent._modobateria.getChecked()) { 
mostCurrent._nivelbateria.setVisible(true);
mostCurrent._minutosbateria.setVisible(true);
mostCurrent._label1.setVisible(true);
mostCurrent._label2.setVisible(true);
 }else {
mostCurrent._nivelbateria.setVisible(false);
mostCurrent._minutosbateria.setVisible(false);
mostCurrent._label1.setVisible(false);
mostCurrent._label2.setVisible(false);
 }
// Mode 1 is the fallback. A stored mode of "2" or "3" overrides it, and any other value leaves
// mode 1 checked.
mostCurrent._modo1.setChecked(true);
if ((_modo).equals("2")) { 
mostCurrent._modo2.setChecked(true);}
if ((_modo).equals("3")) { 
mostCurrent._modo3.setChecked(true);}
// The cursor is closed only at the end, so an exception above leaves it open.
_guias.Close();
return "";
}
public static String  _lhos_click() throws Exception{
mostCurrent._host1.setText(BA.ObjectToCharSequence("www.servidor-principal.example"));
return "";
}
public static String  _lhos_longclick() throws Exception{
mostCurrent._host1.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _lina_click() throws Exception{
mostCurrent._inactividad.setSelectedIndex(1);
return "";
}
public static String  _lorg_click() throws Exception{
mostCurrent._organizacion.setText(BA.ObjectToCharSequence("Organizacion Ejemplo"));
return "";
}
public static String  _lpas_click() throws Exception{
mostCurrent._password.setText(BA.ObjectToCharSequence("DB_PASSWORD_1"));
return "";
}
public static String  _lpas_longclick() throws Exception{
mostCurrent._password.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _lphp_click() throws Exception{
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("solvonor.php"));
return "";
}
public static String  _lphp_longclick() throws Exception{
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _lpue_click() throws Exception{
mostCurrent._puerto.setText(BA.ObjectToCharSequence("3306"));
return "";
}
public static String  _lpue_longclick() throws Exception{
mostCurrent._puerto.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * A tap switches to SQL Server and loads the fixed MySQL-style connection preset. A long press
 * switches to MySQL and clears every connection field.
 */
public static String  _lsis_click() throws Exception{
_motordb(1);
mostCurrent._host1.setText(BA.ObjectToCharSequence("www.servidor-principal.example"));
mostCurrent._user.setText(BA.ObjectToCharSequence("usuario_db1"));
mostCurrent._password.setText(BA.ObjectToCharSequence("DB_PASSWORD_1"));
mostCurrent._database.setText(BA.ObjectToCharSequence("usuario_db1"));
mostCurrent._puerto.setText(BA.ObjectToCharSequence("3306"));
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("solvonor.php"));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(""));
_sistemaonoff();
return "";
}
public static String  _lsis_longclick() throws Exception{
_motordb(0);
mostCurrent._host1.setText(BA.ObjectToCharSequence(""));
mostCurrent._user.setText(BA.ObjectToCharSequence(""));
mostCurrent._password.setText(BA.ObjectToCharSequence(""));
mostCurrent._database.setText(BA.ObjectToCharSequence(""));
mostCurrent._puerto.setText(BA.ObjectToCharSequence(""));
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence(""));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(""));
_sistemaonoff();
return "";
}
/**
 * Toggles between empty and the default SQL Server instance name.
 */
public static String  _lsrv_click() throws Exception{
if ((mostCurrent._servertxt.getText()).equals("SERVIDOR\\SQLEXPRESS")) { 
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(""));}
else {
mostCurrent._servertxt.setText(BA.ObjectToCharSequence("SERVIDOR\\SQLEXPRESS"));}
return "";
}
public static String  _lusr_click() throws Exception{
mostCurrent._user.setText(BA.ObjectToCharSequence("usuario_db1"));
return "";
}
public static String  _lusr_longclick() throws Exception{
mostCurrent._user.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * The _checked argument is not read, so this runs on both check and uncheck. It sets _modo,
 * refills the fields for the checked mode and selects MySQL. Modes 2 and 3 work the same way.
 */
public static String  _modo1_checkedchange(boolean _checked) throws Exception{
_modo = BA.NumberToString(1);
_check_modo();
_motordb(0);
return "";
}
public static String  _modo2_checkedchange(boolean _checked) throws Exception{
_modo = BA.NumberToString(2);
_check_modo();
_motordb(0);
return "";
}
public static String  _modo3_checkedchange(boolean _checked) throws Exception{
_modo = BA.NumberToString(3);
_check_modo();
_motordb(0);
return "";
}
public static String  _modobateria_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._nivelbateria.setVisible(true);
mostCurrent._minutosbateria.setVisible(true);
mostCurrent._label1.setVisible(true);
mostCurrent._label2.setVisible(true);
 }else {
mostCurrent._nivelbateria.setVisible(false);
mostCurrent._minutosbateria.setVisible(false);
mostCurrent._label1.setVisible(false);
mostCurrent._label2.setVisible(false);
 }
return "";
}
/**
 * 0 selects MySQL and any other value selects SQL Server. Both radios are set explicitly so they
 * never end up both checked by this call.
 */
public static String  _motordb(int _tipo) throws Exception{
if (_tipo==0) { 
mostCurrent._mysql.setChecked(true);
mostCurrent._sqlsrv.setChecked(false);}
else {
mostCurrent._mysql.setChecked(false);
mostCurrent._sqlsrv.setChecked(true);}
return "";
}
public static void  _myabbarcode_barcodefound(String _barcode,String _formatname) throws Exception{
ResumableSub_myABBarcode_BarcodeFound rsub = new ResumableSub_myABBarcode_BarcodeFound(null,_barcode,_formatname);
rsub.resume(processBA, null);
}
/**
 * Runs the scan result as a state machine. State 1 checks the first field; 3 to 8 apply the
 * settings and engine; 11 and 13 show and await a failure message box; 12 ends.
 */
public static class ResumableSub_myABBarcode_BarcodeFound extends BA.ResumableSub {
public ResumableSub_myABBarcode_BarcodeFound(ajustes parent,String _barcode,String _formatname) {
this.parent = parent;
this._barcode = _barcode;
this._formatname = _formatname;
}
ajustes parent;
String _barcode;
String _formatname;
int _tsis = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// A QR code starting with "TS" carries the connection settings
this.state = 12;
// Fields are read by position from the scanned text through _nc._separar_qr. Only a first field
// equal to "TS" is applied.
if ((mostCurrent._nc._separar_qr(_barcode,1)).equals("TS")) { 
this.state = 3;
}else {
this.state = 11;
}
break;

// Switches to mode 3 and fills host, user, password, database and port from fields 2 to 6, and the
// server name from field 9. Only the host is also kept in _ghost.
case 3:
this.state = 4;
_tsis = 0;
mostCurrent._modo3.setChecked(true);
_ghost = mostCurrent._nc._separar_qr(_barcode,2);
mostCurrent._host1.setText(BA.ObjectToCharSequence(_ghost));
mostCurrent._user.setText(BA.ObjectToCharSequence(mostCurrent._nc._separar_qr(_barcode,3)));
mostCurrent._password.setText(BA.ObjectToCharSequence(mostCurrent._nc._separar_qr(_barcode,4)));
mostCurrent._database.setText(BA.ObjectToCharSequence(mostCurrent._nc._separar_qr(_barcode,5)));
mostCurrent._puerto.setText(BA.ObjectToCharSequence(mostCurrent._nc._separar_qr(_barcode,6)));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(mostCurrent._nc._separar_qr(_barcode,9)));
// Field 10 is the engine code. For example, "1" parses to 1 and selects SQL Server. Text that is
// not a number throws.
_tsis = (int) (Double.parseDouble(mostCurrent._nc._separar_qr(_barcode,10)));
break;

case 4:
this.state = 9;
if (_tsis==0) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
mostCurrent._mysql.setChecked(true);
mostCurrent._sqlsrv.setChecked(false);
break;

case 8:
this.state = 9;
mostCurrent._sqlsrv.setChecked(true);
mostCurrent._mysql.setChecked(false);
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
// Shows the raw scanned text. The method returns here and resumes in state 13 when msgbox_result
// arrives.
Common.MsgboxAsync(BA.ObjectToCharSequence(_barcode),BA.ObjectToCharSequence("RESULTADO FALLIDO"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 12;
_result = (Integer) result[0];
break;

case 12:
this.state = -1;
break;

            }
        }
    }
}
/**
 * The body is empty; the result of the dialog reaches the waiting sub through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _myabbarcode_canceled() throws Exception{
ResumableSub_myABBarcode_Canceled rsub = new ResumableSub_myABBarcode_Canceled(null);
rsub.resume(processBA, null);
}
/**
 * Shows a "Canceled" message box and ends after it is dismissed.
 */
public static class ResumableSub_myABBarcode_Canceled extends BA.ResumableSub {
public ResumableSub_myABBarcode_Canceled(ajustes parent) {
this.parent = parent;
}
ajustes parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.MsgboxAsync(BA.ObjectToCharSequence("Canceled"),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * Unchecking MySQL loads the SQL Server preset, and checking it loads the MySQL preset.
 * _sqlsrv_checkedchange does the reverse.
 */
public static String  _mysql_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._mysql.getChecked()) { 
_cargarmbd(0);
 }else {
_cargarmbd(1);
 }
return "";
}
/**
 * Creates the process-wide database and string helper objects. _sql1 must exist before
 * activity_create opens it on the first run.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_sf = new stringfunctions();
return "";
}
/**
 * Shared exit path for Back and the back button. Mode 1 marks main as not connected, then the form
 * is saved before the activity closes.
 */
public static String  _salir_click() throws Exception{
if (mostCurrent._modo1.getChecked()) { 
main._conectado = false;}
_guardar_click();
mostCurrent._activity.Finish();
return "";
}
/**
 * Returns the text between separator pieces. Each "." piece advances a counter, and the text
 * gathered since the previous "." is returned when the counter reaches _pos.
 */
public static String  _separar_ip(String _txt,int _pos) throws Exception{
String _rs = "";
String _t = "";
int _cont = 0;
// The loop bound comes from _sf._vvv7 and each piece from _sf._vvvv5, both indexed from 1.
final int limit = (int) (_sf._vvv7(_txt));
for (int _i = 1; _i <= limit; _i++) {
_t = _sf._vvvv5(_txt,_i,1);
// For example, with _pos 2 the text between the first and second "." is returned.
if ((_t).equals(".")) { 
_cont = _cont+1;
if (_cont==_pos) { 
return _rs;}
_rs = "";
 }else {
_rs = _rs+_t;
 }
 }
// With _pos 0 or a _pos larger than the number of dots, the counter never matches, and the text
// after the last "." is returned.
return _rs;
}
/**
 * Each position loads a fixed MySQL preset; position 2 also uses its own PHP file name. Any other
 * position still sets the forced-save flag.
 */
public static String  _servidores_itemclick(int _position,Object _value) throws Exception{
_aserv = true;
switch (_position) {
case 0: {
mostCurrent._host1.setText(BA.ObjectToCharSequence("www.servidor-principal.example"));
mostCurrent._user.setText(BA.ObjectToCharSequence("usuario_db1"));
mostCurrent._password.setText(BA.ObjectToCharSequence("DB_PASSWORD_1"));
mostCurrent._database.setText(BA.ObjectToCharSequence("usuario_db1"));
mostCurrent._puerto.setText(BA.ObjectToCharSequence("3306"));
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("solvonor.php"));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(""));
_motordb(0);
_sistemaonoff();
 break; }
case 1: {
mostCurrent._host1.setText(BA.ObjectToCharSequence("www.servidor-secundario.example"));
mostCurrent._user.setText(BA.ObjectToCharSequence("usuario_db2"));
mostCurrent._password.setText(BA.ObjectToCharSequence("DB_PASSWORD_2"));
mostCurrent._database.setText(BA.ObjectToCharSequence("usuario_db2"));
mostCurrent._puerto.setText(BA.ObjectToCharSequence("3306"));
_motordb(0);
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("solvonor.php"));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(""));
_sistemaonoff();
 break; }
case 2: {
mostCurrent._host1.setText(BA.ObjectToCharSequence("192.168.1.10"));
mostCurrent._user.setText(BA.ObjectToCharSequence("root"));
mostCurrent._password.setText(BA.ObjectToCharSequence("DB_PASSWORD_LOCAL"));
mostCurrent._database.setText(BA.ObjectToCharSequence("ab"));
mostCurrent._puerto.setText(BA.ObjectToCharSequence("3306"));
_motordb(0);
mostCurrent._phpfiletxt.setText(BA.ObjectToCharSequence("torneo.php"));
mostCurrent._servertxt.setText(BA.ObjectToCharSequence(""));
_sistemaonoff();
 break; }
default:
 break;
}
return "";
}
/**
 * The SQL Server instance name field and its label are shown only when MySQL is not checked.
 */
public static String  _sistemaonoff() throws Exception{
if (mostCurrent._mysql.getChecked()) { 
mostCurrent._lsrv.setVisible(false);
mostCurrent._servertxt.setVisible(false);
 }else {
mostCurrent._lsrv.setVisible(true);
mostCurrent._servertxt.setVisible(true);
 }
return "";
}
public static String  _sqlsrv_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._sqlsrv.getChecked()) { 
_cargarmbd(1);
 }else {
_cargarmbd(0);
 }
return "";
}
/**
 * Same path as the Back key: it saves if changed, then closes.
 */
public static String  _volver_click() throws Exception{
_salir_click();
return "";
}
}
