/*
 * Shows one product picked on another screen (cotizar._producto) and lets the user choose
 * instalments, quantity, discount and wheel alignment, then saves the choice as a quote line.
 * Every database read or write is an HTTP job posted to main._phpfile. Each job carries an action,
 * SQL text, the credentials read from the local SQLite ajustes row and server identifiers, and is
 * awaited with Wait For inside a resumable state machine. Activity creation reads the settings,
 * then Llenar_Combos fills the spinners and loads the alignment and discount values, then chains
 * into Leer_Producto, which fills the labels and the payment-plan grid and ends with _calcular.
 * Every spinner change reruns _calcular over shared static price fields. BtnAceptar inserts the
 * line under the next quote number and closes the screen, while the side menu edits the alignment
 * prices and discount percentage through update requests.
 */
package Solvonor.mg;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;

import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACSpinnerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class agregar_items extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground; the static event subs reach every view through it, and onPause
	 * clears it when the activity really pauses.
	 */
	public static agregar_items mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width, so afterFirstLayout runs at most
	 * once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised, and passed to it as
	 * FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA shared by all instances; built by the first onCreate and kept for the life
	 * of the process.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so a later onCreate can finish it
     * and keep a single live copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Entries collected by addMenuItem during activity_create and turned into real menu items in
     * onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Local SQLite database whose ajustes row supplies the server credentials.
     */
    public static SQL _sql1 = null;
    public static stringfunctions _sf = null;
    /**
     * Connection fields read from SQLite by _leer_ajustes_sqlite and sent with every HTTP request.
     */
    public static String _host = "";
    public static String _user = "";
    public static String _password = "";
    public static String _database = "";
    /**
     * SQL text and action of the request being built; each resumable sub overwrites them just
     * before starting a job, so they only describe the latest request.
     */
    public static String _sql = "";
    public static String _accion = "";
    /**
     * Row height in pixels for the payment-plan grid, set to 30dip in activity_create.
     */
    public static int _gridh = 0;
    /**
     * Price state shared by _calcular and the resumable subs: _preciounitario is the list price
     * from the server, _precio the per-unit price after discount, interest and alignment, _total
     * the line total and _dctoimp the discount amount.
     */
    public static double _precio = 0.0;
    public static double _total = 0.0;
    public static double _dctoimp = 0.0;
    public static double _preciounitario = 0.0;
    /**
     * _dctovig is the discount percentage loaded from the server; _dctopor is the one applied,
     * either 0 or _dctovig depending on the discount spinner.
     */
    public static double _dctovig = 0.0;
    public static double _dctopor = 0.0;
    /**
     * Brand, model and picture name of the loaded product, kept for the insert in BtnAceptar.
     */
    public static String _txmarca = "";
    public static String _txmodelo = "";
    public static String _txpic = "";
    /**
     * Alignment prices, added once to the line total when the alignment spinner shows Auto or
     * Camioneta.
     */
    public static double _alineacionauto = 0.0;
    public static double _alineacioncamioneta = 0.0;
    /**
     * Which value the edit panel changes: 1 car alignment, 2 pickup alignment, 3 discount
     * percentage, 0 none chosen yet.
     */
    public static int _opcion_cambio = 0;
    public Common __c = null;
    /**
     * Interest percentages in the same order as the items of _spcuotas, so a spinner index picks
     * its rate in _calcular.
     */
    public List _lpinteres = null;
    public ButtonWrapper _volver = null;
    public ButtonWrapper _header = null;
    public ButtonWrapper _btnaceptar = null;
    public LabelWrapper _lbmarca = null;
    public LabelWrapper _lbdescripcion = null;
    public LabelWrapper _lbprecio = null;
    /**
     * Payment-plan grid: a header row, a single-payment row, then one row per plan returned from
     * maefpa.
     */
    public customlistview _grilla2 = null;
    /**
     * Labels of the grid row last loaded by _createlistitem; each call rebinds them to the newest
     * row.
     */
    public LabelWrapper _lbnom = null;
    public LabelWrapper _lbcuo = null;
    public LabelWrapper _lbtot = null;
    public PanelWrapper _panel1 = null;
    public B4XViewWrapper _imgcontactos = null;
    public ImageViewWrapper _imageview1 = null;
    public PanelWrapper _panel2 = null;
    public LabelWrapper _lbcuot = null;
    public ACSpinnerWrapper _spcuotas = null;
    public ACSpinnerWrapper _spcant = null;
    public ACSpinnerWrapper _spdct = null;
    public ACSpinnerWrapper _spali = null;
    public PanelWrapper _panel4 = null;
    /**
     * Edit box inside _panel4 where a new alignment price or discount percentage is typed.
     */
    public ACEditTextWrapper _al_precio = null;
    /**
     * Side menu opened by the options button; its items return 1, 2 or 3 to _slidemenu_click.
     */
    public slidemenu _sm = null;
    public ButtonWrapper _opciones = null;
    public ButtonWrapper _al_cancelar = null;
    public ButtonWrapper _al_aceptar = null;
    public LabelWrapper _label3 = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public cotizar _cotizar = null;
    public presupuestos _presupuestos = null;
    public catalogo _catalogo = null;
    public ajustes _ajustes = null;
    public bateria _bateria = null;
    public acercade _acercade = null;
    public mantenimiento _mantenimiento = null;
    public mensajes _mensajes = null;
    public starter _starter = null;
    public verfoto _verfoto = null;
    public httputils2service _httputils2service = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Becomes current at once so WaitForLayout and afterFirstLayout act on this instance.
        mostCurrent = this;
		// The first instance in the process builds the shared BA and sets the device scale; later
		// ones instead finish an earlier instance that paused without finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Solvonor.mg", "Solvonor.mg.agregar_items");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (agregar_items).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has raised activity_create, so events wait
        // for the layout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the previous activity BA until the new one is built after layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable is handed to the starter helper; only when startFromActivity returns true
        // is it also posted to run after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the handler every 5 ms until the root layout has a width, then fixes its size in the
	 * layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not finished, so loading the designer
			// layout now would size it wrongly; the check is simply retried.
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
	 * Builds the activity BA, runs the global initialisers, raises activity_create with isFirst
	 * and then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while layout was pending; this one then does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Solvonor.mg", "Solvonor.mg.agregar_items");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets view id numbering before this instance loads its layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised and the activity wrapper is rebound
        // before the usual create path.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Solvonor.mg.agregar_items", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs main's initializeProcessGlobals by reflection, then resets this activity's globals
        // and view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (agregar_items) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this instance or let another become current; resume is
		// then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (agregar_items) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt so items added during activity_create
        // appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// Created lazily; stays null when activity_create adds no menu items, which makes
		// onCreateOptionsMenu return false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; the
            // calls go through reflection and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;     
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 asks Android to show the item in the action bar when there is
				        // room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
			}
			// Click events are named after the item's event name in lower case plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button raises activity_actionbarhomeclick; every other item goes to
        // the default handling.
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
       // Raised only when the sub exists, so no event is queued for nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as sender and always reports the click as
	 * handled.
	 */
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
		return agregar_items.class;
	}
	/**
	 * Cached subExists answers, looked up on the first key event of each kind.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later the back key is handled in a later handler message and reported as
		// consumed at once; other keys run inline and reach Android only when the sub returns
		// false.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		/**
		 * A null or true result from activity_keypress consumes the key; false on the back key
		 * finishes the activity, and false on any other key lets Android handle it.
		 * _activity_keypress here always returns false, so back always ends with finish().
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key-down: a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent() in step with the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before layout finished, when there is no _activity yet, or on a stale instance
        // raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (agregar_items) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (agregar_items) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the process paused and clears mostCurrent, so the static subs must
        // not touch views until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only backgrounded is remembered so that a new onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is never the one a later onCreate should finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Reclaims mostCurrent, which onPause cleared.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next handler turn, but only if the instance it was made for is
     * still current.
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
            BA.LogInfo("** Activity (agregar_items) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first; the hook receives only the two codes, not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which recreates the view wrappers and resets the prices.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, with True when its grant result is
        // 0, Android's PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Any failure in the reflective call is rethrown unchecked and stops activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

// Resumable subs run as state machines: each Wait For returns and execution resumes at the next state.
public static class ResumableSub_Llenar_Combos extends BA.ResumableSub {

/**
 * _llenar_combos passes null as parent; every field reached through it is static, so Java resolves
 * them without dereferencing the null reference.
 */
public ResumableSub_Llenar_Combos(agregar_items parent) {
this.parent = parent;
}
agregar_items parent;
/**
 * Bounds and steps of the four loops; each runs while _i is not above its limit for a positive
 * step.
 */
int limit19;
int step19;
int limit30;
int step30;
int limit57;
int step57;
int limit80;
int step80;
int limit103;
int step103;
/**
 * Job of the request in flight; replaced by result[0] when its jobdone arrives and released before
 * the next request starts.
 */
httpjob _job = null;
String _res = "";
JSONParser _parser = null;
List _resultado = null;
int _i = 0;
Map _campo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// First request: all payment plans ordered by instalment count.
case 0:
this.state = 1;
parent.mostCurrent._accion = "select";
parent.mostCurrent._sql = "SELECT * FROM maefpa ORDER BY fpacuo";
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
// WaitFor registers this sub for the job's jobdone and returns; on resume, state 53 stores the
// finished job from result[0] and moves to state 1.
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 53;
return;

case 1:
this.state = 12;
// The spinner and interest list are rebuilt only when the job succeeded and _vvv7 of the response
// text is above zero; otherwise the states jump to 12 and both keep their previous contents.
if (_job._success) {
if (parent.mostCurrent._sf._vvv7(_job._getstring())>0) {
this.state = 3;
}
}
break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
// _lpinteres is rebuilt alongside the spinner so index i in both refers to the same plan.
parent.mostCurrent._lpinteres = new List();
parent.mostCurrent._lpinteres.Initialize();
parent.mostCurrent._spcuotas.Clear();
parent.mostCurrent._spcuotas.setPrompt(BA.ObjectToCharSequence("CUOTAS"));
break;

case 4:
this.state = 11;
if (_resultado.getSize()>0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
step19 = 1;
// Runs _i from 0 to size - 1: with three rows, states 54, 9 and 55 repeat for _i = 0, 1, 2 and
// leave to state 10 when _i reaches 3.
limit19 = _resultado.getSize()-1;
_i = 0;
this.state = 54;
break;

case 9:
this.state = 55;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
// The spinner shows fpacuo and the list stores fpaint at the same position.
parent.mostCurrent._spcuotas.Add(BA.ObjectToCharSequence(_campo.Get("fpacuo")));
parent.mostCurrent._lpinteres.Add(_campo.Get("fpaint"));
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
// From here on the chain runs whatever the outcome of the plans request; the quantity spinner is
// always refilled.
_job._release();
parent.mostCurrent._spcant.Clear();
parent.mostCurrent._spcant.setPrompt(BA.ObjectToCharSequence("Cantidad"));
break;

case 13:
this.state = 16;
step30 = 1;
// Inclusive bound, so states 56, 15 and 57 add the quantities 1, 2, 3, 4, 5 and 6.
limit30 = 6;
_i = 1;
this.state = 56;
break;

case 15:
this.state = 57;
parent.mostCurrent._spcant.Add(BA.ObjectToCharSequence(_i));
break;

case 16:
this.state = 17;
parent.mostCurrent._spdct.Clear();
parent.mostCurrent._spdct.setPrompt(BA.ObjectToCharSequence("Descuento"));
// Item texts matter: _spdct_itemclick compares SI and NO, and _calcular and BtnAceptar compare
// Auto and Camioneta.
parent.mostCurrent._spdct.Add(BA.ObjectToCharSequence("NO"));
parent.mostCurrent._spdct.Add(BA.ObjectToCharSequence("SI"));
parent.mostCurrent._spali.Clear();
parent.mostCurrent._spali.setPrompt(BA.ObjectToCharSequence("Alineación"));
parent.mostCurrent._spali.Add(BA.ObjectToCharSequence("NO"));
parent.mostCurrent._spali.Add(BA.ObjectToCharSequence("Auto"));
parent.mostCurrent._spali.Add(BA.ObjectToCharSequence("Camioneta"));
parent.mostCurrent._accion = "select";
parent.mostCurrent._sql = "SELECT propve FROM maepro where proart = 'ALINEACION'";
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
// Reset before waiting, so a failed or empty answer leaves the car alignment price at 0.
parent._alineacionauto = 0.0;
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 58;
return;

case 17:
this.state = 28;
if (_job._success) {
if (parent.mostCurrent._sf._vvv7(_job._getstring())>0) {
this.state = 19;
}
}
break;

case 19:
this.state = 20;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
break;

case 20:
this.state = 27;
if (_resultado.getSize()>0) {
this.state = 22;
}
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
step57 = 1;
limit57 = _resultado.getSize()-1;
_i = 0;
this.state = 59;
break;

case 25:
this.state = 60;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
// With several rows the last row's propve wins.
parent._alineacionauto = BA.ObjectToNumber(_campo.Get("propve"));
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 29;
_job._release();
parent.mostCurrent._accion = "select";
// Same pattern for the pickup alignment price under proart ALINEACIONC.
parent.mostCurrent._sql = "SELECT propve FROM maepro where proart = 'ALINEACIONC'";
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
// Reset before waiting, so a failed or empty answer leaves the pickup alignment price at 0.
parent._alineacioncamioneta = 0.0;
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 61;
return;

case 29:
this.state = 40;
if (_job._success) {
if (parent.mostCurrent._sf._vvv7(_job._getstring())>0) {
this.state = 31;
}
}
break;

case 31:
this.state = 32;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
break;

case 32:
this.state = 39;
if (_resultado.getSize()>0) {
this.state = 34;
}
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 38;
step80 = 1;
limit80 = _resultado.getSize()-1;
_i = 0;
this.state = 62;
break;

case 37:
this.state = 63;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
parent._alineacioncamioneta = BA.ObjectToNumber(_campo.Get("propve"));
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 41;
_job._release();
parent.mostCurrent._accion = "select";
// Same pattern for the discount percentage under proart DESCUENTO.
parent.mostCurrent._sql = "SELECT propve FROM maepro where proart = 'DESCUENTO'";
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
parent._dctovig = 0.0;
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 64;
return;

case 41:
this.state = 52;
if (_job._success) {
if (parent.mostCurrent._sf._vvv7(_job._getstring())>0) {
this.state = 43;
}
}
break;

case 43:
this.state = 44;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
break;

case 44:
this.state = 51;
if (_resultado.getSize()>0) {
this.state = 46;
}
break;

case 46:
this.state = 47;
break;

case 47:
this.state = 50;
step103 = 1;
limit103 = _resultado.getSize()-1;
_i = 0;
this.state = 65;
break;

case 49:
this.state = 66;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
parent._dctovig = BA.ObjectToNumber(_campo.Get("propve"));
// Loading the server percentage does not apply it; _dctopor stays 0 until SI is chosen in the
// discount spinner.
parent._dctopor = 0.0;
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 52;
break;

case 52:
this.state = -1;
_job._release();
// The product is read only after all spinners and values are loaded, because Leer_Producto ends
// with _calcular, which needs the spinners and _lpinteres filled.
_leer_producto(parent.mostCurrent._cotizar._producto);
break;

case 53:
this.state = 1;
_job = (httpjob) result[0];
break;

case 54:
this.state = 10;
// Loop test for the plans loop; once _i passes limit19 the machine goes to state 10.
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 9;
break;

case 55:
this.state = 54;
_i = _i + step19;
break;

case 56:
this.state = 16;
if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) this.state = 15;
break;

case 57:
this.state = 56;
_i = _i + step30;
break;

case 58:
this.state = 17;
_job = (httpjob) result[0];
break;

case 59:
this.state = 26;
if ((step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57)) this.state = 25;
break;

case 60:
this.state = 59;
_i = _i + step57;
break;

case 61:
this.state = 29;
_job = (httpjob) result[0];
break;

case 62:
this.state = 38;
if ((step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80)) this.state = 37;
break;

case 63:
this.state = 62;
_i = _i + step80;
break;

case 64:
this.state = 41;
_job = (httpjob) result[0];
break;

case 65:
this.state = 50;
if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 49;
break;

case 66:
this.state = 65;
_i = _i + step103;
break;

default:
break;
            }
        }
    }
}
public static class ResumableSub_Leer_Producto extends BA.ResumableSub {

/**
 * Parent is null here too and only static fields are reached through it; _codigo is the product
 * code to load.
 */
public ResumableSub_Leer_Producto(agregar_items parent,long _codigo) {
this.parent = parent;
this._codigo = _codigo;
}
agregar_items parent;
long _codigo;
int limit97;
int step97;
httpjob _job = null;
String _res = "";
JSONParser _parser = null;
List _resultado = null;
Map _campo = null;
double _ticu = 0;
int _tcuo = 0;
String _link = "";
String _col1 = "";
String _col3 = "";
String _col4 = "";
double _interes = 0;
double _cuota = 0;
int _cuotas = 0;
int _item = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_job = new httpjob();
parent.mostCurrent._accion = "select";
parent.mostCurrent._sql = "SELECT *, marnom ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"FROM maepro ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"left join maemar on promar = marcod ";
// The product code goes into the SQL as a number; the join supplies marnom, the brand name.
parent.mostCurrent._sql = parent.mostCurrent._sql+"where procod = "+BA.NumberToString(_codigo);
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 49;
return;

case 1:
this.state = 32;
if (_job._success) {
if (parent.mostCurrent._sf._vvv7(_job._getstring())>0) {
this.state = 3;
}
}
break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
break;

case 4:
this.state = 31;
if (_resultado.getSize()>0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_campo = new Map();
parent.mostCurrent._precio = 0.0;
// Only the first returned row is used.
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(0));
parent.mostCurrent._lbmarca.setText(BA.ObjectToCharSequence(BA.ObjectToString(_campo.Get("marnom"))+" - "+BA.ObjectToString(_campo.Get("promdl"))));
parent.mostCurrent._txmarca = BA.ObjectToString(_campo.Get("marnom"));
parent.mostCurrent._txpic = BA.ObjectToString(_campo.Get("propic"));
parent.mostCurrent._txmodelo = BA.ObjectToString(_campo.Get("promdl"));
parent.mostCurrent._lbdescripcion.setText(BA.ObjectToCharSequence(_campo.Get("prodes")));
break;

case 7:
// listavigente 0 selects propve as the unit price; any other value selects propdi.
if (parent.mostCurrent._main._listavigente==0) {
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
parent._preciounitario = BA.ObjectToNumber(_campo.Get("propve"));
break;

case 11:
this.state = 12;
parent._preciounitario = BA.ObjectToNumber(_campo.Get("propdi"));
break;

case 12:
this.state = 13;
parent.mostCurrent._precio = parent._preciounitario;
parent.mostCurrent._lbprecio.setText(BA.ObjectToCharSequence("$ "+Common.NumberFormat2(parent.mostCurrent._precio,0,2,2,true)));
_ticu = 0;
_tcuo = 0;
break;

case 13:
// With no instalment selected the first estimate divides by 1; otherwise by the selected count, so
// price 1000 with 4 selected shows 250 per instalment.
if (parent.mostCurrent._spcuotas.getSelectedItem().equals("")) {
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
_tcuo = 1;
break;

case 17:
this.state = 18;
_tcuo = (int) (Double.parseDouble(parent.mostCurrent._spcuotas.getSelectedItem()));
break;

case 18:
this.state = 19;
_ticu = parent.mostCurrent._precio/_tcuo;
parent.mostCurrent._lbcuot.setText(BA.ObjectToCharSequence("$ "+Common.NumberFormat2(_ticu,0,2,2,true)));
break;

case 19:
// prostk equal to s colours both price labels blue; any other value colours them red.
if (_campo.Get("prostk").equals("s")) {
this.state = 21;
}else {
this.state = 23;
}
break;

case 21:
this.state = 24;
parent.mostCurrent._lbprecio.setTextColor(Colors.Blue);
parent.mostCurrent._lbcuot.setTextColor(Colors.Blue);
break;

case 23:
this.state = 24;
parent.mostCurrent._lbprecio.setTextColor(Colors.Red);
parent.mostCurrent._lbcuot.setTextColor(Colors.Red);
break;

case 24:
this.state = 25;
_link = "";
// The picture URL is built from the settings host and the propic file name.
_link = "http://"+parent.mostCurrent._host+"/admin/_lib/file/img/"+BA.ObjectToString(_campo.Get("propic"));
break;

case 25:
// Download the product picture when there is one, otherwise show the bundled logo
if (parent.mostCurrent._sf._vvv7(BA.ObjectToString(_campo.Get("propic")))>0) {
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 30;
// Each download is its own resumable sub that returns at its Wait For, so both run while this sub
// goes on to the plans request.
_downloadimage(_link,(ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) parent.mostCurrent._imgcontactos.getObject()));
_downloadimage(_link,parent.mostCurrent._imageview1);
break;

case 29:
this.state = 30;
// Without a picture name, the asset logo is drawn into both views with corner radius 300.
_image_roundcorners((ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) parent.mostCurrent._imgcontactos.getObject()),File.getDirAssets(),"logo exa.png",300);
_image_roundcorners(parent.mostCurrent._imageview1,File.getDirAssets(),"logo exa.png",300);
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 33;
_job._release();
_job = new httpjob();
parent.mostCurrent._accion = "select";
// Second request: every plan with fpacod above 0, ordered by instalment count.
parent.mostCurrent._sql = "SELECT * ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"FROM maefpa ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"where fpacod > 0 ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"ORDER BY fpacuo";
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 50;
return;

case 33:
this.state = 48;
if (_job._success) {
if (parent.mostCurrent._sf._vvv7(_job._getstring())>0) {
this.state = 35;
}
}
break;

case 35:
this.state = 36;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
// The grid is cleared only when the plans arrive; a failed request leaves the old rows.
parent.mostCurrent._grilla2._clear();
_col1 = "";
_col3 = "";
_col4 = "";
_interes = 0;
_cuota = 0;
_cuotas = 0;
_item = 0;
break;

case 36:
this.state = 39;
if (_resultado.getSize()>0) {
this.state = 38;
}
break;

case 38:
this.state = 39;
// The header row is added first, and its labels are restyled right after, which works because
// _createlistitem has just bound _lbnom, _lbcuo and _lbtot to this row.
parent.mostCurrent._grilla2._add(_createlistitem("Plan de pago","Cuota","Importe total",parent.mostCurrent._grilla2._asview().getWidth(),parent._gridh),Common.DipToCurrent(40),0);
parent.mostCurrent._lbnom.setTextColor(Colors.RGB(0,150,136));
parent.mostCurrent._lbcuo.setTextColor(Colors.RGB(0,150,136));
parent.mostCurrent._lbtot.setTextColor(Colors.RGB(0,150,136));
parent.mostCurrent._lbnom.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
parent.mostCurrent._lbcuo.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
parent.mostCurrent._lbtot.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
break;

case 39:
this.state = 40;
// Single-payment row at the plain price, with value 0 in the grid.
_col1 = "1 Cuota";
parent._total = parent.mostCurrent._precio;
_cuota = parent.mostCurrent._precio;
_col3 = "$ "+Common.NumberFormat2(_cuota,0,2,2,true);
_col4 = "$ "+Common.NumberFormat2(parent._total,0,2,2,true);
_item = 0;
parent.mostCurrent._grilla2._add(_createlistitem(_col1,_col3,_col4,parent.mostCurrent._grilla2._asview().getWidth(),parent._gridh),Common.DipToCurrent(40),_item);
break;

case 40:
this.state = 47;
if (_resultado.getSize()>0) {
this.state = 42;
}
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 46;
step97 = 1;
limit97 = _resultado.getSize()-1;
_i = 0;
this.state = 51;
break;

case 45:
this.state = 52;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
_col1 = BA.ObjectToString(_campo.Get("fpanom"));
_interes = BA.ObjectToNumber(_campo.Get("fpaint"));
_cuotas = (int) BA.ObjectToNumber(_campo.Get("fpacuo"));
// The plan total adds the interest once: price 1000 with fpaint 20 gives 1200, and fpacuo 3 gives
// instalments of 400.
parent._total = parent.mostCurrent._precio+parent.mostCurrent._precio*_interes/100.0;
_cuota = parent._total/_cuotas;
_col3 = "$ "+Common.NumberFormat2(_cuota,0,2,2,true);
_col4 = "$ "+Common.NumberFormat2(parent._total,0,2,2,true);
// Row values count up from 1 after the single-payment row.
_item = _item+1;
parent.mostCurrent._grilla2._add(_createlistitem(_col1,_col3,_col4,parent.mostCurrent._grilla2._asview().getWidth(),parent._gridh),Common.DipToCurrent(40),_item);
break;

case 46:
this.state = 47;
break;

case 47:
this.state = 48;
break;

case 48:
this.state = -1;
_job._release();
// _calcular then overwrites the price labels with the figures for the current spinner choices.
_calcular();
break;

case 49:
this.state = 1;
_job = (httpjob) result[0];
break;

case 50:
this.state = 33;
_job = (httpjob) result[0];
break;

case 51:
this.state = 46;
if ((step97 > 0 && _i <= limit97) || (step97 < 0 && _i >= limit97)) this.state = 45;
break;

case 52:
this.state = 51;
_i = _i + step97;
break;

default:
break;
            }
        }
    }
}
public static class ResumableSub_DownloadImage extends BA.ResumableSub {

/**
 * Downloads _link and draws it into _img, scaled to the view's current width and height with
 * corner radius 90. On failure the view keeps its image, and the job is released in both cases.
 */
public ResumableSub_DownloadImage(agregar_items parent,String _link,ImageViewWrapper _img) {
this.parent = parent;
this._link = _link;
this._img = _img;
}
agregar_items parent;
String _link;
ImageViewWrapper _img;
httpjob _j = null;
CanvasWrapper.BitmapWrapper _b = null;
RSImageEffects _rsie = null;
RSImageProcessing _rsip = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(parent.processBA,"",agregar_items.getObject());
_j._download(_link);
Common.WaitFor("jobdone", parent.processBA, this, _j);
this.state = 5;
return;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_b = new CanvasWrapper.BitmapWrapper();
_rsie = new RSImageEffects();
_rsip = new RSImageProcessing();
_rsip.Initialize();
_b = _j._getbitmap();
// Scaling uses the view's current width and height, so the view must already be laid out; true
// asks for filtered scaling.
_b = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _rsip.createScaledBitmap(_b.getObject(),_img.getWidth(),_img.getHeight(),true));
_img.setBitmap(_rsie.RoundCorner(_b.getObject(),90.0F));
break;

case 4:
this.state = -1;
_j._release();
break;

case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

default:
break;
            }
        }
    }
}
public static class ResumableSub_al_aceptar_Click extends BA.ResumableSub {

/**
 * Saves the value typed in _panel4 for the setting chosen by _opcion_cambio, both in the static
 * field and with an update on the server.
 */
public ResumableSub_al_aceptar_Click(agregar_items parent) {
this.parent = parent;
}
agregar_items parent;
httpjob _job = null;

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
this.state = 8;
// 1, 2 and 3 come from _slidemenu_click; any other value skips the parse and goes straight to
// state 8.
switch (parent._opcion_cambio) {
case 1:
this.state = 3;
break;
case 2:
this.state = 5;
break;
case 3:
this.state = 7;
break;
default:
break;
}
break;

case 3:
this.state = 8;
// Text that is not a number makes Double.parseDouble throw here, before the panel is hidden or any
// request is sent.
parent._alineacionauto = Double.parseDouble(parent.mostCurrent._al_precio.getText());
parent.mostCurrent._sql = "update maepro set propve = "+parent.mostCurrent._al_precio.getText()+" where proart = 'ALINEACION'";
break;

case 5:
this.state = 8;
parent._alineacioncamioneta = Double.parseDouble(parent.mostCurrent._al_precio.getText());
parent.mostCurrent._sql = "update maepro set propve = "+parent.mostCurrent._al_precio.getText()+" where proart = 'ALINEACIONC'";
break;

case 7:
this.state = 8;
parent._dctovig = Double.parseDouble(parent.mostCurrent._al_precio.getText());
parent.mostCurrent._sql = "update maepro set propve = "+parent.mostCurrent._al_precio.getText()+" where proart = 'DESCUENTO'";
break;

case 8:
this.state = 9;
// noselect is the action for a statement without a result set; the panel closes before the reply
// arrives.
parent.mostCurrent._accion = "noselect";
parent.mostCurrent._panel4.setVisible(false);
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 13;
return;

case 9:
this.state = 12;
// Success and failure both end by releasing the job; the totals on screen change only at the next
// _calcular.
if (_job._success) {
this.state = 11;
}
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
_job._release();
break;

case 13:
this.state = 9;
_job = (httpjob) result[0];
break;

default:
break;
            }
        }
    }
}
public static class ResumableSub_BtnAceptar_Click extends BA.ResumableSub {

/**
 * Builds a quote line from the screen state, inserts it into movdpr, then closes the activity.
 */
public ResumableSub_BtnAceptar_Click(agregar_items parent) {
this.parent = parent;
}
agregar_items parent;
String _fec = "";
String _num = "";
long _pro = 0L;
String _mar = "";
String _des = "";
int _can = 0;
int _cuo = 0;
double _pve = 0;
double _tot = 0;
int _sit = 0;
httpjob _job = null;
String _res = "";
JSONParser _parser = null;
List _resultado = null;
Map _campo = null;
double _ali = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_fec = "";
_num = "";
_pro = 0L;
_mar = "";
_des = "";
_can = 0;
_cuo = 0;
_pve = 0;
_tot = 0;
_sit = 0;
parent.mostCurrent._accion = "select";
// Reads the newest quote number as the highest prenum.
parent.mostCurrent._sql = "SELECT prenum FROM movpre order by prenum desc limit 1";
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 21;
return;

case 1:
this.state = 8;
if (_job._success) {
if (parent.mostCurrent._sf._vvv7(_job._getstring())>0) {
this.state = 3;
}
}
break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
// A successful answer with no rows leaves the number as 1, unpadded; a failed request leaves it
// empty.
_num = BA.NumberToString(1);
break;

case 4:
this.state = 7;
if (_resultado.getSize()>0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// Next quote number: last one plus one, zero-padded to 6 digits
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(0));
_num = BA.NumberToString(BA.ObjectToNumber(_campo.Get("prenum"))+1.0);
_num = _fnce(_num,6);
break;

case 7:
this.state = 8;
break;

case 8:
this.state = 9;
_job._release();
_ali = 0;
break;

case 9:
this.state = 16;
// switchObjectToInt gives 0 for Auto, 1 for Camioneta and -1 for anything else, which goes to
// default with no alignment.
switch (BA.switchObjectToInt(parent.mostCurrent._spali.getSelectedItem(),"Auto","Camioneta")) {
case 0:
this.state = 11;
break;
case 1:
this.state = 13;
break;
default:
this.state = 15;
break;
}
break;

case 11:
this.state = 16;
_ali = parent._alineacionauto;
break;

case 13:
this.state = 16;
_ali = parent._alineacioncamioneta;
break;

case 15:
this.state = 16;
_ali = 0.0;
break;

case 16:
this.state = 17;
// The date is written as yyyy-MM-dd for dprfec; this changes the process-wide DateTime date
// format.
DateTime.setDateFormat("yyyy-MM-dd");
_fec = DateTime.Date(DateTime.getNow());
_mar = parent.mostCurrent._txmarca+" - "+parent.mostCurrent._txmodelo;
_des = parent.mostCurrent._lbdescripcion.getText();
_pro = parent.mostCurrent._cotizar._producto;
// Quantity and instalments come from the spinner texts; an empty selection makes parseDouble
// throw.
_can = (int) (Double.parseDouble(parent.mostCurrent._spcant.getSelectedItem()));
_cuo = (int) (Double.parseDouble(parent.mostCurrent._spcuotas.getSelectedItem()));
// _pve and _tot are whatever the last _calcular left, with discount, interest and alignment
// included.
_pve = parent.mostCurrent._precio;
_tot = parent._total;
_sit = 0;
parent.mostCurrent._sql = "INSERT INTO movdpr (dprfec, dprnum, dprpro, dprmar, dprdes, dprcan, dprcuo, dprpve, dprtot, dprpic, dprsit, dprali";
parent.mostCurrent._sql = parent.mostCurrent._sql+") VALUES (";
// Text values are quoted literals, so single quotes inside them are doubled
parent.mostCurrent._sql = parent.mostCurrent._sql+"'"+_fec+"', '"+_num+"', '"+BA.NumberToString(_pro)+"', '"+_mar.replace("'", "''")+"', ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"'"+_des.replace("'", "''")+"', '"+BA.NumberToString(_can)+"', '"+BA.NumberToString(_cuo)+"', '"+BA.NumberToString(_pve)+"', ";
// dprsit and dprali are written as bare numbers; _sit is always 0 here.
parent.mostCurrent._sql = parent.mostCurrent._sql+"'"+BA.NumberToString(_tot)+"', '"+parent.mostCurrent._txpic.replace("'", "''")+"', "+BA.NumberToString(_sit)+", "+BA.NumberToString(_ali)+")";
parent.mostCurrent._accion = "noselect";
_job = new httpjob();
_job._initialize(parent.processBA,parent.mostCurrent._accion,agregar_items.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
Common.WaitFor("jobdone", parent.processBA, this, _job);
this.state = 22;
return;

case 17:
this.state = 20;
if (_job._success) {
this.state = 19;
}
break;

case 19:
this.state = 20;
break;

case 20:
this.state = -1;
_job._release();
// The activity closes whether or not the insert succeeded.
_salir_click();
break;

case 21:
this.state = 1;
_job = (httpjob) result[0];
break;

case 22:
this.state = 17;
_job = (httpjob) result[0];
break;

default:
break;
            }
        }
    }
}
/**
 * Loads the layout, opens the local database on the first run, builds the side menu, reads the
 * server settings and starts the loading chain.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Agregar_item",mostCurrent.activityBA);
mostCurrent._header.setText(BA.ObjectToCharSequence("Agregar cotización"));
_sf._initialize(processBA);
if (_firsttime) { 
// true lets SQL create solvonor.db in the internal folder when it is missing; later creations
// reuse the open _sql1.
_sql1.Initialize(File.getDirInternal(),"solvonor.db",true);
 };
// The side menu raises SlideMenu events; the item return values 1 to 3 are matched in
// _slidemenu_click.
mostCurrent._sm._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlideMenu",Common.DipToCurrent(67),Common.DipToCurrent(380));
mostCurrent._sm._additem("Precio de Alineación Auto",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),1);
mostCurrent._sm._additem("Precio de Alineación Camioneta",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),2);
mostCurrent._sm._additem("% de Descuento",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),3);
// Must run before _llenar_combos, because every request sends the host, user, password and
// database read here.
_leer_ajustes_sqlite();
_gridh = Common.DipToCurrent(30);
mostCurrent._grilla2._asview().setColor(Colors.White);
_llenar_combos();
return "";
}
/**
 * The back key leaves through _salir_click; returning false lets HandleKeyDelayed finish the
 * activity as well.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyEvent.KEYCODE_BACK) {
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
public static void  _al_aceptar_click() throws Exception{
// Runs until its first Wait For and returns; the rest continues when jobdone arrives.
ResumableSub_al_aceptar_Click rsub = new ResumableSub_al_aceptar_Click(null);
rsub.resume(processBA, null);
}
/**
 * Left empty; each job's jobdone is awaited by the resumable sub that started it.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _al_cancelar_click() throws Exception{
mostCurrent._panel4.setVisible(false);
return "";
}
public static void  _btnaceptar_click() throws Exception{
ResumableSub_BtnAceptar_Click rsub = new ResumableSub_BtnAceptar_Click(null);
rsub.resume(processBA, null);
}
public static String  _btncancelar_click() throws Exception{
_salir_click();
return "";
}
/**
 * Recomputes everything from _preciounitario, so repeated calls never compound. Unit 1000 with
 * discount 10 gives 900, interest 20 gives 1080 per unit, quantity 2 gives 2160, Auto alignment 50
 * gives 2210 with a per-unit 1105, and 3 instalments show 736.67 each.
 */
public static String  _calcular() throws Exception{
int _can = 0;
double _dct = 0;
double _int = 0;
int _cuo = 0;
double _ticu = 0;
_can = (int) (Double.parseDouble(mostCurrent._spcant.getSelectedItem()));
_dct = _dctopor;
_precio = _preciounitario;
_dctoimp = _precio*_dct/(double)100;
// The rate is taken by spinner index, relying on _lpinteres matching _spcuotas, so an instalment
// item must be selected.
_int = BA.ObjectToNumber(mostCurrent._lpinteres.Get(mostCurrent._spcuotas.getSelectedIndex()));
_precio = _precio-_dctoimp;
_precio = _precio+_precio*_int/(double)100;
_total = _precio*_can;
// Alignment is added once per line, not per unit, then spread back over the quantity into _precio.
if (mostCurrent._spali.getSelectedItem().equals("Auto")) { 
_total = _total+_alineacionauto;
_precio = _total/(double)_can;
 };
if (mostCurrent._spali.getSelectedItem().equals("Camioneta")) { 
_total = _total+_alineacioncamioneta;
_precio = _total/(double)_can;
 };
// The price label shows the line total, not the unit price.
mostCurrent._lbprecio.setText(BA.ObjectToCharSequence("$ "+Common.NumberFormat2(_total,0,2,2,true)));
_cuo = (int) (Double.parseDouble(mostCurrent._spcuotas.getSelectedItem()));
_ticu = _total/(double)_cuo;
mostCurrent._lbcuot.setText(BA.ObjectToCharSequence("$ "+Common.NumberFormat2(_ticu,0,2,2,true)));
return "";
}
/**
 * Builds a detached row panel: it joins the activity only so the layout loads at _ancho by
 * _altura, then is removed so the grid can adopt it.
 */
public static PanelWrapper  _createlistitem(String _nombre,String _cuota,String _total,int _ancho,int _altura) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),0,0,_ancho,_altura);
_p.LoadLayout("Agregar_Items_1",mostCurrent.activityBA);
_p.RemoveView();
// These fields now point at the labels of the row just loaded.
mostCurrent._lbnom.setText(BA.ObjectToCharSequence(_nombre));
mostCurrent._lbcuo.setText(BA.ObjectToCharSequence(_cuota));
mostCurrent._lbtot.setText(BA.ObjectToCharSequence(_total));
return _p;
}
public static void  _downloadimage(String _link,ImageViewWrapper _img) throws Exception{
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(null,_link,_img);
rsub.resume(processBA, null);
}
/**
 * For example, "42" with largo 6 becomes "000042".
 */
public static String  _fnce(String _texto,int _largo) throws Exception{
// Left-pads the text with zeros and keeps the last "largo" characters
return _sf._vvvvv7(_sf._vvvvv6("0",_largo)+_texto,_largo);
}
/**
 * Runs before activity_create of every instance: recreates the view wrappers and resets prices,
 * while _sql1 and _sf are kept because they are process globals.
 */
public static String  _globals() throws Exception{
_host = "";
_user = "";
_password = "";
_database = "";
_sql = "";
_accion = "";
_gridh = 0;
mostCurrent._lpinteres = new List();
mostCurrent._volver = new ButtonWrapper();
mostCurrent._header = new ButtonWrapper();
mostCurrent._btnaceptar = new ButtonWrapper();
mostCurrent._lbmarca = new LabelWrapper();
mostCurrent._lbdescripcion = new LabelWrapper();
mostCurrent._lbprecio = new LabelWrapper();
mostCurrent._grilla2 = new customlistview();
mostCurrent._lbnom = new LabelWrapper();
mostCurrent._lbcuo = new LabelWrapper();
mostCurrent._lbtot = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
_precio = 0;
_total = 0;
_dctoimp = 0;
_preciounitario = 0;
_dctovig = 0;
_dctopor = 0;
mostCurrent._imgcontactos = new B4XViewWrapper();
_txmarca = "";
_txmodelo = "";
_txpic = "";
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._lbcuot = new LabelWrapper();
mostCurrent._spcuotas = new ACSpinnerWrapper();
mostCurrent._spcant = new ACSpinnerWrapper();
mostCurrent._spdct = new ACSpinnerWrapper();
mostCurrent._spali = new ACSpinnerWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._al_precio = new ACEditTextWrapper();
_alineacionauto = 0;
_alineacioncamioneta = 0;
mostCurrent._sm = new slidemenu();
mostCurrent._opciones = new ButtonWrapper();
mostCurrent._al_cancelar = new ButtonWrapper();
mostCurrent._al_aceptar = new ButtonWrapper();
mostCurrent._label3 = new LabelWrapper();
_opcion_cambio = 0;
return "";
}
/**
 * Loads _filename sampled to at most the screen size, scales it to the view's size and draws it
 * with corner radius _roundpx.
 */
public static String  _image_roundcorners(ImageViewWrapper _img,String _dir,String _filename,int _roundpx) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
RSImageEffects _rsie = null;
CanvasWrapper.BitmapWrapper _b1 = null;
RSImageProcessing _rsip = null;
_bmp = new CanvasWrapper.BitmapWrapper();
_rsie = new RSImageEffects();
_rsip = new RSImageProcessing();
_rsip.Initialize();
_bmp = Common.LoadBitmapSample(_dir,_filename,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_b1 = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _rsip.createScaledBitmap(_bmp.getObject(),_img.getWidth(),_img.getHeight(),true)));
_img.setBitmap(_rsie.RoundCorner(_b1.getObject(),_roundpx));
return "";
}
/**
 * Tapping the large picture hides _panel2 again.
 */
public static String  _imageview1_click() throws Exception{
mostCurrent._panel2.setVisible(false);
return "";
}
/**
 * Tapping the small picture shows the large one in _panel2.
 */
public static String  _imgcontactos_click() throws Exception{
mostCurrent._panel2.setVisible(true);
return "";
}
/**
 * Expects the ajustes row with registro 1 to exist; only host, user, password and database are
 * kept, though more columns are read.
 */
public static String  _leer_ajustes_sqlite() throws Exception{
SQL.CursorWrapper _cur = null;
_cur = new SQL.CursorWrapper();
_sql = "SELECT organizacion, host, user, password, database, puerto, nombre, dni, modo, inactividad FROM ajustes where registro = 1";
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery(_sql));
// Moves to the first row; with no matching row the following GetString calls have nothing to read.
_cur.setPosition(0);
_host = _cur.GetString("host");
_user = _cur.GetString("user");
_password = _cur.GetString("password");
_database = _cur.GetString("database");
_cur.Close();
return "";
}
public static void  _leer_producto(long _codigo) throws Exception{
ResumableSub_Leer_Producto rsub = new ResumableSub_Leer_Producto(null,_codigo);
rsub.resume(processBA, null);
}
/**
 * Starts the chain: spinners, alignment and discount values, product, grid, then totals.
 */
public static void  _llenar_combos() throws Exception{
ResumableSub_Llenar_Combos rsub = new ResumableSub_Llenar_Combos(null);
rsub.resume(processBA, null);
}
public static String  _opciones_click() throws Exception{
mostCurrent._sm._show();
return "";
}
/**
 * Runs once per process: creates the SQLite wrapper and string helper shared by every instance.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_sf = new stringfunctions();
return "";
}
public static String  _salir_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the edit panel with the current value of the chosen setting and records the choice in
 * _opcion_cambio for _al_aceptar_click; values other than 1, 2 and 3 are ignored.
 */
public static String  _slidemenu_click(Object _opcion) throws Exception{
// switchObjectToInt maps 1, 2 and 3 to cases 0, 1 and 2.
switch (BA.switchObjectToInt(_opcion,1,2,3)) {
case 0: {
mostCurrent._panel4.setVisible(true);
mostCurrent._al_precio.setText(BA.ObjectToCharSequence(_alineacionauto));
mostCurrent._label3.setText(BA.ObjectToCharSequence("$ Alineación Auto:"));
_opcion_cambio = 1;
 break; }
case 1: {
mostCurrent._panel4.setVisible(true);
mostCurrent._al_precio.setText(BA.ObjectToCharSequence(_alineacioncamioneta));
mostCurrent._label3.setText(BA.ObjectToCharSequence("$ Alineación Camioneta:"));
_opcion_cambio = 2;
 break; }
case 2: {
mostCurrent._panel4.setVisible(true);
mostCurrent._al_precio.setText(BA.ObjectToCharSequence(_dctovig));
mostCurrent._label3.setText(BA.ObjectToCharSequence("% de Descuento:"));
_opcion_cambio = 3;
 break; }
default:
 break;
}
return "";
}
/**
 * Every spinner change recomputes the totals.
 */
public static String  _spali_itemclick(int _position,Object _value) throws Exception{
_calcular();
return "";
}
public static String  _spcant_itemclick(int _position,Object _value) throws Exception{
_calcular();
return "";
}
public static String  _spcuotas_itemclick(int _position,Object _value) throws Exception{
_calcular();
return "";
}
/**
 * SI applies the loaded percentage: with _dctovig 10 and unit price 1000 the discount is 100
 * before interest. Any other text keeps the current percentage.
 */
public static String  _spdct_itemclick(int _position,Object _value) throws Exception{
if (_value.equals("SI")) { 
_dctopor = _dctovig;};
if (_value.equals("NO")) { 
_dctopor = 0.0;};
_calcular();
return "";
}
public static String  _volver_click() throws Exception{
_salir_click();
return "";
}
}
