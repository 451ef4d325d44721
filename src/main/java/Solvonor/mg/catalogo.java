/*
 * Shows a product catalogue. On create it opens the local SQLite file, reads the server connection
 * settings from table ajustes and fetches the brand list through an HTTP job that posts an SQL
 * query to main's PHP endpoint. Choosing a brand in spmarcas and pressing btnbus fetches that
 * brand's products into grilla1, priced from the list chosen in main._listavigente. Both fetches
 * are resumable subs that return after starting the job and continue when jobdone delivers it. The
 * surrounding activity logic matches the other screens: one process BA, layout polling, a
 * per-instance BA, and lifecycle and key events forwarded to the runtime.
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

public class catalogo extends Activity implements B4AActivity{
	/**
	 * The instance script events act on; cleared on a real pause and restored in onResume.
	 */
	public static catalogo mostCurrent;
	static boolean afterFirstLayout;
    public static boolean dontPause;public static BA processBA;
    BALayout layout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Set when an instance pauses without finishing; the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is built only by the first creation in the process; later creations reuse it.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "Solvonor.mg", "Solvonor.mg.catalogo");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (catalogo).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // afterFirstLayout runs only once the layout has a measured width.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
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
	 * Ignored unless this is still the current instance; builds the instance BA before any script
	 * event runs.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Solvonor.mg", "Solvonor.mg.catalogo");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Solvonor.mg.catalogo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (catalogo) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which decides whether the SQLite file gets opened.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (catalogo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
	}
	/**
	 * Turns the items collected by addMenuItem into menu entries unless a hook builds the menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
        if (menuItems == null)
			return false;
        
        for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return catalogo.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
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
		/**
		 * Null or true consumes the key; false finishes on Back and otherwise passes the key on.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Pauses only the current, fully created instance; dontPause keeps it current and unpaused.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (catalogo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (catalogo) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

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
        // Skipped during creation, when afterFirstLayout raises the resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (catalogo) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission result is raised separately, granted when its code is 0.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One SQL handle for the whole process, opened only on the first creation; later instances reuse
 * it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Connection settings read by _leer_ajustes_sqlite and sent with every request. _sql and _accion
 * are scratch fields that both fetches overwrite.
 */
public static String _host = "";
public static String _user = "";
public static String _password = "";
public static String _database = "";
public static String _sql = "";
public static String _accion = "";
/**
 * Height of one product row in pixels, set from 60 dip in activity_create.
 */
public static int _gridh = 0;
/**
 * Brand codes in the same order as the spinner entries, so spinner index i maps to code i.
 */
public anywheresoftware.b4a.objects.collections.List _lpmarcas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _header = null;
public anywheresoftware.b4a.objects.ButtonWrapper _opciones = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmarcas = null;
public de.amberhome.objects.appcompat.ACSpinnerWrapper _spmarcas = null;
public Solvonor.mg.customlistview _grilla1 = null;
/**
 * Point at the labels of the row most recently built by _createlistitem.
 */
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public b4a.example.dateutils _dateutils = null;
public Solvonor.mg.main _main = null;
public Solvonor.mg.cotizar _cotizar = null;
public Solvonor.mg.presupuestos _presupuestos = null;
public Solvonor.mg.agregar_items _agregar_items = null;
public Solvonor.mg.ajustes _ajustes = null;
public Solvonor.mg.bateria _bateria = null;
public Solvonor.mg.acercade _acercade = null;
public Solvonor.mg.mantenimiento _mantenimiento = null;
public Solvonor.mg.mensajes _mensajes = null;
public Solvonor.mg.starter _starter = null;
public Solvonor.mg.verfoto _verfoto = null;
public Solvonor.mg.httputils2service _httputils2service = null;

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * The order matters. The database is opened before the settings are read from it, and the settings
 * are read before the brand request that uses them. The row height is converted to pixels before
 * any row exists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("catalogo",mostCurrent.activityBA);
// Only on the first creation in the process; the third argument asks for the file to be created if
// missing.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"solvonor.db",anywheresoftware.b4a.keywords.Common.True);
 };
_leer_ajustes_sqlite();
// 60 dip scaled to the screen, for example 120 pixels at density 2.
_gridh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
mostCurrent._header.setText(BA.ObjectToCharSequence("Cat\u00e1logo"));
// Returns as soon as the request is sent; the spinner stays empty until the job completes.
_cargar_marcas();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_salir_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the product listing for whatever brand the spinner shows.
 */
public static String  _btnbus_click() throws Exception{
_listar_productos();
return "";
}
/**
 * Runs the resumable sub up to its first wait and returns; the rest runs when jobdone arrives.
 */
public static void  _cargar_marcas() throws Exception{
ResumableSub_Cargar_Marcas rsub = new ResumableSub_Cargar_Marcas(null);
rsub.resume(processBA, null);
}
 // Fills spmarcas with the brands; _lpmarcas keeps their codes in the same order
public static class ResumableSub_Cargar_Marcas extends BA.ResumableSub {
public ResumableSub_Cargar_Marcas(Solvonor.mg.catalogo parent) {
this.parent = parent;
}
Solvonor.mg.catalogo parent;
httpjob _job = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _resultado = null;
anywheresoftware.b4a.objects.collections.Map _campo = null;
int _i = 0;

/**
 * State 0 sends the job, waits for jobdone and returns with state 3. The next call, with the
 * finished job in result[0], stores it in state 3 and falls through to state 1, which parses the
 * reply and ends at -1.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The same value is sent as the action parameter and used as the job's name.
_accion = "select";
_sql = "SELECT marcod, marnom FROM maemar ORDER BY marnom";
_job = new httpjob();
_job._initialize(processBA,_accion,catalogo.getObject());
// Parameters go as alternating name and value strings; the numeric sistema is turned into text
// first.
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
// Suspends this sub until jobdone is raised for this particular job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 3;
return;
case 3:
//C
this.state = 1;
_job = (httpjob) result[0];
;
if (true) break;

case 1:
//C
this.state = -1;
// A failed or empty reply leaves the spinner and codes unchanged; the job is released in either
// case.
if (_job._success && _job._getstring().length()>0) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_resultado = _parser.NextArray();
// Codes and spinner entries are rebuilt together so indexes stay aligned. For example, rows
// {marcod 7, marnom A} and {marcod 3, marnom B} give spinner A, B and codes 7, 3, so picking B
// selects code 3.
mostCurrent._lpmarcas = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lpmarcas.Initialize();
mostCurrent._spmarcas.Clear();
mostCurrent._spmarcas.setPrompt(BA.ObjectToCharSequence("MARCAS"));
// An empty array adds no brands and leaves the spinner with only its prompt.
for (_i = 0; _i <= (int) (_resultado.getSize()-1); _i++) {
_campo = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultado.Get(_i)));
mostCurrent._spmarcas.Add(BA.ObjectToCharSequence(_campo.Get((Object)("marnom"))));
mostCurrent._lpmarcas.Add(_campo.Get((Object)("marcod")));
 }
 };
_job._release();
if (true) break;
}
}
}
}
public static void  _listar_productos() throws Exception{
ResumableSub_Listar_Productos rsub = new ResumableSub_Listar_Productos(null);
rsub.resume(processBA, null);
}
 // Lists the products of the chosen brand with the price of the list in force
public static class ResumableSub_Listar_Productos extends BA.ResumableSub {
public ResumableSub_Listar_Productos(Solvonor.mg.catalogo parent) {
this.parent = parent;
}
Solvonor.mg.catalogo parent;
httpjob _job = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _resultado = null;
anywheresoftware.b4a.objects.collections.Map _campo = null;
long _marca = 0L;
double _precio = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = -1;
// Cleared first, so a rejected selection still leaves the list empty.
mostCurrent._grilla1._clear();
// Stops without a request when nothing is selected (index -1) or the index has no stored code, as
// happens before brands have loaded.
if (mostCurrent._spmarcas.getSelectedIndex()<0 || mostCurrent._spmarcas.getSelectedIndex()>=mostCurrent._lpmarcas.getSize()) { 
return;
 };
_marca = BA.ObjectToLongNumber(mostCurrent._lpmarcas.Get(mostCurrent._spmarcas.getSelectedIndex()));
this.state = 1;
_accion = "select";
_sql = "SELECT procod, prodes, propve, propdi FROM maepro ";
// Filters on the selected brand code; code 3 gives "... where promar = 3 ORDER BY prodes".
_sql = _sql+"where promar = "+BA.NumberToString(_marca)+" ORDER BY prodes";
_job = new httpjob();
_job._initialize(processBA,_accion,catalogo.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 3;
return;
case 3:
//C
this.state = 1;
_job = (httpjob) result[0];
;
if (true) break;

case 1:
//C
this.state = -1;
if (_job._success && _job._getstring().length()>0) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_resultado = _parser.NextArray();
for (_i = 0; _i <= (int) (_resultado.getSize()-1); _i++) {
_campo = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultado.Get(_i)));
// A value of 0 selects the propve price column; any other value selects propdi.
if (main._listavigente==0) { 
_precio = BA.ObjectToNumber(_campo.Get((Object)("propve")));
 }else {
_precio = BA.ObjectToNumber(_campo.Get((Object)("propdi")));
 };
// Adds one row as wide as grilla1 and _gridh high, keyed by procod. The price always shows two
// decimals with digit grouping, so 1234.5 appears as "$ 1,234.50" where commas group.
mostCurrent._grilla1._add(_createlistitem(BA.ObjectToString(_campo.Get((Object)("prodes"))),"$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_precio,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),mostCurrent._grilla1._asview().getWidth(),_gridh),_gridh,_campo.Get((Object)("procod")));
 }
 };
_job._release();
if (true) break;
}
}
}
}
/**
 * Kept as the target of the jobdone event; the resumable subs get the finished job through
 * WaitFor.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * The panel is added to the activity at w by h so the catalogo_1 layout is sized, then removed so
 * the list can take it. label2 and label3 are written afterwards for the row just loaded.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _descripcion,String _precio,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_w,_h);
_p.LoadLayout("catalogo_1",mostCurrent.activityBA);
_p.RemoveView();
mostCurrent._label2.setText(BA.ObjectToCharSequence(_descripcion));
mostCurrent._label3.setText(BA.ObjectToCharSequence(_precio));
return _p;
}
/**
 * Expects a row with registro = 1; position 0 is that row, and its four columns become the
 * process-wide connection settings.
 */
public static String  _leer_ajustes_sqlite() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _consulta = null;
_consulta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql = "SELECT host, user, password, database FROM ajustes where registro = 1";
_consulta = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery(_sql));
_consulta.setPosition((int) (0));
_host = _consulta.GetString("host");
_user = _consulta.GetString("user");
_password = _consulta.GetString("password");
_database = _consulta.GetString("database");
_consulta.Close();
return "";
}
/**
 * Fresh view wrappers for each instance; the row height is reset until activity_create sets it.
 */
public static String  _globals() throws Exception{
mostCurrent._lpmarcas = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._header = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._opciones = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnbus = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbmarcas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spmarcas = new de.amberhome.objects.appcompat.ACSpinnerWrapper();
mostCurrent._grilla1 = new Solvonor.mg.customlistview();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_gridh = (int) (0);
return "";
}
/**
 * Creates the SQL object and empties the connection and scratch strings for the process.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_host = "";
_user = "";
_password = "";
_database = "";
_sql = "";
_accion = "";
return "";
}
/**
 * Reached from Back through _activity_keypress; finishing returns to the previous screen.
 */
public static String  _salir_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
