/*
 * Lists quotes fetched from a remote server through HTTP jobs, and lets the user turn one quote
 * into a PDF and then open, share, email or delete it. The lifecycle part builds a BA runtime and
 * waits for the first real layout. It then raises activity_create and activity_resume, which reach
 * _activity_create and _activity_resume, and every resume refills the list through a resumable
 * sub. Tapping a row stores its record id, number, email and phone in shared statics and shows the
 * slide menu, whose handler reads those statics. Crear_Pdf fills the header and item arrays from
 * two queries, draws the page, and writes the files only after the conversion event delivers the
 * content.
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

/**
 * Holds both the activity plumbing and the quote screen's logic. Most state sits in static fields
 * so the static event handlers and resumable subs reach it, with per-activity views read through
 * mostCurrent.
 */
public class presupuestos extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. A null value
	 * makes WaitForLayout and ResumeMessage stop without doing anything.
	 */
	public static presupuestos mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width. It is static so the static
	 * runnable can read it and run afterFirstLayout just once per creation.
	 */
	static boolean afterFirstLayout;
    /**
     * When dontPause is true, onPause still raises activity_pause but keeps mostCurrent and does
     * not mark the process paused. processBA is created on the first onCreate of the process and
     * reused by every later instance.
     */
    public static boolean dontPause;public static BA processBA;
    BALayout layout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so two instances are not left alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Passed to activity_create as the first-time flag. It is true only for the first creation in
     * the process and is set to false right after that event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answers of subExists for the key handlers. Null means the lookup has not been made
     * yet, so it happens once per instance.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds the shared BA, loads its sub table and records
		// the screen density. Later creations reuse it and only finish a leftover instance.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "Solvonor.mg", "Solvonor.mg.presupuestos");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps a recreated instance from finishing itself when the
			// reference still points to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (presupuestos).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the old activity BA reference, so nothing reaches a previous instance's BA before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every creation, so the new instance's WaitForLayout goes on to
		// afterFirstLayout even when a previous instance already ran it.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes the layout params to
	 * the measured size and starts afterFirstLayout. Views created in activity_create therefore
	 * see real dimensions.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout was already handled, or when no activity is current because a
			// pause happened while waiting.
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				// A width of 0 means the view has not been measured yet, so it checks again 5 ms
				// later.
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the layout keeps
			// these pixel sizes from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited; only the current one
        // builds its BA.
        if (this != mostCurrent)
			return;
		// The activity-level BA is tied to this layout and to processBA. processBA then holds a
		// weak reference to it, so it does not keep the activity alive.
		activityBA = new BA(this, layout, processBA, "Solvonor.mg", "Solvonor.mg.presupuestos");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation and CREATE on every creation,
        // and the activity wrapper is then re-created for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Solvonor.mg.presupuestos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run through the main class first, then this activity's _globals.
        // _globals must come before activity_create because _activity_create uses _sm, _header and
        // the labels that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (presupuestos) Create, isFirst = " + isFirst + " **");
        // Reaches _activity_create with isFirst as its first-time flag, which decides whether the
        // database and PDF writer get initialized.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced or finished this instance; checking again avoids
		// resuming one that is no longer current.
		if (this != mostCurrent)
			return;
        // The first resume happens here rather than in onResume, because activityBA was still null
        // when onResume ran.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (presupuestos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection on API 11 and up, so the options menu is rebuilt from
				// menuItems added during activity_create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so it stays null when no menu items were ever added, and
		// onCreateOptionsMenu then shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
			try {
                // The action bar home button is enabled through reflection, and only when an
                // activity_actionbarhomeclick sub exists to handle it.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
			    e.printStackTrace();
            }
        // A hook that returns true takes over menu creation completely.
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is applied only to items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Event names are lower-cased with BA.cul, so a menu item with event name "Save"
            // raises "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is reported as activity_actionbarhomeclick and consumed; other ids go to the
    // default handling.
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
    // Always returns true so the menu is displayed after the hook has had a chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    // Only forwards the lifecycle step to registered hooks.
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * This class object is passed to HTTP jobs and the slide menu, so their events are delivered
     * to this activity's subs.
     */
    public static Class<?> getObject() {
		return presupuestos.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and up, the back key is consumed at once and handled on a later message
            // loop pass. Other keys are handled synchronously and reach the system only when
            // activity_keypress returns false.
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
	/**
	 * Raises activity_keypress and turns its result into "consumed". A null or true result
	 * consumes the key; false for the back key finishes the activity itself. Here
	 * _activity_keypress returns true for back after calling _salir_click, so back closes the
	 * screen through Finish.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
			// A null or true result from activity_keyup consumes the key; false lets the system
			// handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (presupuestos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (presupuestos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared. A pending
        // ResumeMessage or WaitForLayout then does nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference means a later onCreate finishes nothing.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Holds a weak reference to this instance and raises activity_resume later through the
        // handler.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume on a later message loop pass. run does nothing unless the same
     * instance is still current, so a resume followed by a quick pause raises no event.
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
            BA.LogInfo("** Activity (presupuestos) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA handles the result first; the hooks receive only the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals, which resets this activity's fields for the new
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing it with grantResults[i] ==
        // 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Local SQLite database, opened in _activity_create on the first creation and read by
 * _leer_ajustes_sqlite.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static adr.stringfunctions.stringfunctions _sf = null;
public static Solvonor.mg.newclass _nc = null;
/**
 * PDF content delivered by _pdfwriter1_conversiondone and written to files by Crear_Pdf.
 */
public static String _pdfcontent = "";
public Solvonor.mg.customlistview _grilla1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _header = null;
public anywheresoftware.b4a.objects.ButtonWrapper _volver = null;
/**
 * Connection settings loaded from the local ajustes table and sent with every HTTP request of this
 * screen.
 */
public static String _host = "";
public static String _user = "";
public static String _password = "";
public static String _database = "";
/**
 * Scratch action and statement, rebuilt from scratch right before each request.
 */
public static String _sql = "";
public static String _accion = "";
/**
 * Row height in pixels, set to 90 dip in _activity_create.
 */
public static int _gridh = 0;
/**
 * Rebound by every LoadLayout of Presupuestos_1, so they always point to the labels of the most
 * recently created row.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbdet = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbenc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbnum = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfec = null;
/**
 * Parallel to the list rows: index 0 belongs to the header row and result i sits at index i + 1.
 */
public static long[] _pdfnum = null;
public static String[] _pdfeml = null;
public static String[] _pdftel = null;
public com.rootsoft.pdfwriter.myPDFWriter _pdfwriter1 = null;
public com.rootsoft.pdfwriter.PaperSize _papersize = null;
public com.rootsoft.pdfwriter.StandardFonts _fonts = null;
/**
 * Header fields of the quote being printed, filled from the first movpre row.
 */
public static String _nom = "";
public static String _veh = "";
public static String _pat = "";
public static String _tel = "";
public static String _num = "";
public static String _fec = "";
public static String _obs = "";
/**
 * Number of detail lines of the printed quote and the length of each array below. Instalments are
 * in _cuo and the amount per instalment in _icu.
 */
public static int _k = 0;
public static String[] _mar = null;
public static String[] _des = null;
public static int[] _can = null;
public static double[] _pun = null;
public static double[] _tot = null;
public static int[] _cuo = null;
public static double[] _icu = null;
/**
 * Selection made by _grilla1_itemclick and read by the slide menu actions.
 */
public static String _pdfname = "";
public static long _pdfrecord = 0L;
public static String _pdfemail = "";
public static String _pdftelefono = "";
public static String _pdfnumero = "";
/**
 * Shared folder of the starter's file provider, where PDFs are written, checked and deleted.
 */
public static String _descargas = "";
public anywheresoftware.b4a.objects.ButtonWrapper _opciones = null;
public Solvonor.mg.slidemenu _sm = null;
public b4a.example.dateutils _dateutils = null;
public Solvonor.mg.main _main = null;
public Solvonor.mg.cotizar _cotizar = null;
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
             try {
                // Runs main's initializeProcessGlobals through reflection. Any failure is rethrown
                // as RuntimeException, which aborts the creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the layout binds the views declared in it, such as _grilla1 and _header, to this
// activity.
mostCurrent._activity.LoadLayout("Presupuestos",mostCurrent.activityBA);
_nc._initialize(processBA);
_sf._initialize(processBA);
// Slide menu events use the "SlideMenu" prefix and so reach _slidemenu_click. The values 1 to 6 of
// the items below are what that handler switches on.
mostCurrent._sm._initialize(mostCurrent.activityBA,mostCurrent._activity,presupuestos.getObject(),"SlideMenu",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)));
 // Slide menu entries are added without icons
mostCurrent._sm._additem("Crear PDF",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),(int) (1));
mostCurrent._sm._additem("Abrir",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),(int) (2));
mostCurrent._sm._additem("Whatsapp",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),(int) (3));
mostCurrent._sm._additem("Enviar por email",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),(int) (4));
mostCurrent._sm._additem("Eliminar",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),(int) (5));
mostCurrent._sm._additem("Salir",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),(int) (6));
// The database and writer are set up once per process. Crear_Pdf initializes the writer again
// before each document anyway.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
// Opens solvonor.db in the internal folder; true creates it when missing.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"solvonor.db",anywheresoftware.b4a.keywords.Common.True);
 // A4 page size in points
mostCurrent._pdfwriter1.Initialize(processBA,"PDFWriter1",(int) (595),(int) (842));
 };
// Needs _sql1 open. On later creations it uses the connection opened on the first one.
_leer_ajustes_sqlite();
_gridh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
mostCurrent._header.setText(BA.ObjectToCharSequence("Presupuestos"));
// The provider's shared folder is copied here so file checks and writes use one location.
mostCurrent._descargas = mostCurrent._starter._provider._sharedfolder;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back runs the exit path and returns true, which HandleKeyDelayed treats as consumed.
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
// Every resume reloads the list, including the return from a viewer, email app or share target.
_consultar_presupuestos();
return "";
}
public static void  _consultar_presupuestos() throws Exception{
// resume returns at the first WaitFor; the rest runs when the jobdone event arrives.
ResumableSub_Consultar_Presupuestos rsub = new ResumableSub_Consultar_Presupuestos(null);
rsub.resume(processBA, null);
}
 // Loads all quotes from the server and fills the list
public static class ResumableSub_Consultar_Presupuestos extends BA.ResumableSub {
public ResumableSub_Consultar_Presupuestos(Solvonor.mg.presupuestos parent) {
this.parent = parent;
}
Solvonor.mg.presupuestos parent;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
httpjob _job = null;
String _res = "";
anywheresoftware.b4a.objects.collections.List _resultado = null;
String _col1 = "";
anywheresoftware.b4a.objects.collections.Map _campo = null;
String _col2 = "";
String _col3 = "";
String _col4 = "";
int _i = 0;
int step17;
int limit17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_job = new httpjob();
parent.mostCurrent._accion = "select";
parent.mostCurrent._sql = "SELECT * ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"FROM movpre ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"ORDER BY prenum desc";
_job = new httpjob();
_job._initialize(processBA,parent.mostCurrent._accion,presupuestos.getObject());
// The statement and the connection settings go as form fields to main's server script, together
// with sistema and servername.
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
// Waits for jobdone sent by this job; case 18 then takes the finished job from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 18;
return;
case 18:
//C
this.state = 1;
_job = (httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 15;
// A failed job jumps to state 15, which only releases it, so the list keeps its old rows.
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//if
this.state = 15;
// The rows are parsed only when _sf._vvv7 of the response is greater than zero; otherwise the job
// is released with the list untouched.
if (parent.mostCurrent._sf._vvv7(_job._getstring())>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_resultado = new anywheresoftware.b4a.objects.collections.List();
// The response is a JSON array with one object per movpre row.
_resultado = _parser.NextArray();
parent.mostCurrent._grilla1._clear();
_col1 = "";
_col2 = "";
_col3 = "";
_col4 = "";
 // Index 0 belongs to the header row
parent._pdfnum = new long[_resultado.getSize()+1];
parent.mostCurrent._pdfeml = new String[_resultado.getSize()+1];
java.util.Arrays.fill(parent.mostCurrent._pdfeml,"");
parent.mostCurrent._pdftel = new String[_resultado.getSize()+1];
java.util.Arrays.fill(parent.mostCurrent._pdftel,"");
 if (true) break;

case 7:
//if
this.state = 14;
// An empty array leaves the list cleared, without even a header row.
if (_resultado.getSize()>0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
_col1 = "NUMERO";
_col2 = "FECHA";
_col3 = "CLIENTE";
_col4 = "VEHICULO";
// The header row's value is 0, which _grilla1_itemclick treats as "nothing selected".
parent.mostCurrent._grilla1._add(presupuestos._createlistitem(_col1,_col2,_col3,_col4,parent.mostCurrent._grilla1._asview().getWidth(),presupuestos._gridh),presupuestos._gridh,(Object)(0));
// The labels still point to the header row just built, so only that row gets the color and bold
// type.
parent.mostCurrent._lbnum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (150),(int) (136)));
parent.mostCurrent._lbfec.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (150),(int) (136)));
parent.mostCurrent._lbdet.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (150),(int) (136)));
parent.mostCurrent._lbenc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (150),(int) (136)));
parent.mostCurrent._lbnum.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._lbfec.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._lbdet.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._lbenc.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 if (true) break;

case 10:
//for
this.state = 13;
// A for loop over i = 0 to size − 1 with step 1, run through states 19 (test), 12 (body) and 20
// (increment).
step17 = 1;
limit17 = (int) (_resultado.getSize()-1);
_i = (int) (0) ;
this.state = 19;
if (true) break;

case 12:
//C
this.state = 20;
_campo = new anywheresoftware.b4a.objects.collections.Map();
_campo = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultado.Get(_i)));
_col1 = BA.ObjectToString(_campo.Get((Object)("prenum")));
_col2 = parent.mostCurrent._nc._fnfe(BA.ObjectToString(_campo.Get((Object)("prefec"))));
_col3 = BA.ObjectToString(_campo.Get((Object)("prenom")));
// Vehicle and plate share one column, joined by a space.
_col4 = BA.ObjectToString(_campo.Get((Object)("preveh")))+" "+BA.ObjectToString(_campo.Get((Object)("prepat")));
// Each row's value is its prereg record id, later used by Crear_Pdf and the delete action.
parent.mostCurrent._grilla1._add(presupuestos._createlistitem(_col1,_col2,_col3,_col4,parent.mostCurrent._grilla1._asview().getWidth(),presupuestos._gridh),presupuestos._gridh,_campo.Get((Object)("prereg")));
// Writing at i + 1 keeps the arrays aligned with list indexes, because the header occupies index
// 0.
parent._pdfnum[(int) ((_i+1))] = BA.ObjectToLongNumber(_campo.Get((Object)("prenum")));
parent.mostCurrent._pdfeml[(int) ((_i+1))] = BA.ObjectToString(_campo.Get((Object)("preeml")));
parent.mostCurrent._pdftel[(int) ((_i+1))] = BA.ObjectToString(_campo.Get((Object)("pretel")));
 if (true) break;

case 13:
//C
this.state = 14;
;
 if (true) break;

case 14:
//C
this.state = 15;
;
 if (true) break;

case 15:
//C
this.state = 16;
;
// Every path reaches state 15, so the job is released whether it succeeded or not.
_job._release();
 if (true) break;

case 16:
//C
this.state = -1;
;
if (true) break;

case 19:
//if
this.state = 13;
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 12;
if (true) break;

case 20:
//for
this.state = 19;
_i = ((int)(0 + _i + step17)) ;
if (true) break;
}
}
}
}
/**
 * Empty target of the jobdone event; the WaitFor calls handle the results.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _crear_pdf() throws Exception{
// Starts the PDF sub, which runs until its first request and continues when the server answers.
ResumableSub_Crear_Pdf rsub = new ResumableSub_Crear_Pdf(null);
rsub.resume(processBA, null);
}
 // Loads the selected quote and its items from the server and writes them to a PDF
public static class ResumableSub_Crear_Pdf extends BA.ResumableSub {
public ResumableSub_Crear_Pdf(Solvonor.mg.presupuestos parent) {
this.parent = parent;
}
Solvonor.mg.presupuestos parent;
httpjob _job = null;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _resultado = null;
anywheresoftware.b4a.objects.collections.Map _campo = null;
double[] _ali = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
int _py = 0;
String _xpun = "";
String _xtot = "";
String _xcuo = "";
String _det = "";
int step12;
int limit12;
int step47;
int limit47;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The progress dialog stays up until _pdfwriter1_conversiondone hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Generating Document."));
parent.mostCurrent._accion = "select";
parent.mostCurrent._sql = "SELECT * ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"FROM movpre ";
// Selects only the row chosen in the list, using the _pdfrecord set by _grilla1_itemclick.
parent.mostCurrent._sql = parent.mostCurrent._sql+"where prereg = "+BA.NumberToString(parent._pdfrecord)+" ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"ORDER BY prenum desc";
_job = new httpjob();
_job._initialize(processBA,parent.mostCurrent._accion,presupuestos.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 42;
return;
case 42:
//C
this.state = 1;
_job = (httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
// When the request fails, the header fields keep the values they held before this call.
if (_job._success && parent.mostCurrent._sf._vvv7(_job._getstring())>0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_resultado = new anywheresoftware.b4a.objects.collections.List();
_resultado = _parser.NextArray();
parent.mostCurrent._nom = "";
parent.mostCurrent._veh = "";
parent.mostCurrent._pat = "";
parent.mostCurrent._tel = "";
parent.mostCurrent._num = "";
parent.mostCurrent._fec = "";
parent.mostCurrent._obs = "";
 if (true) break;

case 4:
//if
this.state = 7;
if (_resultado.getSize()>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_campo = new anywheresoftware.b4a.objects.collections.Map();
// Only the first row is used.
_campo = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultado.Get((int) (0))));
parent.mostCurrent._num = BA.ObjectToString(_campo.Get((Object)("prenum")));
parent.mostCurrent._fec = parent.mostCurrent._nc._fnfe(BA.ObjectToString(_campo.Get((Object)("prefec"))));
parent.mostCurrent._nom = BA.ObjectToString(_campo.Get((Object)("prenom")));
parent.mostCurrent._veh = BA.ObjectToString(_campo.Get((Object)("preveh")));
parent.mostCurrent._pat = BA.ObjectToString(_campo.Get((Object)("prepat")));
parent.mostCurrent._tel = BA.ObjectToString(_campo.Get((Object)("pretel")));
parent.mostCurrent._obs = BA.ObjectToString(_campo.Get((Object)("preobs")));
 if (true) break;

case 7:
//C
this.state = 8;
;
 if (true) break;

case 8:
//C
this.state = 9;
_job._release();
// no detail lines unless this request brings them
parent._k = (int) (0);
_job = new httpjob();
parent.mostCurrent._accion = "select";
parent.mostCurrent._sql = "SELECT * ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"FROM movdpr ";
// Detail lines are matched on the quote number taken from the header query, not on the record id.
parent.mostCurrent._sql = parent.mostCurrent._sql+"where dprnum = "+parent.mostCurrent._num+" ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"ORDER BY dprreg";
_job = new httpjob();
_job._initialize(processBA,parent.mostCurrent._accion,presupuestos.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 43;
return;
case 43:
//C
this.state = 9;
_job = (httpjob) result[0];
;
if (true) break;

case 9:
//if
this.state = 26;
// When this request fails, _k stays 0 and the page gets no item lines.
if (_job._success && parent.mostCurrent._sf._vvv7(_job._getstring())>0) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 12;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_resultado = new anywheresoftware.b4a.objects.collections.List();
_resultado = _parser.NextArray();
// All item arrays are sized to the row count, so index i matches row i.
parent._k = _resultado.getSize();
parent.mostCurrent._mar = new String[parent._k];
java.util.Arrays.fill(parent.mostCurrent._mar,"");
parent.mostCurrent._des = new String[parent._k];
java.util.Arrays.fill(parent.mostCurrent._des,"");
parent._can = new int[parent._k];
parent._pun = new double[parent._k];
parent._tot = new double[parent._k];
parent._cuo = new int[parent._k];
parent._icu = new double[parent._k];
_ali = new double[parent._k];
 if (true) break;

case 12:
//if
this.state = 25;
if (_resultado.getSize()>0) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
;
 if (true) break;

case 15:
//for
this.state = 24;
step12 = 1;
limit12 = (int) (_resultado.getSize()-1);
_i = (int) (0) ;
this.state = 44;
if (true) break;

case 17:
//C
this.state = 18;
_campo = new anywheresoftware.b4a.objects.collections.Map();
_campo = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_resultado.Get(_i)));
parent.mostCurrent._mar[_i] = BA.ObjectToString(_campo.Get((Object)("dprmar")));
parent.mostCurrent._des[_i] = BA.ObjectToString(_campo.Get((Object)("dprdes")));
// Quantity and instalments are cast to int, which drops any fraction.
parent._can[_i] = (int)(BA.ObjectToNumber(_campo.Get((Object)("dprcan"))));
parent._pun[_i] = BA.ObjectToNumber(_campo.Get((Object)("dprpve")));
parent._tot[_i] = BA.ObjectToNumber(_campo.Get((Object)("dprtot")));
parent._cuo[_i] = (int)(BA.ObjectToNumber(_campo.Get((Object)("dprcuo"))));
 if (true) break;

case 18:
//if
this.state = 23;
// A non-numeric dprali, an empty one for instance, counts as 0, and 0 later means the alignment
// note is left out.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_campo.Get((Object)("dprali"))))) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
//C
this.state = 23;
_ali[_i] = BA.ObjectToNumber(_campo.Get((Object)("dprali")));
 if (true) break;

case 22:
//C
this.state = 23;
_ali[_i] = (double) (0);
 if (true) break;

case 23:
//C
this.state = 45;
;
 // Amount of each instalment
parent._icu[_i] = parent._tot[_i]/(double)parent._cuo[_i];
 if (true) break;

case 24:
//C
this.state = 25;
;
 if (true) break;

case 25:
//C
this.state = 26;
;
 if (true) break;

case 26:
//C
this.state = 27;
_job._release();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview2.Initialize(mostCurrent.activityBA,"");
_bm.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_cuadrado.jpg");
_imageview2.SetBackgroundImageNew((android.graphics.Bitmap)(_bm.getObject()));
// Initialized again for each document, so every PDF starts from an empty 595 × 842 page.
parent.mostCurrent._pdfwriter1.Initialize(processBA,"PDFWriter1",(int) (595),(int) (842));
// Coordinates are points with y growing upward, as the header box spanning 720 to 830 around text
// at 740 to 800 shows. The logo sits at the top right.
parent.mostCurrent._pdfwriter1.addImage2(420,720,(int) (150),(int) (150),(android.graphics.Bitmap)(_bm.getObject()));
parent.mostCurrent._pdfwriter1.addRectangle((int) (5),(int) (720),(int) (584),(int) (110));
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (800),(int) (18),"TALLER EJEMPLO");
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (780),(int) (12),"Calle Ejemplo 123");
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (760),(int) (12),"X0000XXX - CIUDAD EJEMPLO - PROVINCIA EJEMPLO");
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (740),(int) (12),"Teléfono: 000 0000-0000");
parent.mostCurrent._pdfwriter1.addRectangle((int) (5),(int) (610),(int) (584),(int) (100));
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (690),(int) (14),"Cliente: "+parent.mostCurrent._nom);
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (670),(int) (12),"Vehiculo: "+parent.mostCurrent._veh);
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (650),(int) (12),"Patente: "+parent.mostCurrent._pat);
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (630),(int) (12),"Telefono: "+parent.mostCurrent._tel);
parent.mostCurrent._pdfwriter1.addText((int) (460),(int) (690),(int) (12),"Fecha: "+parent.mostCurrent._fec);
// The quote number is passed through _nc._fnce with 6 before printing.
parent.mostCurrent._pdfwriter1.addText((int) (460),(int) (650),(int) (12),"Presupuesto Nº "+parent.mostCurrent._nc._fnce(parent.mostCurrent._num,(int) (6)));
parent.mostCurrent._pdfwriter1.addRectangle((int) (5),(int) (560),(int) (584),(int) (40));
parent.mostCurrent._pdfwriter1.addText((int) (260),(int) (578),(int) (16),"DETALLE");
_py = (int) (0);
_xpun = "";
_xtot = "";
_xcuo = "";
_det = "";
// Item lines start at 540, just below the DETALLE box that spans 560 to 600.
_py = (int) (540);
 if (true) break;

case 27:
//for
this.state = 41;
step47 = 1;
// Loops i from 0 to _k − 1; with _k = 0 no item is drawn.
limit47 = (int) (parent._k-1);
_i = (int) (0) ;
this.state = 46;
if (true) break;

case 29:
//C
this.state = 30;
// Amounts get exactly two decimals with digit grouping, prefixed by "$ ".
_xpun = "$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent._pun[_i],(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_xtot = "$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent._tot[_i],(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_xcuo = "$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent._icu[_i],(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 30:
//if
this.state = 35;
// A zero alignment value leaves out the "Alineación Incluida" note.
if (_ali[_i]==0) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
//C
this.state = 35;
_det = "Cantidad: "+BA.NumberToString(parent._can[_i])+" Precio unitario: "+_xpun;
 if (true) break;

case 34:
//C
this.state = 35;
_det = "Cantidad: "+BA.NumberToString(parent._can[_i])+" Precio unitario: "+_xpun+" Alineación Incluida";
 if (true) break;

case 35:
//if
this.state = 40;
// Chooses singular or plural wording. With 3 instalments of 10000 and a total of 30000, the line
// reads "3 pagos de $ 10,000.00 - Precio Total: $ 30,000.00".
if (parent._cuo[_i]==1) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
//C
this.state = 40;
_xcuo = BA.NumberToString(parent._cuo[_i])+" pago de $ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent._icu[_i],(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" - Precio Total: "+_xtot;
 if (true) break;

case 39:
//C
this.state = 40;
_xcuo = BA.NumberToString(parent._cuo[_i])+" pagos de $ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent._icu[_i],(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" - Precio Total: "+_xtot;
 if (true) break;

case 40:
//C
this.state = 47;
// Each item takes three lines and 70 points (20 + 20 + 30), so item n, counted from 0, starts at y
// = 540 − 70·n; the fourth item starts at 330.
parent.mostCurrent._pdfwriter1.addText((int) (20),_py,(int) (12),parent.mostCurrent._mar[_i]+" "+parent.mostCurrent._des[_i]);
_py = (int) (_py-20);
parent.mostCurrent._pdfwriter1.addText((int) (50),_py,(int) (12),_det);
_py = (int) (_py-20);
parent.mostCurrent._pdfwriter1.addText((int) (50),_py,(int) (12),_xcuo);
_py = (int) (_py-30);
 if (true) break;

case 41:
//C
this.state = -1;
;
// The observations box sits at the page bottom, spanning 10 to 120, and its text is drawn in the
// Type1 Helvetica font.
parent.mostCurrent._pdfwriter1.addRectangle((int) (5),(int) (10),(int) (584),(int) (110));
parent.mostCurrent._pdfwriter1.setFont("Type1","Helvetica");
parent.mostCurrent._pdfwriter1.addText((int) (10),(int) (90),(int) (12),parent.mostCurrent._obs);
parent.mostCurrent._pdfwriter1.ConverseDocument();
// the file is written once the conversion has handed over its content
anywheresoftware.b4a.keywords.Common.WaitFor("pdfwriter1_conversiondone", processBA, this, (Object)(parent.mostCurrent._pdfwriter1));
this.state = 48;
return;
case 48:
//C
this.state = -1;
// Calls the handler itself with the delivered content, so _pdfcontent is set and the dialog hidden
// before the writes below.
_pdfwriter1_conversiondone((String) result[0]);
// The same content is written twice: to the provider's shared folder, which the menu actions use,
// and to the Download folder on external storage, both as ISO-8859-1.
parent.mostCurrent._pdfwriter1.outputToFile(parent.mostCurrent._descargas,parent.mostCurrent._pdfname,parent._pdfcontent,"ISO-8859-1");
parent.mostCurrent._pdfwriter1.outputToFile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/",parent.mostCurrent._pdfname,parent._pdfcontent,"ISO-8859-1");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._pdfname+" creado"+anywheresoftware.b4a.keywords.Common.CRLF+parent.mostCurrent._descargas),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 44:
//if
this.state = 24;
// Loop test for the item-reading loop; when it fails, control goes to state 24 and the job is
// released.
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 17;
if (true) break;

case 45:
//for
this.state = 44;
_i = ((int)(0 + _i + step12)) ;
if (true) break;

case 46:
//if
this.state = 41;
if ((step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47)) this.state = 29;
if (true) break;

case 47:
//for
this.state = 46;
_i = ((int)(0 + _i + step47)) ;
if (true) break;
}
}
}
}
public static String  _pdfwriter1_conversiondone(String _pdfcontenido) throws Exception{
// Stores the converted content for Crear_Pdf's file writes.
_pdfcontent = _pdfcontenido;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Success. Generating Document completed."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide objects are created once; the database itself is opened later, in _activity_create.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sf = new adr.stringfunctions.stringfunctions();
_nc = new Solvonor.mg.newclass();
_pdfcontent = "";
return "";
}
/**
 * Builds one list row, _w by _l pixels, with number, date, client and vehicle text.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _n,String _f,String _c,String _v,int _w,int _l) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
 // The panel is added temporarily so the layout gets the right size
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_w,_l);
// Loading Presupuestos_1 rebinds _lbnum, _lbfec, _lbenc and _lbdet to this panel's labels, so the
// setText calls below fill this row.
_p.LoadLayout("Presupuestos_1",mostCurrent.activityBA);
// A view can have only one parent, so the panel is detached before _grilla1 adds it.
_p.RemoveView();
mostCurrent._lbnum.setText(BA.ObjectToCharSequence(_n));
mostCurrent._lbfec.setText(BA.ObjectToCharSequence(_f));
mostCurrent._lbenc.setText(BA.ObjectToCharSequence(_c));
mostCurrent._lbdet.setText(BA.ObjectToCharSequence(_v));
if (true) return _p;
return null;
}
public static String  _globals() throws Exception{
// Runs for each new activity instance, so views and the selection start fresh, while process-level
// statics like _sql1 keep their values.
mostCurrent._host = "";
mostCurrent._user = "";
mostCurrent._password = "";
mostCurrent._database = "";
mostCurrent._sql = "";
mostCurrent._accion = "";
mostCurrent._grilla1 = new Solvonor.mg.customlistview();
mostCurrent._header = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._volver = new anywheresoftware.b4a.objects.ButtonWrapper();
_gridh = (int) (0);
mostCurrent._lbdet = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbenc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfec = new anywheresoftware.b4a.objects.LabelWrapper();
// Empty arrays until the first list load; Consultar_Presupuestos replaces them.
_pdfnum = new long[(int) (0)];
;
mostCurrent._pdfeml = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._pdfeml,"");
mostCurrent._pdftel = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._pdftel,"");
mostCurrent._pdfwriter1 = new com.rootsoft.pdfwriter.myPDFWriter();
mostCurrent._papersize = new com.rootsoft.pdfwriter.PaperSize();
mostCurrent._fonts = new com.rootsoft.pdfwriter.StandardFonts();
mostCurrent._nom = "";
mostCurrent._veh = "";
mostCurrent._pat = "";
mostCurrent._tel = "";
mostCurrent._num = "";
mostCurrent._fec = "";
mostCurrent._obs = "";
_k = (int) (0);
mostCurrent._mar = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._mar,"");
mostCurrent._des = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._des,"");
_can = new int[(int) (0)];
_pun = new double[(int) (0)];
_tot = new double[(int) (0)];
_cuo = new int[(int) (0)];
_icu = new double[(int) (0)];
mostCurrent._pdfname = "";
_pdfrecord = 0L;
mostCurrent._pdfemail = "";
mostCurrent._pdftelefono = "";
mostCurrent._pdfnumero = "";
mostCurrent._opciones = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sm = new Solvonor.mg.slidemenu();
mostCurrent._descargas = "";
return "";
}
public static String  _grilla1_itemclick(int _index,Object _value) throws Exception{
// A non-numeric row value counts as record 0.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(mostCurrent._grilla1._getvalue(_index)))) { 
_pdfrecord = BA.ObjectToLongNumber(mostCurrent._grilla1._getvalue(_index));
 }else {
_pdfrecord = (long) (0);
 };
 // The header row has value 0 and opens no menu
if (_pdfrecord!=0) { 
// The list index works directly as the array index thanks to the header offset: index 1 reads
// _pdfnum[1], the first quote's number, which is passed through _fnce with 6 to build the file
// name.
mostCurrent._pdfname = "Presupuesto_"+mostCurrent._nc._fnce(BA.NumberToString(_pdfnum[_index]),(int) (6))+".pdf";
mostCurrent._pdfemail = mostCurrent._pdfeml[_index];
mostCurrent._pdftelefono = mostCurrent._pdftel[_index];
mostCurrent._pdfnumero = BA.NumberToString(_pdfnum[_index]);
// The menu opens only for real rows, so every action that follows has a selected record.
mostCurrent._sm._show();
 };
return "";
}
public static String  _leer_ajustes_sqlite() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _consulta = null;
_consulta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Requires a row with registro = 1 in ajustes. Of the columns read, only the four connection
// settings are used, and the shared _sql scratch is overwritten here.
mostCurrent._sql = "SELECT organizacion, host, user, password, database, puerto, nombre, dni, modo, inactividad FROM ajustes where registro = 1";
_consulta = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery(mostCurrent._sql));
_consulta.setPosition((int) (0));
mostCurrent._host = _consulta.GetString("host");
mostCurrent._user = _consulta.GetString("user");
mostCurrent._password = _consulta.GetString("password");
mostCurrent._database = _consulta.GetString("database");
_consulta.Close();
return "";
}
 // Shares the current PDF with a WhatsApp contact
public static String  _whatsappsendimage(String _phone,String _message) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _whatsappsend = null;
_whatsappsend = new anywheresoftware.b4a.objects.IntentWrapper();
// Starts as MAIN and is switched to SEND. The jid extra carries the phone number as given,
// followed by the public WhatsApp suffix.
_whatsappsend.Initialize("android.intent.action.MAIN","");
_whatsappsend.PutExtra("jid",_phone+"@s.whatsapp.net");
_whatsappsend.setAction("android.intent.action.SEND");
_whatsappsend.SetPackage("com.whatsapp");
// Targets the app's contact picker directly, with the PDF attached as a stream URI from the
// starter's provider and the message as text.
_whatsappsend.SetComponent("com.whatsapp/.ContactPicker");
_whatsappsend.SetType("application/pdf");
_whatsappsend.PutExtra("android.intent.extra.TEXT",_message);
_whatsappsend.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._starter._provider._getfileuri(mostCurrent._pdfname)));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_whatsappsend.getObject()));
return "";
}
public static void  _slidemenu_click(Object _item) throws Exception{
ResumableSub_SlideMenu_Click rsub = new ResumableSub_SlideMenu_Click(null,_item);
rsub.resume(processBA, null);
}
 // Handles the slide menu options for the selected quote
public static class ResumableSub_SlideMenu_Click extends BA.ResumableSub {
public ResumableSub_SlideMenu_Click(Solvonor.mg.presupuestos parent,Object _item) {
this.parent = parent;
this._item = _item;
}
Solvonor.mg.presupuestos parent;
Object _item;
int _t = 0;
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
String _filename = "";
anywheresoftware.b4a.phone.Phone.Email _email = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
int _result = 0;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The menu is closed before any action runs.
parent.mostCurrent._sm._smoff();
_t = (int) (0);
_t = (int) (BA.ObjectToNumber(_item));
if (true) break;

case 1:
//if
this.state = 8;
// Open, WhatsApp and email need the PDF file in the shared folder.
if (_t==2 || _t==3 || _t==4) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//if
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._descargas,parent.mostCurrent._pdfname)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El presupuesto no existe, primero debe crearlo"),BA.ObjectToCharSequence("Error"),processBA);
// Returning here ends the sub: no WaitFor is pending, so it is never resumed.
return;

case 7:
//C
this.state = 8;
;
 if (true) break;

case 8:
//select
this.state = 49;
// switchObjectToInt turns item values 1 to 6 into 0 to 5. 1 creates the PDF, 2 opens it, 3 sends
// it by WhatsApp, 4 emails it, 5 deletes the quote and 6 exits; any other value ends the sub.
switch (BA.switchObjectToInt(_item,1,2,3,4,5,6)) {
case 0: {
this.state = 10;
if (true) break;
}
case 1: {
this.state = 12;
if (true) break;
}
case 2: {
this.state = 14;
if (true) break;
}
case 3: {
this.state = 20;
if (true) break;
}
case 4: {
this.state = 26;
if (true) break;
}
case 5: {
this.state = 48;
if (true) break;
}
}
if (true) break;

case 10:
//C
this.state = 49;
// _crear_pdf returns at its first request, so this sub ends before the PDF exists.
_crear_pdf();
 if (true) break;

case 12:
//C
this.state = 49;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.VIEW",BA.ObjectToString(parent.mostCurrent._starter._provider._getfileuri(parent.mostCurrent._pdfname)));
// The read grant is OR'd into the existing flags so the viewer app can open the provider URI.
_ii.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_ii.getFlags(),Intent.FLAG_GRANT_READ_URI_PERMISSION));
_ii.SetType("application/pdf");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ii.getObject()));
 if (true) break;

case 14:
//C
this.state = 15;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
if (true) break;

case 15:
//if
this.state = 18;
// An empty phone shows an error and ends the sub without sharing.
if (parent.mostCurrent._pdftelefono.equals("")) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El cliente no posee un teléfono"),BA.ObjectToCharSequence("Error"),processBA);
return;

case 18:
//C
this.state = 49;
;
_whatsappsendimage(parent.mostCurrent._pdftelefono,"Taller Ejemplo le está enviando una cotización.");
 if (true) break;

case 20:
//C
this.state = 21;
 if (true) break;

case 21:
//if
this.state = 24;
// An empty email address shows an error and ends the sub.
if (parent.mostCurrent._pdfemail.equals("")) { 
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 24;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("El cliente no posee una dirección de correo"),BA.ObjectToCharSequence("Error"),processBA);
return;

case 24:
//C
this.state = 49;
;
_filename = parent.mostCurrent._pdfname;
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add((Object)(parent.mostCurrent._pdfemail));
_email.Subject = "Cotización Taller Ejemplo";
_email.Attachments.Add(parent.mostCurrent._starter._provider._getfileuri(_filename));
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), _email.GetIntent());
// setFlags replaces the intent's flags with the read grant, so the email app can open the
// attachment.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 if (true) break;

case 26:
//C
this.state = 27;
 if (true) break;

case 27:
//if
this.state = 46;
// A record id of 0 skips the delete entirely.
if (parent._pdfrecord>0) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("¿Desea eliminar el presupuesto?"),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
// Waits for msgbox_result; case 50 then reads the pressed button from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 50;
return;
case 50:
//C
this.state = 30;
_result = (Integer) result[0];
;
if (true) break;

case 30:
//if
this.state = 45;
// Any answer other than SI skips the deletion but still goes to state 45, which reloads the list.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
if (true) break;

case 33:
//if
this.state = 36;
// The local PDF is deleted only if it exists; either way the server rows are deleted next.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._descargas,parent.mostCurrent._pdfname)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
anywheresoftware.b4a.keywords.Common.File.Delete(parent.mostCurrent._descargas,parent.mostCurrent._pdfname);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._pdfname+" Eliminado "),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 36:
//C
this.state = 37;
;
// The "noselect" action is used for statements that return no rows.
parent.mostCurrent._accion = "noselect";
parent.mostCurrent._sql = "delete from movpre ";
// The header row is deleted by record id, then the detail rows by quote number. The second delete
// runs whatever the first one returned.
parent.mostCurrent._sql = parent.mostCurrent._sql+"where prereg = "+BA.NumberToString(parent._pdfrecord);
_job = new httpjob();
_job._initialize(processBA,parent.mostCurrent._accion,presupuestos.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 51;
return;
case 51:
//C
this.state = 37;
_job = (httpjob) result[0];
;
if (true) break;

case 37:
//if
this.state = 40;
if (_job._success) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
;
 if (true) break;

case 40:
//C
this.state = 41;
;
_job._release();
parent.mostCurrent._accion = "noselect";
parent.mostCurrent._sql = "delete from movdpr ";
parent.mostCurrent._sql = parent.mostCurrent._sql+"where dprnum = "+parent.mostCurrent._pdfnumero;
_job = new httpjob();
_job._initialize(processBA,parent.mostCurrent._accion,presupuestos.getObject());
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent.mostCurrent._accion,"host",parent.mostCurrent._host,"user",parent.mostCurrent._user,"password",parent.mostCurrent._password,"database",parent.mostCurrent._database,"sql",parent.mostCurrent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 52;
return;
case 52:
//C
this.state = 41;
_job = (httpjob) result[0];
;
if (true) break;

case 41:
//if
this.state = 44;
if (_job._success) { 
this.state = 43;
}if (true) break;

case 43:
//C
this.state = 44;
;
 if (true) break;

case 44:
//C
this.state = 45;
;
_job._release();
 if (true) break;

case 45:
//C
this.state = 46;
;
// Reloads the list so the deleted quote disappears.
_consultar_presupuestos();
 if (true) break;

case 46:
//C
this.state = 49;
;
 if (true) break;

case 48:
//C
this.state = 49;
_salir_click();
 if (true) break;

case 49:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Empty target of the msgbox_result event; the dialog answer is handled inside the slide menu sub.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _salir_click() throws Exception{
// Finishing the activity closes this screen; onPause then runs with isFinishing true.
mostCurrent._activity.Finish();
return "";
}
public static String  _volver_click() throws Exception{
// The back button in the layout shares the exit path.
_salir_click();
return "";
}
}
