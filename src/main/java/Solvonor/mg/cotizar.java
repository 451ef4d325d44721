/*
 * Runs the quotation screen: a four-page tab strip for filtering a remote product catalogue,
 * listing the items already added, and saving a quotation header with customer details. Every
 * remote read or write is an httpjob posted to main._phpfile with the connection settings read
 * from the local SQLite table ajustes, and the JSON array it returns is parsed into rows that fill
 * customlistview grids or spinners. The lifecycle methods keep one live instance in mostCurrent
 * and forward Android callbacks as named events to the static subs below, which reach every view
 * through mostCurrent. Long operations are resumable state machines that return at each WaitFor
 * and continue when the job or dialog result arrives.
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
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;

import de.amberhome.objects.appcompat.ACFlatButtonWrapper;
import de.amberhome.objects.appcompat.ACSpinnerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class cotizar extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static subs
	 * and the delayed runnables use it to reach the instance on screen and to ignore instances
	 * that are no longer current.
	 */
	public static cotizar mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout; it stops afterFirstLayout from
	 * running twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; afterFirstLayout clears it after
	 * raising that event, so every later creation receives false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and kept across instances; it carries the
	 * event dispatch used by all the static subs.
	 */
	public static BA processBA;
	/**
	 * Per-instance context created in afterFirstLayout; it stays null until the first layout pass,
	 * which is how onResume tells a creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem before onCreateOptionsMenu builds the Android menu from it; null
     * means no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing; the next onCreate finishes that older
     * instance if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
        /**
         * Looked up on the first key event and cached, so subExists runs once per instance; null
         * means not checked yet.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public customlistview _grilla1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
/**
 * Local database handle, opened on the first activity_create and shared by later instances of this
 * screen.
 */
public static SQL _sql1 = null;
public static stringfunctions _sf = null;
public static newclass _nc = null;
public static String _host = "";
public static String _user = "";
public static String _password = "";
public static String _database = "";
public static String _sql = "";
public static String _accion = "";
/**
 * Row height in pixels for both grids, set to 140 dip in _activity_create before any row is built.
 */
public static int _gridh = 0;
public B4XViewWrapper _imgcontactos = null;
public ACSpinnerWrapper _spmarcas = null;
public List _lpmarcas = null;
public ACSpinnerWrapper _spmodelos = null;
public List _lpmodelos = null;
public ButtonWrapper _bubuscar = null;
/**
 * WHERE condition of the last built catalogue filter; it starts as procod > 0 and gets one clause
 * appended per active filter.
 */
public static String _sqlpro = "";
public ButtonWrapper _header = null;
public ButtonWrapper _volver = null;
public ButtonWrapper _opciones = null;
public customlistview _grilla3 = null;
public ImageViewWrapper _imgcontactos3 = null;
public LabelWrapper _label31 = null;
public LabelWrapper _label32 = null;
public LabelWrapper _label33 = null;
public ACFlatButtonWrapper _btndelete = null;
/**
 * Key of the added-item row picked for deletion by the BtnDelete flow.
 */
public static int _clave = 0;
public slidemenu _sm = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _panel1 = null;
public LabelWrapper _lbcli = null;
public LabelWrapper _lbtel = null;
public LabelWrapper _lbpat = null;
public LabelWrapper _lbveh = null;
public LabelWrapper _lbeml = null;
public LabelWrapper _lbobs = null;
public EditTextWrapper _txnum = null;
public anotherdatepicker _txfec = null;
public EditTextWrapper _txcli = null;
public EditTextWrapper _txtel = null;
public EditTextWrapper _txpat = null;
public EditTextWrapper _txveh = null;
public EditTextWrapper _txeml = null;
public EditTextWrapper _txobs = null;
public ButtonWrapper _btncancelar = null;
public ButtonWrapper _btnaceptar = null;
/**
 * Product id taken from a catalogue or added-items row before another activity is opened.
 */
public static long _producto = 0L;
/**
 * Filter string of the last catalogue request; when a new search builds the same string the
 * request is skipped, and an empty value forces the next search to run.
 */
public static String _sqlant = "";
public EditTextWrapper _txtalto = null;
public EditTextWrapper _txtdiametro = null;
public ACSpinnerWrapper _spstock = null;
public TabStripViewPager _tabstrip1 = null;
public EditTextWrapper _txtancho = null;
public dateutils _dateutils = null;
public main _main = null;
public presupuestos _presupuestos = null;
public agregar_items _agregar_items = null;
public catalogo _catalogo = null;
public ajustes _ajustes = null;
public bateria _bateria = null;
public acercade _acercade = null;
public mantenimiento _mantenimiento = null;
public mensajes _mensajes = null;
public starter _starter = null;
public verfoto _verfoto = null;
public httputils2service _httputils2service = null;

/**
 * Delegates to main's initializeProcessGlobals by reflection so process globals are set up through
 * one entry point; any failure is rethrown unchecked and ends the creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

    public static Class<?> getObject() {
		return cotizar.class;
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // A null processBA means this is the first creation in the process: the dispatcher is
        // built, the event subs are indexed by loadHtSubs and the display density is recorded for
        // dip conversions.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "Solvonor.mg", "Solvonor.mg.cotizar");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cotizar).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared so nothing reaches the old instance's activityBA before the new one exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is started from here only when the helper returns true; otherwise it is
        // not posted by this method.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
	 * into its layout params and runs afterFirstLayout once; it stops early when that already
	 * happened or no instance is current.
	 */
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
	 * Runs only for the current instance, in a fixed order: activityBA and the activity wrapper
	 * first, then process globals and globals, then activity_create with isFirst, and only if this
	 * is still the current instance does it unpause and raise activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Solvonor.mg", "Solvonor.mg.cotizar");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Reset so view ids start again at zero for the layouts this instance loads.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode extra SHELL and CREATE events are raised and the activity wrapper is
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Solvonor.mg.cotizar", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cotizar) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance; in that case resume is not
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cotizar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items added during activity_create appear only after Android is asked to rebuild
        // the options menu; reflection keeps the call working on older API levels.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Creates the list on first use; duplicates are kept and each becomes a separate menu entry.
     */
    @Override
    public void addMenuItem(B4AMenuItem menuItem) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(menuItem);
    }
	/**
	 * A hook returning true takes over the whole menu. Otherwise each collected item is added in
	 * order with its icon, shown in the action bar when addToBar is set (value 1 is
	 * SHOW_AS_ACTION_IF_ROOM), and wired to raise its event name in lower case plus _click.
	 */
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
	        try {
                // The home button is enabled only when a handler for activity_actionbarhomeclick
                // exists.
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
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; other items fall through to the
        // default handling, since collected items already have their own click listeners.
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
    // The hook result is ignored; the menu is always shown.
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
       // Raised only when a handler exists, so no event is queued for nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's _click event with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * A hook returning true consumes the key. When an activity_keypress handler exists, the back
     * key on API 18 and later is posted to run after this call returns and is reported as handled
     * at once; other keys are handled inline and fall back to the default only when the handler
     * returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result consumes the key; false
	 * with the back key finishes the activity; false with any other key lets Android handle it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown without the delayed back key: a null or true result from
     * activity_keyup consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		// Stored so later getIntent calls return the newest intent rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has built the activity wrapper or when this is no
     * longer the current instance. Open message boxes are dismissed, activity_pause receives
     * whether the activity is finishing, and unless dontPause is set the process is marked paused
     * and mostCurrent is cleared.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (cotizar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cotizar) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns; it does nothing if, by the time it runs, the
     * activity it was created for is no longer mostCurrent, for example because it was paused
     * again first.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			cotizar mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (cotizar) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to the dispatcher first so waiting callbacks receive them; the hook only gets
		// the request and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals and gives every view field a fresh wrapper before
	 * activity_create loads the layouts into them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Raises activity_permissionresult once per permission, with a flag that is true when the
		// grant code is 0, which is PERMISSION_GRANTED.
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

/**
 * Builds the screen in a fixed order: status bar colour, the main layout, the four tab pages
 * (search, catalogue, added items, quotation) and the quotation form inside the scroll view.
 * Settings are read from SQLite before any remote request, since every request uses _host, _user,
 * _password and _database. _llenar_combos then starts the spinner requests and returns at its
 * first wait, so the spinners fill in later.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_setstatusbarcolor(Colors.RGB(0,0,0));
mostCurrent._activity.LoadLayout("Cotizar",mostCurrent.activityBA);
mostCurrent._tabstrip1.LoadLayout("cotizar_1",BA.ObjectToCharSequence("Busqueda"));
mostCurrent._tabstrip1.LoadLayout("Cotizar_2",BA.ObjectToCharSequence("Cat\u00e1logo"));
mostCurrent._tabstrip1.LoadLayout("Cotizar_3",BA.ObjectToCharSequence("Agregados"));
mostCurrent._tabstrip1.LoadLayout("Cotizar_4",BA.ObjectToCharSequence("Presupuesto"));
mostCurrent._scrollview1.getPanel().LoadLayout("Cotizar_4_1",mostCurrent.activityBA);
// Worked example: a panel 400 dip tall at top 10 dip grows to 600 dip, and the scroll content
// becomes 10 + 600 + 340 = 950 dip tall, leaving 340 dip of space below the form.
mostCurrent._panel1.setHeight(mostCurrent._panel1.getHeight()+Common.DipToCurrent(200));
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight()+Common.DipToCurrent(340));
_nc._initialize(processBA);
_sf._initialize(processBA);
mostCurrent._header.setText(BA.ObjectToCharSequence("Cotizar"));
// Opened only on the first creation; later creations reuse the process-wide _sql1, and the third
// argument creates the file when it is missing.
if (_firsttime) { 
_sql1.Initialize(File.getDirInternal(),"solvonor.db",true);
 };
// Must follow the open above, since it queries _sql1.
_leer_ajustes_sqlite();
_sqlant = "";
// The date format is process-wide; the save flow switches it to yyyy-MM-dd and it stays that way
// until set again.
DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._txfec._setdate(DateTime.getNow());
// The menu raises SlideMenu_Click with the number given to each item below, 1 to 4, which
// _slidemenu_click maps to its branches.
mostCurrent._sm._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SlideMenu",Common.DipToCurrent(67),Common.DipToCurrent(280));
mostCurrent._sm._additem("Limpiar busqueda",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),1);
mostCurrent._sm._additem("Vaciar agregados",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),2);
mostCurrent._sm._additem("Vaciar presupuestos",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),3);
mostCurrent._sm._additem("Salir",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),4);
// Must be set before any grid is filled, because every row is created with this height.
_gridh = Common.DipToCurrent(140);
_llenar_combos();
// Starting filter with no clauses; _sqlant is empty at this point, so the first catalogue search
// always runs.
_sqlpro = "procod > 0 ";
return "";
}
/**
 * Back first hides the slide menu if it is visible, then steps back a page or closes the screen
 * through _salir_click. Menu toggles the slide menu. Returning false for any other key lets
 * onKeyDown fall back to the default handling; true consumes the key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();};
_salir_click();
 }else if((_keycode==KeyCodes.KEYCODE_MENU)) { 
if (mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();
 }else {
mostCurrent._sm._show();
 };
 }else {
return false;
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the save state machine; it runs until its first WaitFor and continues as each job
 * completes.
 */
public static void  _btnaceptar_click() throws Exception{
ResumableSub_BtnAceptar_Click rsub = new ResumableSub_BtnAceptar_Click(null);
rsub.resume(processBA, null);
}
/**
 * Saves the quotation header in three remote steps: read the highest prenum, insert a movpre row
 * with the next number and the form fields, then mark the pending movdpr items with dprsit = 1
 * under that number. The outcome of the insert and the update does not change the path; the form
 * is cleared and _salir_click runs either way.
 */
public static class ResumableSub_BtnAceptar_Click extends BA.ResumableSub {
public ResumableSub_BtnAceptar_Click(cotizar parent) {
this.parent = parent;
}
cotizar parent;
Map _campo = null;
String _num = "";
JSONParser _parser = null;
httpjob _job = null;
List _resultado = null;
String _fec = "";
String _res = "";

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
_accion = "select";
_sql = "SELECT prenum FROM movpre order by prenum desc limit 1";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
// Default number used when the table is empty or the request fails; it is set before the wait so
// those paths still have a value.
_num = BA.NumberToString(1);
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 17;
return;

case 17:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 8;
// Rows are read only when the job succeeded and _sf._vvv7 of the body is above zero; otherwise the
// default number 1 stands.
if (_job._success && _sf._vvv7(_job._getstring())>0) { 
this.state = 3;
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
this.state = 7;
if (_resultado.getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(0));
// Worked example: a stored prenum of 41 gives 41 + 1.0 = 42.0, sent as 42.
_num = BA.NumberToString(BA.ObjectToNumber(_campo.Get("prenum"))+1.0);
break;

case 7:
this.state = 8;
break;

case 8:
this.state = 9;
// Released before the variable is reused for the next job.
_job._release();
// The stored date is today in yyyy-MM-dd, taken from the clock rather than from the _txfec picker;
// the format change stays in effect afterwards.
DateTime.setDateFormat("yyyy-MM-dd");
_fec = DateTime.Date(DateTime.getNow());
_sql = "INSERT INTO movpre (prenum, prefec, prenom, pretel, preveh, prepat, preeml, preobs) VALUES (";
_sql = _sql+"?, ?, ?, ?, ?, ?, ?, ?)";
_accion = "noselect";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
// the values go as parameters p1..p8, bound by the server script to the ? marks
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername,
"p1",_num,"p2",_fec,"p3",mostCurrent._txcli.getText(),"p4",mostCurrent._txtel.getText(),"p5",mostCurrent._txveh.getText(),"p6",mostCurrent._txpat.getText(),"p7",mostCurrent._txeml.getText(),"p8",mostCurrent._txobs.getText()});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 18;
return;

case 18:
this.state = 9;
_job = (httpjob) result[0];
break;

case 9:
this.state = 12;
if (_job._success) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
_job._release();
// Pending items (dprsit = 0) whose dprnum equals the new number are marked as assigned, which also
// removes them from the added-items query that only reads dprsit = 0.
_sql = "update movdpr set dprsit = 1 where dprnum = "+_num+" and dprsit = 0";
_accion = "noselect";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 19;
return;

case 19:
this.state = 13;
_job = (httpjob) result[0];
break;

case 13:
this.state = 16;
if (_job._success) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
_job._release();
// Clears the customer fields; _txnum and _txfec keep their values.
mostCurrent._txcli.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtel.setText(BA.ObjectToCharSequence(""));
mostCurrent._txveh.setText(BA.ObjectToCharSequence(""));
mostCurrent._txpat.setText(BA.ObjectToCharSequence(""));
mostCurrent._txeml.setText(BA.ObjectToCharSequence(""));
mostCurrent._txobs.setText(BA.ObjectToCharSequence(""));
_salir_click();
break;

            }
        }
    }
}
/**
 * Empty handler for the jobdone event; the resumable subs receive each finished job through
 * WaitFor instead.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _btncancelar_click() throws Exception{
_salir_click();
return "";
}
/**
 * Deletes the added item whose delete button was tapped, then refreshes the added-items grid.
 */
public static void  _btndelete_click() throws Exception{
ResumableSub_BtnDelete_Click rsub = new ResumableSub_BtnDelete_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_BtnDelete_Click extends BA.ResumableSub {
public ResumableSub_BtnDelete_Click(cotizar parent) {
this.parent = parent;
}
cotizar parent;
int _index = 0;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Common.Sender is the button inside the row, so the row index is found from that view.
_index = mostCurrent._grilla3._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA)));
break;

case 1:
this.state = 12;
// The row value is dprreg; a value that is not numeric or not above zero sends no request and ends
// the flow.
if (Common.IsNumber(BA.ObjectToString(mostCurrent._grilla3._getvalue(_index)))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_clave = (int) (BA.ObjectToNumber(mostCurrent._grilla3._getvalue(_index)));
break;

case 4:
this.state = 11;
if (_clave>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_accion = "noselect";
// Worked example: a row stored with key 17 sends delete from movdpr where dprreg = 17.
_sql = "delete from movdpr where dprreg = "+BA.NumberToString(_clave);
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 13;
return;

case 13:
this.state = 7;
_job = (httpjob) result[0];
break;

case 7:
this.state = 10;
if (_job._success) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 11;
_job._release();
// The list is reloaded whether or not the delete succeeded, so it shows what the server now holds.
_consultar_agregados();
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Clearing _sqlant makes the next catalogue search run even with unchanged filters; moving to page
 * 1 lets the page change run _consultar_catalogo.
 */
public static String  _bubuscar_click() throws Exception{
_sqlant = "";
mostCurrent._tabstrip1.ScrollTo(1,true);
return "";
}
/**
 * Always returns false and changes nothing; _open_event below does the same.
 */
public static Object  _close_event(String _pidnow,Object[] _targs) throws Exception{
return false;
}
public static void  _consultar_agregados() throws Exception{
ResumableSub_Consultar_Agregados rsub = new ResumableSub_Consultar_Agregados(null);
rsub.resume(processBA, null);
}
/**
 * Loads the pending items (dprpro > 0, dprsit = 0) ordered by dprreg into _grilla3, three text
 * lines per row plus a picture, with dprreg as the row value read by the delete and photo taps.
 * The grid is cleared only after a usable response, so a failed request leaves the previous rows
 * in place.
 */
public static class ResumableSub_Consultar_Agregados extends BA.ResumableSub {
public ResumableSub_Consultar_Agregados(cotizar parent) {
this.parent = parent;
}
cotizar parent;
httpjob _job = null;
JSONParser _parser = null;
List _resultado = null;
Map _campo = null;
int limit2;
int step2;
int _i = 0;
String _res = "";
String _col1 = "";
String _col2 = "";
String _col3 = "";
int _cuotas = 0;
double _cuota = 0;
double _precio = 0;
double _ali = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_job = new httpjob();
_accion = "select";
_sql = "SELECT * ";
_sql = _sql+"FROM movdpr ";
_sql = _sql+"where dprpro > 0 and dprsit = 0 ";
_sql = _sql+"ORDER BY dprreg";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 23;
return;

case 23:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 22;
if (_job._success && _sf._vvv7(_job._getstring())>0) { 
this.state = 3;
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
mostCurrent._grilla3._clear();
_col1 = "";
_col2 = "";
_col3 = "";
_cuotas = 0;
_cuota = 0;
_precio = 0;
_ali = 0;
break;

case 4:
this.state = 21;
if (_resultado.getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 20;
step2 = 1;
// The loop runs from 0 to size - 1 through states 24 and 25; an empty array skips it and leaves
// the grid empty.
limit2 = (int) (_resultado.getSize()-1);
_i = 0;
this.state = 24;
break;

case 9:
this.state = 10;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
_cuotas = (int) (BA.ObjectToNumber(_campo.Get("dprcuo")));
// The per-payment amount is the total split evenly: dprtot 12000 with dprcuo 3 gives 4000 per
// payment.
_cuota = (double) (BA.ObjectToNumber(_campo.Get("dprtot"))/(double)_cuotas);
_precio = BA.ObjectToNumber(_campo.Get("dprpve"));
_ali = BA.ObjectToNumber(_campo.Get("dprali"));
_col1 = BA.ObjectToString(_campo.Get("dprmar"))+" "+BA.ObjectToString(_campo.Get("dprdes"));
// Prices are shown with exactly two decimals and digit grouping.
_col2 = "Cantidad: "+BA.ObjectToString(_campo.Get("dprcan"))+" Precio unitario: $ "+Common.NumberFormat2(_precio,0,2,2,true);
break;

case 10:
this.state = 13;
// A positive dprali adds the alignment note to the second line.
if (_ali>0) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_col2 = _col2+" Alineaci\u00f3n incluida";
break;

case 13:
this.state = 14;
_col3 = "Precio Total: $ "+Common.NumberFormat2(BA.ObjectToNumber(_campo.Get("dprtot")),0,2,2,true);
break;

case 14:
this.state = 19;
// Exactly one payment uses the singular pago and any other count uses pagos; both forms replace
// the plain total line built just before, so for 12000 over 3 the row shows 3 pagos of 4000
// followed by the total.
if (_cuotas==1) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_col3 = BA.NumberToString(_cuotas)+" pago de $ "+Common.NumberFormat2(_cuota,0,2,2,true)+" - Precio Total: $ "+Common.NumberFormat2(BA.ObjectToNumber(_campo.Get("dprtot")),0,2,2,true);
break;

case 18:
this.state = 19;
_col3 = BA.NumberToString(_cuotas)+" pagos de $ "+Common.NumberFormat2(_cuota,0,2,2,true)+" - Precio Total: $ "+Common.NumberFormat2(BA.ObjectToNumber(_campo.Get("dprtot")),0,2,2,true);
break;

case 19:
this.state = 25;
// Row width is the grid's current width and height _gridh; the row value is dprreg.
mostCurrent._grilla3._add(_createlistitem3(_col1,_col2,_col3,BA.ObjectToString(_campo.Get("dprpic")),mostCurrent._grilla3._asview().getWidth(),_gridh),_gridh,_campo.Get("dprreg"));
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = -1;
_job._release();
break;

case 24:
this.state = 20;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 9;
break;

case 25:
this.state = 24;
_i = _i + 0 + step2;
break;

            }
        }
    }
}
public static void  _consultar_catalogo() throws Exception{
ResumableSub_Consultar_Catalogo rsub = new ResumableSub_Consultar_Catalogo(null);
rsub.resume(processBA, null);
}
/**
 * Builds a WHERE clause from the brand, model, width, height, diameter and stock filters, skips
 * the request when it matches the last one, asks for confirmation when no narrowing filter is set,
 * then loads the matching products into _grilla1. The header shows a waiting text until the search
 * ends, and an empty or failed result raises a BUSQUEDA FALLIDA message.
 */
public static class ResumableSub_Consultar_Catalogo extends BA.ResumableSub {
public ResumableSub_Consultar_Catalogo(cotizar parent) {
this.parent = parent;
}
cotizar parent;
String _orden = "";
String _fmar = "";
String _fmdl = "";
String _fanc = "";
String _falt = "";
String _fdia = "";
String _fstk = "";
boolean _sok = false;
int _result = 0;
boolean _senok = false;
httpjob _job = null;
JSONParser _parser = null;
List _resultado = null;
Map _campo = null;
int limit78;
int step78;
int _i = 0;
String _col1 = "";
String _col2 = "";
String _col3 = "";
double _precio = 0;
String _res = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._header.setText(BA.ObjectToCharSequence("Buscando espere un momento..."));
_orden = "";
_fmar = "";
break;

case 1:
this.state = 6;
// A "0" from the brand spinner pairs with TODAS, the first entry _llenar_combos adds; a chosen
// brand sorts by brand name and description, otherwise rows sort by width, height and diameter.
if ((_nc._getselectedacitemtext(mostCurrent._lpmarcas,mostCurrent._spmarcas)).equals(BA.NumberToString(0)) == false) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Worked example: brand code 5 and width 205 give procod > 0 and promar = 5 and proanc = 205 once
// the clauses are joined in state 29.
_fmar = "and promar = "+_nc._getselectedacitemtext(mostCurrent._lpmarcas,mostCurrent._spmarcas)+" ";
_orden = "ORDER BY marnom, prodes";
break;

case 5:
this.state = 6;
_orden = "ORDER BY proanc, proalt, prodia";
break;

case 6:
this.state = 7;
_fmdl = "";
break;

case 7:
this.state = 10;
if ((_nc._getselectedacitemtext(mostCurrent._lpmodelos,mostCurrent._spmodelos)).equals(BA.NumberToString(0)) == false) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// Model names are quoted because promdl holds text; brand and size values are inserted unquoted as
// numbers.
_fmdl = "and promdl = '"+_nc._getselectedacitemtext(mostCurrent._lpmodelos,mostCurrent._spmodelos)+"' ";
break;

case 10:
this.state = 11;
_fanc = "";
break;

case 11:
this.state = 14;
if ((mostCurrent._txtancho.getText()).equals("") == false) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_fanc = "and proanc = "+mostCurrent._txtancho.getText()+" ";
break;

case 14:
this.state = 15;
_falt = "";
break;

case 15:
this.state = 18;
if ((mostCurrent._txtalto.getText()).equals("") == false) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_falt = "and proalt = "+mostCurrent._txtalto.getText()+" ";
break;

case 18:
this.state = 19;
_fdia = "";
break;

case 19:
this.state = 22;
if ((mostCurrent._txtdiametro.getText()).equals("") == false) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
_fdia = "and prodia = "+mostCurrent._txtdiametro.getText()+" ";
break;

case 22:
this.state = 23;
_fstk = "";
break;

case 23:
this.state = 26;
// Stock spinner index 1 keeps only prostk = 's', index 2 only 'n', and index 0 adds no clause;
// these indices match the entries added at the end of _llenar_combos.
if (mostCurrent._spstock.getSelectedIndex()==1) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_fstk = "and prostk = 's' ";
break;

case 26:
this.state = 29;
if (mostCurrent._spstock.getSelectedIndex()==2) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
_fstk = "and prostk = 'n' ";
break;

case 29:
this.state = 30;
_sqlpro = "procod > 0 "+_fmar+_fmdl+_fanc+_falt+_fdia+_fstk;
break;

case 30:
this.state = 33;
if ((_sqlpro).equals(_sqlant)) { 
this.state = 32;
}
break;

case 32:
// Same filters as the previous search: keep the current list
mostCurrent._header.setText(BA.ObjectToCharSequence("Cotizar"));
return;

case 33:
this.state = 34;
// _sok becomes true when any of brand, model, width, height or diameter is set; the stock filter
// alone does not count, so it still triggers the confirmation below.
_sok = false;
break;

case 34:
this.state = 39;
if ((_nc._getselectedacitemtext(mostCurrent._lpmarcas,mostCurrent._spmarcas)).equals(BA.NumberToString(0)) == false) { 
this.state = 36;
}
break;

case 36:
this.state = 39;
_sok = true;
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 45;
if ((_nc._getselectedacitemtext(mostCurrent._lpmodelos,mostCurrent._spmodelos)).equals(BA.NumberToString(0)) == false) { 
this.state = 42;
}
break;

case 42:
this.state = 45;
_sok = true;
break;

case 45:
this.state = 46;
break;

case 46:
this.state = 51;
if ((mostCurrent._txtancho.getText()).equals("") == false) { 
this.state = 48;
}
break;

case 48:
this.state = 51;
_sok = true;
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 57;
if ((mostCurrent._txtalto.getText()).equals("") == false) { 
this.state = 54;
}
break;

case 54:
this.state = 57;
_sok = true;
break;

case 57:
this.state = 58;
break;

case 58:
this.state = 63;
if ((mostCurrent._txtdiametro.getText()).equals("") == false) { 
this.state = 60;
}
break;

case 60:
this.state = 63;
_sok = true;
break;

case 63:
this.state = 64;
break;

case 64:
this.state = 71;
if (!_sok) { 
this.state = 66;
}
break;

case 66:
this.state = 67;
// Asks whether to continue with the broad search; the NO button, given as the third label, returns
// to page 0 without a request, and any other answer goes on.
Common.Msgbox2Async(BA.ObjectToCharSequence("La busqueda es muy extensa, \u00bfDesea continuar?"),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 100;
return;

case 100:
this.state = 67;
_result = (Integer) result[0];
break;

case 67:
this.state = 70;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 69;
}
break;

case 69:
mostCurrent._header.setText(BA.ObjectToCharSequence("Cotizar"));
mostCurrent._tabstrip1.ScrollTo(0,true);
return;

case 70:
this.state = 71;
break;

case 71:
this.state = 72;
_senok = false;
// Emptied before the request, so a failed search leaves the grid empty.
mostCurrent._grilla1._clear();
// Recorded before the request is sent, so returning to page 1 with the same filters does not
// repeat it even if this request fails; _bubuscar_click and the Limpiar busqueda menu item clear
// it.
_sqlant = _sqlpro;
_job = new httpjob();
_accion = "select";
// The left joins add marnom and mdlnom from the brand and model tables while keeping products that
// have no match there.
_sql = "SELECT *, marnom, mdlnom ";
_sql = _sql+"FROM maepro ";
_sql = _sql+"left join maemar on promar = marcod ";
_sql = _sql+"left join maemdl on promdl = mdlcod ";
_sql = _sql+"where "+_sqlpro;
_sql = _sql+_orden;
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 101;
return;

case 101:
this.state = 72;
_job = (httpjob) result[0];
break;

case 72:
this.state = 95;
if (_job._success && _sf._vvv7(_job._getstring())>0) { 
this.state = 74;
}
break;

case 74:
this.state = 75;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
mostCurrent._grilla1._clear();
_col1 = "";
_col2 = "";
_col3 = "";
_precio = 0;
break;

case 75:
this.state = 94;
if (_resultado.getSize()>0) { 
this.state = 77;
}
break;

case 77:
this.state = 78;
break;

case 78:
this.state = 93;
step78 = 1;
limit78 = (int) (_resultado.getSize()-1);
_i = 0;
this.state = 102;
break;

case 80:
this.state = 81;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
_col1 = BA.ObjectToString(_campo.Get("marnom"))+" - "+BA.ObjectToString(_campo.Get("promdl"));
_col2 = BA.ObjectToString(_campo.Get("prodes"));
break;

case 81:
this.state = 86;
// main._listavigente picks the price column: 0 uses propve, any other value propdi.
if (main._listavigente==0) { 
this.state = 83;
}else {
this.state = 85;
}
break;

case 83:
this.state = 86;
_precio = BA.ObjectToNumber(_campo.Get("propve"));
break;

case 85:
this.state = 86;
_precio = BA.ObjectToNumber(_campo.Get("propdi"));
break;

case 86:
this.state = 87;
_col3 = "$ "+Common.NumberFormat2(_precio,0,2,2,true);
// The row is added before the colour is set because _createlistitem reloads the row layout, which
// points _label3 at this row's price label, so the colour below lands on this row.
mostCurrent._grilla1._add(_createlistitem(_col1,_col2,_col3,BA.ObjectToString(_campo.Get("propic")),mostCurrent._grilla1._asview().getWidth(),_gridh),_gridh,_campo.Get("procod"));
break;

case 87:
this.state = 92;
// Blue marks products whose prostk is 's', red any other value.
if (_campo.Get("prostk").equals("s")) { 
this.state = 89;
}else {
this.state = 91;
}
break;

case 89:
this.state = 92;
mostCurrent._label3.setTextColor(Colors.Blue);
break;

case 91:
this.state = 92;
mostCurrent._label3.setTextColor(Colors.Red);
break;

case 92:
this.state = 103;
// Set once any row is added, so an empty array and a failed request both end in the failure
// message.
_senok = true;
break;

case 93:
this.state = 94;
break;

case 94:
this.state = 95;
break;

case 95:
this.state = 96;
_job._release();
mostCurrent._header.setText(BA.ObjectToCharSequence("Cotizar"));
break;

case 96:
this.state = 99;
if (!_senok) { 
this.state = 98;
}
break;

case 98:
this.state = 99;
Common.MsgboxAsync(BA.ObjectToCharSequence("ATENCION !!!"),BA.ObjectToCharSequence("BUSQUEDA FALLIDA"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 104;
return;

case 104:
this.state = 99;
_result = (Integer) result[0];
break;

case 99:
this.state = -1;
break;

case 102:
this.state = 93;
if ((step78 > 0 && _i <= limit78) || (step78 < 0 && _i >= limit78)) this.state = 80;
break;

case 103:
this.state = 102;
_i = _i + 0 + step78;
break;

            }
        }
    }
}
/**
 * Empty handler; dialog answers reach the resumable subs through WaitFor on msgbox_result.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Builds one catalogue row. The panel is added to the activity at its final size so the layout
 * loads with real dimensions, then detached so the grid can take it. Loading Cotizar_2_1 binds
 * _label1, _label2, _label3 and _imgcontactos to this row's views, which is why they are filled
 * after the load. The picture comes from the image folder on _host when _sf._vvv7 of the name is
 * above zero, otherwise from the bundled logo with rounded corners.
 */
public static PanelWrapper  _createlistitem(String _col1,String _col2,String _col3,String _urlimagen,int _w,int _h) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_p.getObject()),0,0,_w,_h);
_p.LoadLayout("Cotizar_2_1",mostCurrent.activityBA);
_p.RemoveView();
String _link = "http://"+_host+"/admin/_lib/file/img/"+_urlimagen;
if (_sf._vvv7(_urlimagen)>0) { 
// The download runs asynchronously: the image view is captured now and filled when the job
// finishes, after the row is already in the grid.
_downloadimage(_link,(ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(mostCurrent._imgcontactos.getObject())));
 }else {
_image_roundcorners((ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(mostCurrent._imgcontactos.getObject())),File.getDirAssets(),"logo exa.png",300);
 };
mostCurrent._label1.setText(BA.ObjectToCharSequence(_col1));
mostCurrent._label2.setText(BA.ObjectToCharSequence(_col2));
mostCurrent._label3.setText(BA.ObjectToCharSequence(_col3));
return _p;
}
/**
 * Same steps as _createlistitem for the added-items grid, using Cotizar_3_1 and the _label31 to
 * _label33 and _imgcontactos3 fields, which the load rebinds to this row.
 */
public static PanelWrapper  _createlistitem3(String _col1,String _col2,String _col3,String _urlimagen,int _w,int _h) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_p.getObject()),0,0,_w,_h);
_p.LoadLayout("Cotizar_3_1",mostCurrent.activityBA);
_p.RemoveView();
mostCurrent._label31.setText(BA.ObjectToCharSequence(_col1));
mostCurrent._label32.setText(BA.ObjectToCharSequence(_col2));
mostCurrent._label33.setText(BA.ObjectToCharSequence(_col3));
if (_sf._vvv7(_urlimagen)>0) { 
_downloadimage("http://"+_host+"/admin/_lib/file/img/"+_urlimagen,mostCurrent._imgcontactos3);
 }else {
_image_roundcorners(mostCurrent._imgcontactos3,File.getDirAssets(),"logo exa.png",300);
 };
return _p;
}
/**
 * Starts the download and returns at its first wait; callers never wait for the picture.
 */
public static void  _downloadimage(String _link,ImageViewWrapper _imageview) throws Exception{
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(null,_link,_imageview);
rsub.resume(processBA, null);
}
/**
 * Downloads one picture, scales it to the target view's current width and height and rounds its
 * corners with radius 90; on failure the view is left unchanged, and the job is released on both
 * paths.
 */
public static class ResumableSub_DownloadImage extends BA.ResumableSub {
public ResumableSub_DownloadImage(cotizar parent,String _link,ImageViewWrapper _imageview) {
this.parent = parent;
this._link = _link;
this._imageview = _imageview;
}
cotizar parent;
String _link;
ImageViewWrapper _imageview;
httpjob _job = null;
CanvasWrapper.BitmapWrapper _bitmap = null;
RSImageEffects _effects = null;
RSImageProcessing _processing = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_job = new httpjob();
_job._initialize(processBA,"",cotizar.getObject());
_job._download(_link);
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 5;
return;

case 5:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_job._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_bitmap = new CanvasWrapper.BitmapWrapper();
_effects = new RSImageEffects();
_processing = new RSImageProcessing();
_processing.Initialize();
_bitmap = _job._getbitmap();
_bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _processing.createScaledBitmap(_bitmap.getObject(),_imageview.getWidth(),_imageview.getHeight(),true));
_imageview.setBitmap(_effects.RoundCorner(_bitmap.getObject(),90.0F));
break;

case 4:
this.state = -1;
_job._release();
break;

            }
        }
    }
}
/**
 * Runs through the globals event before activity_create. It gives every view field a fresh wrapper
 * for the layouts to bind, and resets the connection strings, so _activity_create must read the
 * settings again afterwards.
 */
public static String  _globals() throws Exception{
_host = "";
_user = "";
_password = "";
_database = "";
_sql = "";
mostCurrent._grilla1 = new customlistview();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
_accion = "";
_gridh = 0;
mostCurrent._imgcontactos = new B4XViewWrapper();
mostCurrent._spmarcas = new ACSpinnerWrapper();
mostCurrent._lpmarcas = new List();
mostCurrent._spmodelos = new ACSpinnerWrapper();
mostCurrent._lpmodelos = new List();
mostCurrent._bubuscar = new ButtonWrapper();
_sqlpro = "";
mostCurrent._header = new ButtonWrapper();
mostCurrent._volver = new ButtonWrapper();
mostCurrent._opciones = new ButtonWrapper();
mostCurrent._grilla3 = new customlistview();
mostCurrent._imgcontactos3 = new ImageViewWrapper();
mostCurrent._label31 = new LabelWrapper();
mostCurrent._label32 = new LabelWrapper();
mostCurrent._label33 = new LabelWrapper();
mostCurrent._btndelete = new ACFlatButtonWrapper();
mostCurrent._sm = new slidemenu();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._lbcli = new LabelWrapper();
mostCurrent._lbtel = new LabelWrapper();
mostCurrent._lbpat = new LabelWrapper();
mostCurrent._lbveh = new LabelWrapper();
mostCurrent._lbeml = new LabelWrapper();
mostCurrent._lbobs = new LabelWrapper();
mostCurrent._txnum = new EditTextWrapper();
mostCurrent._txfec = new anotherdatepicker();
mostCurrent._txcli = new EditTextWrapper();
mostCurrent._txtel = new EditTextWrapper();
mostCurrent._txpat = new EditTextWrapper();
mostCurrent._txveh = new EditTextWrapper();
mostCurrent._txeml = new EditTextWrapper();
mostCurrent._txobs = new EditTextWrapper();
mostCurrent._btncancelar = new ButtonWrapper();
mostCurrent._btnaceptar = new ButtonWrapper();
_sqlant = "";
mostCurrent._txtalto = new EditTextWrapper();
mostCurrent._txtdiametro = new EditTextWrapper();
mostCurrent._spstock = new ACSpinnerWrapper();
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._txtancho = new EditTextWrapper();
return "";
}
/**
 * Opens the add-item screen for the tapped product; the id is stored only when the row value is
 * numeric, otherwise _producto keeps its previous value.
 */
public static String  _grilla1_itemclick(int _index,Object _value) throws Exception{
Common.StartActivity(processBA,agregar_items.getObject());
if (Common.IsNumber(BA.ObjectToString(_value))) { 
_producto = BA.ObjectToLongNumber(_value);
 };
return "";
}
/**
 * Loads the asset sampled down to about the screen size, scales it to the view's current size and
 * rounds the corners with the given radius.
 */
public static String  _image_roundcorners(ImageViewWrapper _imageview,String _dir,String _filename,int _radius) throws Exception{
RSImageEffects _effects = new RSImageEffects();
RSImageProcessing _processing = new RSImageProcessing();
_processing.Initialize();
CanvasWrapper.BitmapWrapper _bitmap = Common.LoadBitmapSample(_dir,_filename,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_imageview.setBitmap(_effects.RoundCorner(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _processing.createScaledBitmap(_bitmap.getObject(),_imageview.getWidth(),_imageview.getHeight(),true))).getObject(),_radius));
return "";
}
/**
 * A picture tap on a catalogue row opens verfoto for that row's product, passing the id through
 * verfoto._producto; a value that is not numeric or not above zero opens nothing.
 */
public static String  _imgcontactos_click() throws Exception{
int _index = mostCurrent._grilla1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA)));
if (Common.IsNumber(BA.ObjectToString(mostCurrent._grilla1._getvalue(_index)))) { 
_producto = BA.ObjectToLongNumber(mostCurrent._grilla1._getvalue(_index));
if (_producto>0) { 
verfoto._producto = _producto;
Common.StartActivity(processBA,verfoto.getObject());
 };
 };
return "";
}
public static void  _imgcontactos3_click() throws Exception{
ResumableSub_imgcontactos3_Click rsub = new ResumableSub_imgcontactos3_Click(null);
rsub.resume(processBA, null);
}
/**
 * Photo tap on an added item: looks up the movdpr row by its dprreg to find dprpro, then opens
 * verfoto with that product id.
 */
public static class ResumableSub_imgcontactos3_Click extends BA.ResumableSub {
public ResumableSub_imgcontactos3_Click(cotizar parent) {
this.parent = parent;
}
cotizar parent;
int _index = 0;
httpjob _job = null;
JSONParser _parser = null;
List _resultado = null;
Map _campo = null;
String _res = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_index = mostCurrent._grilla3._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA)));
break;

case 1:
this.state = 16;
if (Common.IsNumber(BA.ObjectToString(mostCurrent._grilla3._getvalue(_index)))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
if (BA.ObjectToNumber(mostCurrent._grilla3._getvalue(_index))>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_job = new httpjob();
_accion = "select";
_sql = "SELECT * ";
_sql = _sql+"FROM movdpr ";
_sql = _sql+"where dprreg = "+BA.ObjectToString(mostCurrent._grilla3._getvalue(_index));
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
// Reset before waiting so a failed or empty lookup passes 0 to verfoto instead of an older
// product.
_producto = 0;
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 17;
return;

case 17:
this.state = 7;
_job = (httpjob) result[0];
break;

case 7:
this.state = 14;
if (_job._success && _sf._vvv7(_job._getstring())>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
break;

case 10:
this.state = 13;
if (_resultado.getSize()>0) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(0));
_producto = BA.ObjectToLongNumber(_campo.Get("dprpro"));
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
_job._release();
// verfoto is opened whenever the row key was positive, even when the lookup failed and the id is
// 0.
verfoto._producto = _producto;
Common.StartActivity(processBA,verfoto.getObject());
break;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
break;

            }
        }
    }
}
/**
 * The label taps fill their fields with fixed sample values; the long tap on the phone label uses
 * a second number.
 */
public static String  _lbcli_click() throws Exception{
mostCurrent._txcli.setText(BA.ObjectToCharSequence("JUAN PEREZ"));
return "";
}
public static String  _lbeml_click() throws Exception{
mostCurrent._txeml.setText(BA.ObjectToCharSequence("contacto@correo.example"));
return "";
}
public static String  _lbobs_click() throws Exception{
mostCurrent._txobs.setText(BA.ObjectToCharSequence("*****************************************"));
return "";
}
public static String  _lbpat_click() throws Exception{
mostCurrent._txpat.setText(BA.ObjectToCharSequence("AB000LC"));
return "";
}
public static String  _lbtel_click() throws Exception{
mostCurrent._txtel.setText(BA.ObjectToCharSequence("5490000000001"));
return "";
}
public static String  _lbtel_longclick() throws Exception{
mostCurrent._txtel.setText(BA.ObjectToCharSequence("5490000000002"));
return "";
}
public static String  _lbveh_click() throws Exception{
mostCurrent._txveh.setText(BA.ObjectToCharSequence("FORD FOCUS"));
return "";
}
/**
 * Reads connection settings from the ajustes row with registro = 1 and keeps only host, user,
 * password and database. Requires _sql1 to be open and that row to exist, since the cursor is
 * moved to position 0 without a check.
 */
public static String  _leer_ajustes_sqlite() throws Exception{
SQL.CursorWrapper _cursor1 = null;
_sql = "SELECT organizacion, host, user, password, database, puerto, nombre, dni, modo, inactividad FROM ajustes where registro = 1";
_cursor1 = new SQL.CursorWrapper();
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursor1, _sql1.ExecQuery(_sql));
_cursor1.setPosition(0);
_host = _cursor1.GetString("host");
_user = _cursor1.GetString("user");
_password = _cursor1.GetString("password");
_database = _cursor1.GetString("database");
_cursor1.Close();
return "";
}
public static void  _llenar_combos() throws Exception{
ResumableSub_Llenar_Combos rsub = new ResumableSub_Llenar_Combos(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Llenar_Combos extends BA.ResumableSub {
public ResumableSub_Llenar_Combos(cotizar parent) {
this.parent = parent;
}
cotizar parent;
httpjob _job = null;
String _t = "";
JSONParser _parser = null;
List _resultado = null;
Map _campo = null;
int limit18;
int step18;
int limit47;
int step47;
int _i = 0;
String _res = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_accion = "select";
_sql = "SELECT * FROM maemar ORDER BY marnom";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_t = "";
// A readable copy of the request, with the password masked, built only for the log; the real call
// below posts the fields separately.
_t = main._phpfile+"?action="+_accion+"&host="+_host+"&user="+_user+"&password=****"+"&database="+_database+"&sql="+_sql+"&sistema="+BA.NumberToString(main._sistema)+"&servername="+main._servername;
Common.LogImpl("81572873",_t,0);
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 25;
return;

case 25:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 12;
if (_job._success && _sf._vvv7(_job._getstring())>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
Common.LogImpl("81572881",_res,0);
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
mostCurrent._lpmarcas = new List();
mostCurrent._lpmarcas.Initialize();
mostCurrent._spmarcas.Clear();
mostCurrent._spmarcas.setPrompt(BA.ObjectToCharSequence("MARCAS"));
mostCurrent._spmarcas.Add(BA.ObjectToCharSequence("TODAS"));
mostCurrent._lpmarcas.Add(0);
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
step18 = 1;
limit18 = (int) (_resultado.getSize()-1);
_i = 0;
this.state = 26;
break;

case 9:
this.state = 27;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
mostCurrent._spmarcas.Add(BA.ObjectToCharSequence(_campo.Get("marnom")));
mostCurrent._lpmarcas.Add(_campo.Get("marcod"));
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
_job._release();
_accion = "select";
// The model list spans all products regardless of brand; _spmarcas_itemclick narrows it when a
// brand is picked.
_sql = "SELECT DISTINCT promdl FROM maepro ORDER BY ltrim(promdl)";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 28;
return;

case 28:
this.state = 13;
_job = (httpjob) result[0];
break;

case 13:
this.state = 24;
if (_job._success && _sf._vvv7(_job._getstring())>0) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
mostCurrent._lpmodelos = new List();
mostCurrent._lpmodelos.Initialize();
mostCurrent._spmodelos.Clear();
mostCurrent._spmodelos.setPrompt(BA.ObjectToCharSequence("MODELOS"));
mostCurrent._spmodelos.Add(BA.ObjectToCharSequence("TODOS"));
mostCurrent._lpmodelos.Add(0);
break;

case 16:
this.state = 23;
if (_resultado.getSize()>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
step47 = 1;
limit47 = (int) (_resultado.getSize()-1);
_i = 0;
this.state = 29;
break;

case 21:
this.state = 30;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
mostCurrent._spmodelos.Add(BA.ObjectToCharSequence(_campo.Get("promdl")));
mostCurrent._lpmodelos.Add(_campo.Get("promdl"));
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 24;
break;

case 24:
this.state = -1;
_job._release();
mostCurrent._spstock.Clear();
mostCurrent._spstock.setPrompt(BA.ObjectToCharSequence("Stock"));
// These three entries define the indices 0, 1 and 2 read by the stock filter of the catalogue
// search; they are added even when both requests failed.
mostCurrent._spstock.AddAll(Common.ArrayToList(new String[]{"TODOS","CON STOCK","SIN STOCK"}));
break;

case 26:
this.state = 10;
if ((step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18)) this.state = 9;
break;

case 27:
this.state = 26;
_i = _i + 0 + step18;
break;

case 29:
this.state = 22;
if ((step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47)) this.state = 21;
break;

case 30:
this.state = 29;
_i = _i + 0 + step47;
break;

            }
        }
    }
}
/**
 * Forwards to _pinvisivelmain_click, which returns without doing anything.
 */
public static String  _menu_click() throws Exception{
_pinvisivelmain_click();
return "";
}
public static String  _opciones_click() throws Exception{
mostCurrent._sm._show();
return "";
}
public static Object  _open_event(String _pidnow,Object[] _targs) throws Exception{
return false;
}
public static String  _options_click() throws Exception{
mostCurrent._sm._show();
return "";
}
public static String  _pinvisivelmain_click() throws Exception{
return "";
}
/**
 * Process-wide objects created once per process; _sql1 is only opened later, in _activity_create.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_sf = new stringfunctions();
_nc = new newclass();
_clave = 0;
_producto = 0L;
return "";
}
/**
 * Back behaviour: any page after the first returns to page 0; on page 0 the HTTP service is
 * stopped and the activity finishes.
 */
public static String  _salir_click() throws Exception{
if (mostCurrent._tabstrip1.getCurrentPage()>0) { 
mostCurrent._tabstrip1.ScrollTo(0,true);
 }else {
Common.StopService(processBA,httputils2service.getObject());
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * On API 21 and later the window draws the system bar background, drops the translucent status
 * flag and takes the given colour; on older versions nothing changes.
 */
public static String  _setstatusbarcolor(int _color) throws Exception{
Phone _p = null;
JavaObject _jo = null;
_p = new Phone();
if (_p.getSdkVersion()>=21) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
JavaObject _window = _jo.RunMethodJO("getWindow",(Object[]) Common.Null);
_window.RunMethod("addFlags",new Object[]{android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
_window.RunMethod("clearFlags",new Object[]{android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
_window.RunMethod("setStatusBarColor",new Object[]{_color});
 };
return "";
}
public static void  _slidemenu_click(Object _item) throws Exception{
ResumableSub_SlideMenu_Click rsub = new ResumableSub_SlideMenu_Click(null,_item);
rsub.resume(processBA, null);
}
/**
 * Handles the four slide menu items: 1 clears the search filters, 2 empties the pending items
 * after confirmation, 3 empties both quotation tables after confirmation and leaves, 4 leaves.
 * switchObjectToInt maps the values 1, 2, 3 and 4 to branches 0 to 3; any other value goes
 * straight to the end.
 */
public static class ResumableSub_SlideMenu_Click extends BA.ResumableSub {
public ResumableSub_SlideMenu_Click(cotizar parent,Object _item) {
this.parent = parent;
this._item = _item;
}
cotizar parent;
Object _item;
int _result = 0;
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
this.state = 30;
switch (BA.switchObjectToInt(_item,1,2,3,4)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 15;
break;
case 3:
this.state = 29;
break;
}
break;

case 3:
this.state = 30;
// _llenar_combos returns at its first wait, so the selections reset here apply to the current
// entries and the spinners are refilled afterwards.
_llenar_combos();
mostCurrent._spmarcas.setSelectedIndex(0);
mostCurrent._spmodelos.setSelectedIndex(0);
mostCurrent._txtancho.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtalto.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtdiametro.setText(BA.ObjectToCharSequence(""));
mostCurrent._spstock.setSelectedIndex(0);
// Cleared so the next catalogue search runs even with the same filters.
_sqlant = "";
break;

case 5:
this.state = 6;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u00bfDesea vaciar los \u00edtems agregados?"),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 31;
return;

case 31:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = 9;
// NO ends the flow without a request; any other answer goes on to the delete.
if (_result==DialogResponse.NEGATIVE) { 
this.state = 8;
}
break;

case 8:
return;

case 9:
this.state = 10;
_accion = "noselect";
// Removes every pending item (dprsit = 0) on the server, then reloads the list even if the delete
// failed.
_sql = "delete from movdpr where dprsit = 0";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 32;
return;

case 32:
this.state = 10;
_job = (httpjob) result[0];
break;

case 10:
this.state = 13;
if (_job._success) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 30;
_job._release();
_consultar_agregados();
break;

case 15:
this.state = 16;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u00bfDesea eliminar definitivamente todos los presupuestos?"),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 33;
return;

case 33:
this.state = 16;
_result = (Integer) result[0];
break;

case 16:
this.state = 19;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 18;
}
break;

case 18:
return;

case 19:
this.state = 20;
_accion = "noselect";
// movpre is emptied before movdpr; the second statement runs even if the first failed, and the
// screen then closes through _salir_click.
_sql = "TRUNCATE TABLE movpre";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 34;
return;

case 34:
this.state = 20;
_job = (httpjob) result[0];
break;

case 20:
this.state = 23;
if (_job._success) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 24;
_job._release();
_accion = "noselect";
_sql = "TRUNCATE TABLE movdpr";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 35;
return;

case 35:
this.state = 24;
_job = (httpjob) result[0];
break;

case 24:
this.state = 27;
if (_job._success) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 30;
_job._release();
_salir_click();
break;

case 29:
this.state = 30;
mostCurrent._tabstrip1.ScrollTo(0,true);
_salir_click();
break;

case 30:
this.state = -1;
break;

            }
        }
    }
}
public static void  _spmarcas_itemclick(int _position,Object _value) throws Exception{
ResumableSub_SpMarcas_ItemClick rsub = new ResumableSub_SpMarcas_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_SpMarcas_ItemClick extends BA.ResumableSub {
public ResumableSub_SpMarcas_ItemClick(cotizar parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
cotizar parent;
int _position;
Object _value;
httpjob _job = null;
JSONParser _parser = null;
List _resultado = null;
int limit9;
int step9;
int _i = 0;
Map _campo = null;
String _res = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_accion = "select";
break;

case 1:
this.state = 6;
if ((_nc._getselectedacitemtext(mostCurrent._lpmarcas,mostCurrent._spmarcas)).equals(BA.NumberToString(0)) == false) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_sql = "SELECT DISTINCT promdl FROM maepro where promar = "+_nc._getselectedacitemtext(mostCurrent._lpmarcas,mostCurrent._spmarcas)+" ORDER BY ltrim(promdl)";
break;

case 5:
this.state = 6;
_sql = "SELECT DISTINCT promdl FROM maepro where promar > 0 ORDER BY ltrim(promdl)";
break;

case 6:
this.state = 7;
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 19;
return;

case 19:
this.state = 7;
_job = (httpjob) result[0];
break;

case 7:
this.state = 18;
if (_job._success && _sf._vvv7(_job._getstring())>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
mostCurrent._lpmodelos = new List();
mostCurrent._lpmodelos.Initialize();
mostCurrent._spmodelos.Clear();
mostCurrent._spmodelos.setPrompt(BA.ObjectToCharSequence("MODELOS"));
mostCurrent._spmodelos.Add(BA.ObjectToCharSequence("TODOS"));
mostCurrent._lpmodelos.Add(0);
break;

case 10:
this.state = 17;
if (_resultado.getSize()>0) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
step9 = 1;
limit9 = (int) (_resultado.getSize()-1);
_i = 0;
this.state = 20;
break;

case 15:
this.state = 21;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(_i));
mostCurrent._spmodelos.Add(BA.ObjectToCharSequence(_campo.Get("promdl")));
mostCurrent._lpmodelos.Add(_campo.Get("promdl"));
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 18;
break;

case 18:
this.state = -1;
_job._release();
break;

case 20:
this.state = 16;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 15;
break;

case 21:
this.state = 20;
_i = _i + 0 + step9;
break;

            }
        }
    }
}
public static void  _tabstrip1_pageselected(int _position) throws Exception{
ResumableSub_TabStrip1_PageSelected rsub = new ResumableSub_TabStrip1_PageSelected(null,_position);
rsub.resume(processBA, null);
}
/**
 * Runs the work for the page just shown: page 1 runs the catalogue search, page 2 reloads the
 * pending items, page 3 fetches the next quotation number into _txnum, and page 0 does nothing.
 */
public static class ResumableSub_TabStrip1_PageSelected extends BA.ResumableSub {
public ResumableSub_TabStrip1_PageSelected(cotizar parent,int _position) {
this.parent = parent;
this._position = _position;
}
cotizar parent;
int _position;
String _num = "";
httpjob _job = null;
JSONParser _parser = null;
List _resultado = null;
Map _campo = null;
String _res = "";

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
this.state = 4;
if (_position==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if (_position==1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_consultar_catalogo();
break;

case 7:
this.state = 10;
if (_position==2) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_consultar_agregados();
break;

case 10:
this.state = 21;
if (_position==3) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_num = "";
_accion = "select";
_sql = "SELECT prenum FROM movpre order by prenum desc limit 1";
_job = new httpjob();
_job._initialize(processBA,_accion,cotizar.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 22;
return;

case 22:
this.state = 13;
_job = (httpjob) result[0];
break;

case 13:
this.state = 20;
if (_job._success && _sf._vvv7(_job._getstring())>0) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
// Set only once the response is usable, so a failed request shows an empty number while an empty
// table shows 1.
_num = BA.NumberToString(1);
break;

case 16:
this.state = 19;
if (_resultado.getSize()>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_campo = new Map();
_campo = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _resultado.Get(0));
// Same numbering as the save flow, highest prenum plus one, so 41 shows 42; the save flow reads
// the number again rather than taking it from _txnum.
_num = BA.NumberToString(BA.ObjectToNumber(_campo.Get("prenum"))+1.0);
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 21;
_job._release();
mostCurrent._txnum.setText(BA.ObjectToCharSequence(_num));
break;

case 21:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Goes through the same back behaviour as the hardware back key.
 */
public static String  _volver_click() throws Exception{
_salir_click();
return "";
}
}
