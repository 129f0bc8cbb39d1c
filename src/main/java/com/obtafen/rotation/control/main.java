/*
 * Runs a screen that reads and writes the system auto-rotate and fixed-rotation settings through
 * six checkboxes, and adds interstitial ads, analytics calls, an ongoing notification, a one-time
 * launcher shortcut and an exit dialog. Android lifecycle and key callbacks are forwarded to the
 * BA runtime, which raises named events such as "activity_create", "activity_resume" and
 * "activity_keypress" that land on the static underscore-prefixed methods further down. Those
 * static methods reach views only through the static mostCurrent instance and share process-wide
 * state through processBA and the static flags, so they must run while an instance is current. On
 * creation the order is fixed: wait for the first real layout, run process globals once, create
 * fresh per-activity globals, then raise activity_create and activity_resume. The ResumableSub
 * classes turn awaited dialogs into state machines that return at WaitFor and are resumed with the
 * result.
 */
package com.obtafen.rotation.control;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves both as the Android activity and as the B4AActivity the runtime calls back into, for
 * example to register menu items during activity_create.
 */
public class main extends Activity implements B4AActivity {

	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * handlers dereference it, so they must not run between a pause and the next resume.
	 */
	public static main mostCurrent;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
	/**
	 * Filled by addMenuItem while activity_create runs (_load_res adds the "Setting" item) and
	 * turned into real menu entries by onCreateOptionsMenu.
	 */
	ArrayList<B4AMenuItem> menuItems;
	BALayout layout;

	/**
	 * Process-wide runtime object, created by the first onCreate only and kept across activity
	 * recreation, so the static state below survives rotation.
	 */
	public static BA processBA;
	/**
	 * Guards initializeProcessGlobals so that each module's process globals are set up once per
	 * process.
	 */
	private static boolean processGlobalsRun;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Boxed so that null means the handler lookup has not been made yet; after the first key event
	 * the cached result is reused.
	 */
	Boolean onKeySubExist, onKeyUpSubExist;
	/**
	 * Weak reference to an instance that was paused without finishing; the next onCreate finishes
	 * it so two instances are not kept alive together.
	 */
	public static WeakReference<Activity> previousOne;
	public static boolean dontPause;
	/**
	 * Key rows for xorDecode; rows 0 to 2 are filled on first use and reused for the rest of the
	 * process.
	 */
	private static byte[][] bb;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;

		// The first creation in the process builds processBA from the application context and
		// records the display density used for later dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obtafen.rotation.control", "com.obtafen.rotation.control.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
			
		}
		else if (previousOne != null) {
			// A later creation finishes the older paused instance, unless the reference is gone or
			// points at this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has built the views, so events are not delivered to
        // views that do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous instance's activity BA; afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout does its work again for this new instance instead of returning at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted with a 5 ms delay only when the starter helper call returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static, shared with WaitForLayout; it becomes true once this instance's layout has a
	 * measured size.
	 */
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured pixel size and continues creation. It stops early if another run already
	 * finished or if no instance is current, for example after a quick pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so later layout loading
			// sees fixed pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the size is known. It returns if another instance has become current
	 * meanwhile, builds the per-activity BA, registers it weakly on the shared process BA, wraps
	 * the activity, then initializes globals and raises activity_create followed by
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obtafen.rotation.control", "com.obtafen.rotation.control.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts generated view ids at zero for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obtafen.rotation.control.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs only on the first creation in the process; initializeGlobals below runs on every
        // creation and replaces the view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one does not raise
		// its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so the items added
        // during activity_create appear.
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
		// The list is created lazily; duplicate items are not filtered out, so adding the same
		// item twice gives two entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Enables the action bar home button only when an activity_actionbarhomeclick handler
		// exists; reflection keeps the code loadable on platforms without ActionBar.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that reports it handled the menu skips the default item building; with no
        // registered items the method returns false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Passes 1, the platform's SHOW_AS_ACTION_IF_ROOM value, for items flagged
				        // to go on the action bar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its event name in lower case plus "_click"; for example the "mnu"
			// item from _load_res raises mnu_click, which reaches _mnu_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises its own event instead of being treated as a regular menu item.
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
    // Returns true whatever the hook did, so the menu is always shown when opened.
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
       // The focus event is raised only when a handler is defined, so no work is done for an
       // absent sub.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Forwards a menu click to the runtime with the item title as the event sender; it reports
	 * every click as handled.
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
    /**
     * Gives the class object that CallSubDelayed, the notification target and _getprocessbaobject
     * use to address this module.
     */
    public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that handles the key ends processing; otherwise the keypress handler, if defined,
        // decides before the platform default.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the handler runs in a later
			// message, whose result is handled by runDirectly; other keys run the handler
			// synchronously.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// A handler result of false falls through to the platform default for that key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress handler either directly or as a posted message. A null or true result
	 * means the key was consumed; a false result for the back key finishes the activity. With the
	 * handler below, menu and back return true and every other key returns false, so other keys
	 * reach the platform default.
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
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
			// Same rule as key down: null or true from the handler consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so the next _handlestartingintent call reads the new one
		// through GetStartingIntent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised before afterFirstLayout has created the activity wrapper, or for an
        // instance that is no longer the current one.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open runtime message box before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
        // static handlers cannot reach this instance's views until the next resume.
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
		// Clears the reference even if it points to a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During first creation activityBA is still null, so afterFirstLayout raises the resume;
        // on later resumes a message is posted instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume in a later message, but only if the instance it was made for is still
     * the current one when the message runs; a pause in between makes it do nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			// The process is marked as not paused before the event, so handlers run by
			// activity_resume are delivered.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The runtime gets the result first so awaited activity results are delivered before the
		// hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals and gives this instance fresh view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission; a grant result of 0 is the platform's
        // PERMISSION_GRANTED, so it is passed as true. The loop indexes grantResults with the same
        // index as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static boolean isAnyActivityVisible() {
    boolean vis = false;
// True only while an instance of this activity is current, that is between resume and pause.
vis = vis | (main.mostCurrent != null);
return vis;}
public Common __c = null;
/**
 * Static wrapper for an analytics class loaded by name in _activity_create; a failed load is
 * logged, and every later call on it is wrapped in try/catch.
 */
public static JavaObject _analyticsobject = null;
/**
 * Static wrapper around the activity context, initialized once per process; it is the route for
 * calling canWrite and shortcutIcon by reflection.
 */
public static JavaObject _activityobject = null;
public TabStripViewPager _tabstrip1 = null;
public com.obtafen.rotation.control.b4xpageindicator _b4xpageindicator1 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public CompoundButtonWrapper.CheckBoxWrapper _shownotificationcheckbox = null;
public PanelWrapper _notificationpanel = null;
/**
 * When true, the next activity_resume does not show a ready ad; set before sending the user to
 * system screens and at process start, and cleared at the end of every activity_resume.
 */
public static boolean _skipadonresume = false;
public InputDialog.CustomDialog2 _settingsdialog = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox2 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox3 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox4 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox5 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox6 = null;
/**
 * Set when the back key showed an ad; the next activity_resume then shows the exit dialog instead
 * of another ad.
 */
public static boolean _exitpending = false;
/**
 * The starting intent already handled, so a link in its "body" extra is opened only once rather
 * than on every resume.
 */
public static IntentWrapper _laststartintent = null;
/**
 * The notification last built by _show_notification, which _hide_notification cancels.
 */
public static NotificationWrapper _activenotification = null;
public com.obtafen.rotation.control.detecter _detector = null;
public com.obtafen.rotation.control.firebasemessaging _messagingservice = null;
public com.obtafen.rotation.control.starter _starter = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
String _pn = "";
PackageManagerWrapper _pa = null;
// The context wrapper is initialized once per process, so later activity_create calls keep the
// first one.
if (Common.Not(_activityobject.IsInitialized())) { 
_activityobject.InitializeContext(processBA);};
// Loads the main layout, then the first tab's page, before _load_res, which needs the tab title
// views and the checkboxes to exist.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._tabstrip1.LoadLayout("Page1",BA.ObjectToCharSequence(""));
_load_res(_firsttime);
// Scrolls to the first page each time the activity is created, so the page shown after a rotation
// is reset.
mostCurrent._tabstrip1.ScrollTo((int) (0),Common.True);
_initads();
// Analytics is optional: a class-loading failure is stored as the last exception and logged, and
// creation continues.
try {
_analyticsobject.InitializeStatic("com.umeng.analytics.MobclickAgent");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.LogImpl("","",0);
 };
_pa = new PackageManagerWrapper();
_pn = "";
try {
// Reads this package's label from the package manager; if the lookup throws, the activity is
// finished.
_pn = _pa.GetApplicationLabel("com.obtafen.rotation.control");
Common.LogImpl("",""+_pn,0);
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
mostCurrent._activity.Finish();
 };
// The activity also finishes when the label is not exactly "Rotation Control", for example after
// the label was changed.
if (_pn.equals("Rotation Control")==Common.False) { 
mostCurrent._activity.Finish();};
_installshortcut();
// The notification checkbox is created checked by _load_res on first use, so by default the
// notification is shown on creation.
if (mostCurrent._shownotificationcheckbox.getChecked()==Common.True) { 
_show_notification();
 }else {
_hide_notification();
 };
return "";
}
/**
 * Handles only the menu and back keys and consumes both; it returns false for every other key so
 * the platform default applies.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_MENU) { 
try {
_analyticsobject.RunMethod("onEvent",new Object[]{(Object)(_getactivitycontext().getObject()),(Object)("menu_click")});
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
try {
// Menu key: a ready ad is shown, otherwise a new one is requested; any failure is logged and the
// key is still consumed.
if (mostCurrent._interstitialad.getReady()==Common.True) { 
Common.LogImpl("","ShowAD",0);
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 }else {
Common.LogImpl("","LoadAD",0);
_loadinterstitial();
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.LogImpl("",""+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
if (true) return Common.True;
 };
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
try {
_analyticsobject.RunMethod("onEvent",new Object[]{(Object)(_getactivitycontext().getObject()),(Object)("back_click")});
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
try {
if (mostCurrent._interstitialad.getReady()==Common.True) { 
Common.LogImpl("","ShowAD",0);
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
// The exit dialog is deferred until the ad closes and the activity resumes; activity_resume sees
// this flag, skips its own ad and shows the dialog.
_exitpending = Common.True;
 }else {
Common.LogImpl("","LoadAD",0);
_loadinterstitial();
// CallSubDelayed runs _showexit after the current event finishes; it is also scheduled from the
// catch block so the back key always leads to the exit dialog when no ad was shown.
Common.CallSubDelayed(processBA,(Object)(getObject()),"showExit");
 };
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
Common.LogImpl("",""+Common.LastException(mostCurrent.activityBA).getMessage(),0);
Common.CallSubDelayed(processBA,(Object)(getObject()),"showExit");
 };
if (true) return Common.True;
 };
if (true) return Common.False;
return false;
}
/**
 * Reports the pause to analytics and applies the notification checkbox, so a change made in the
 * settings dialog takes effect when the screen is left.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
_analyticsobject.RunMethod("onPause",new Object[]{(Object)(_getactivitycontext().getObject())});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
if (mostCurrent._shownotificationcheckbox.getChecked()==Common.True) { 
_show_notification();
 }else {
_hide_notification();
 };
return "";
}
/**
 * Runs on every resume: handles a new starting intent, refreshes the checkboxes from the system
 * settings, deals with the ad, then shows the exit dialog if one is pending.
 */
public static String  _activity_resume() throws Exception{
_handlestartingintent();
try {
_analyticsobject.RunMethod("onResume",new Object[]{(Object)(_getactivitycontext().getObject())});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_syncrotationcheckboxes();
try {
if (mostCurrent._interstitialad.getReady()==Common.True) { 
Common.LogImpl("","ShowAD",0);
// A ready ad is shown only if neither flag is set; a trace: back pressed with an ad ready sets
// _exitpending, the ad closes, this resume skips the ad, clears the flag and calls _showexit.
if (Common.Not(_skipadonresume) && Common.Not(_exitpending)) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 };
 }else {
Common.LogImpl("","LoadAD",0);
_loadinterstitial();
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.LogImpl("",""+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
// Cleared unconditionally so the skip covers one resume only.
_skipadonresume = Common.False;
if (_exitpending) { 
_exitpending = Common.False;
_showexit();
 };
return "";
}
public static void  _button1_click() throws Exception{
// Started with a null parent; the state machine uses static members only.
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(processBA, null);
}
/**
 * Applies the checkbox choices to the system rotation settings. Below API 23 it writes directly;
 * on API 23 and later it writes only if canWrite returns true, and otherwise asks the user and may
 * open the system write-settings screen. Each case sets the next state and breaks back to the
 * loop; state -1 ends it.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(com.obtafen.rotation.control.main parent) {
this.parent = parent;
}
com.obtafen.rotation.control.main parent;
Phone _p = null;
int _result = 0;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("","Button1_Click",0);
if (true) break;

case 1:
this.state = 6;
// While state 3 runs, catchState 5 sends an analytics failure to the logging case instead of
// aborting the click.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_analyticsobject.RunMethod("onEvent",new Object[]{(Object)(_getactivitycontext().getObject()),(Object)("Button1_Click")});
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
_p = new Phone();
if (true) break;

case 7:
this.state = 56;
// Below API 23 there is no per-app write-settings grant, so the writes run directly; otherwise
// canWrite is called through the reflected activity wrapper.
if (_p.getSdkVersion()<23) { 
this.state = 9;
}else if(BA.ObjectToBoolean(_activityobject.RunMethod("canWrite",(Object[]) Common.Null))) { 
this.state = 30;
}else {
this.state = 51;
}if (true) break;

case 9:
this.state = 10;
// Set before writing, so the resume that follows the change does not show an ad.
main._skipadonresume = Common.True;
 if (true) break;

case 10:
this.state = 15;
// Auto rotation checked writes accelerometer_rotation 1, unchecked writes 0.
if (main.mostCurrent._checkbox1.getChecked()==Common.True) { 
this.state = 12;
}else {
this.state = 14;
}
if (true) break;

case 12:
this.state = 15;
_set_accelerometer_rotation((int) (1));
 if (true) break;

case 14:
this.state = 15;
_set_accelerometer_rotation((int) (0));
 if (true) break;

case 15:
this.state = 28;
// The fixed orientation is written only in manual mode; the first checked box among the four picks
// user_rotation 0 to 3, for example reverse portrait writes 2. With none checked nothing is
// written.
if (main.mostCurrent._checkbox2.getChecked()==Common.True) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 27;
if (main.mostCurrent._checkbox3.getChecked()==Common.True) { 
this.state = 20;
}else if(main.mostCurrent._checkbox4.getChecked()==Common.True) { 
this.state = 22;
}else if(main.mostCurrent._checkbox5.getChecked()==Common.True) { 
this.state = 24;
}else if(main.mostCurrent._checkbox6.getChecked()==Common.True) { 
this.state = 26;
}if (true) break;

case 20:
this.state = 27;
_set_user_rotation((int) (0));
 if (true) break;

case 22:
this.state = 27;
_set_user_rotation((int) (1));
 if (true) break;

case 24:
this.state = 27;
_set_user_rotation((int) (2));
 if (true) break;

case 26:
this.state = 27;
_set_user_rotation((int) (3));
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 56;
 if (true) break;

case 30:
this.state = 31;
main._skipadonresume = Common.True;
 if (true) break;

case 31:
this.state = 36;
if (main.mostCurrent._checkbox1.getChecked()==Common.True) { 
this.state = 33;
}else {
this.state = 35;
}
if (true) break;

case 33:
this.state = 36;
_set_accelerometer_rotation((int) (1));
 if (true) break;

case 35:
this.state = 36;
_set_accelerometer_rotation((int) (0));
 if (true) break;

case 36:
this.state = 49;
if (main.mostCurrent._checkbox2.getChecked()==Common.True) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 48;
if (main.mostCurrent._checkbox3.getChecked()==Common.True) { 
this.state = 41;
}else if(main.mostCurrent._checkbox4.getChecked()==Common.True) { 
this.state = 43;
}else if(main.mostCurrent._checkbox5.getChecked()==Common.True) { 
this.state = 45;
}else if(main.mostCurrent._checkbox6.getChecked()==Common.True) { 
this.state = 47;
}if (true) break;

case 41:
this.state = 48;
_set_user_rotation((int) (0));
 if (true) break;

case 43:
this.state = 48;
_set_user_rotation((int) (1));
 if (true) break;

case 45:
this.state = 48;
_set_user_rotation((int) (2));
 if (true) break;

case 47:
this.state = 48;
_set_user_rotation((int) (3));
 if (true) break;

case 48:
this.state = 49;
 if (true) break;

case 49:
this.state = 56;
 if (true) break;

case 51:
this.state = 52;
// The dialog cannot be dismissed by tapping outside it; its text goes through the starter's
// translator.
Common.Msgbox2Async(BA.ObjectToCharSequence(main.mostCurrent._starter._localizator.translate("You need write system settings.")),BA.ObjectToCharSequence(main.mostCurrent._starter._localizator.translate("Permission")),main.mostCurrent._starter._localizator.translate("OK"),main.mostCurrent._starter._localizator.translate("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,Common.False);
// WaitFor returns control to the caller; the msgbox_result event later calls resume with state 57
// and the chosen button in result[0].
Common.WaitFor("msgbox_result",processBA,this,null);
this.state = 57;
return;
case 57:
this.state = 52;
_result = (Integer) result[0];
if (true) break;

case 52:
this.state = 55;
// Only the positive button opens the system write-settings screen; cancel ends the click with
// nothing written.
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
main._skipadonresume = Common.True;
_in = new IntentWrapper();
// The package URI makes the system screen open directly on this app's entry.
_in.Initialize("android.settings.action.MANAGE_WRITE_SETTINGS","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA,(Object)(_in.getObject()));
 if (true) break;

case 55:
this.state = 56;
 if (true) break;

case 56:
this.state = -1;
if (true) break;

}
}catch (Exception e) {
		// With catchState 0 the exception propagates; otherwise the machine jumps to the catch
		// state and records the exception so case 5 can read it through LastException.
		if (catchState == 0) throw e;
		state = catchState;
		processBA.setLastException(e);}
}
}
}
/**
 * Logs the click to analytics, then opens the developer's store page in a browser intent.
 */
public static String  _button2_click() throws Exception{
Phone.PhoneIntents _p = null;
try {
_analyticsobject.RunMethod("onEvent",new Object[]{(Object)(_getactivitycontext().getObject()),(Object)("Button2_Click")});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_p = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_p.OpenBrowser("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
return "";
}
/**
 * Keeps auto and manual opposite. Checking auto unchecks manual and disables the four orientation
 * boxes; unchecking it checks manual, enables them and selects the one matching the current system
 * user_rotation.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._checkbox2.setChecked(Common.False);
mostCurrent._checkbox3.setEnabled(Common.False);
mostCurrent._checkbox4.setEnabled(Common.False);
mostCurrent._checkbox5.setEnabled(Common.False);
mostCurrent._checkbox6.setEnabled(Common.False);
 }else {
mostCurrent._checkbox2.setChecked(Common.True);
mostCurrent._checkbox3.setEnabled(Common.True);
mostCurrent._checkbox3.setChecked(Common.False);
mostCurrent._checkbox4.setEnabled(Common.True);
mostCurrent._checkbox4.setChecked(Common.False);
mostCurrent._checkbox5.setEnabled(Common.True);
mostCurrent._checkbox5.setChecked(Common.False);
mostCurrent._checkbox6.setEnabled(Common.True);
mostCurrent._checkbox6.setChecked(Common.False);
// switchObjectToInt gives the index of the matching value, for example user_rotation 1 selects the
// landscape box; a value outside 0 to 3 leaves all four unchecked.
switch (BA.switchObjectToInt(_get_user_rotation(),(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
mostCurrent._checkbox3.setChecked(Common.True);
 break;
case 1:
mostCurrent._checkbox4.setChecked(Common.True);
 break;
case 2:
mostCurrent._checkbox5.setChecked(Common.True);
 break;
case 3:
mostCurrent._checkbox6.setChecked(Common.True);
 break;
}
;
 };
return "";
}
/**
 * Mirror of _checkbox1_checkedchange: checking manual enables the orientation boxes and preselects
 * the current system orientation, unchecking it switches back to auto.
 */
public static String  _checkbox2_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._checkbox1.setChecked(Common.False);
mostCurrent._checkbox3.setEnabled(Common.True);
mostCurrent._checkbox3.setChecked(Common.False);
mostCurrent._checkbox4.setEnabled(Common.True);
mostCurrent._checkbox4.setChecked(Common.False);
mostCurrent._checkbox5.setEnabled(Common.True);
mostCurrent._checkbox5.setChecked(Common.False);
mostCurrent._checkbox6.setEnabled(Common.True);
mostCurrent._checkbox6.setChecked(Common.False);
switch (BA.switchObjectToInt(_get_user_rotation(),(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
mostCurrent._checkbox3.setChecked(Common.True);
 break;
case 1:
mostCurrent._checkbox4.setChecked(Common.True);
 break;
case 2:
mostCurrent._checkbox5.setChecked(Common.True);
 break;
case 3:
mostCurrent._checkbox6.setChecked(Common.True);
 break;
}
;
 }else {
mostCurrent._checkbox1.setChecked(Common.True);
mostCurrent._checkbox3.setEnabled(Common.False);
mostCurrent._checkbox4.setEnabled(Common.False);
mostCurrent._checkbox5.setEnabled(Common.False);
mostCurrent._checkbox6.setEnabled(Common.False);
 };
return "";
}
/**
 * The four orientation boxes act like a radio group: checking one unchecks the other three, while
 * unchecking one changes nothing, so none may be selected.
 */
public static String  _checkbox3_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._checkbox4.setChecked(Common.False);
mostCurrent._checkbox5.setChecked(Common.False);
mostCurrent._checkbox6.setChecked(Common.False);
 };
return "";
}
public static String  _checkbox4_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._checkbox3.setChecked(Common.False);
mostCurrent._checkbox5.setChecked(Common.False);
mostCurrent._checkbox6.setChecked(Common.False);
 };
return "";
}
public static String  _checkbox5_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._checkbox3.setChecked(Common.False);
mostCurrent._checkbox4.setChecked(Common.False);
mostCurrent._checkbox6.setChecked(Common.False);
 };
return "";
}
public static String  _checkbox6_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._checkbox3.setChecked(Common.False);
mostCurrent._checkbox4.setChecked(Common.False);
mostCurrent._checkbox5.setChecked(Common.False);
 };
return "";
}
/**
 * Reads the consent manager held by the starter service. If the consent state is unknown and the
 * request location is in the EEA or unknown, it shows the consent form and waits for its result,
 * logs the outcome, then requests an interstitial when the location rule applies.
 */
public static void  _consentstateavailable() throws Exception{
ResumableSub_ConsentStateAvailable rsub = new ResumableSub_ConsentStateAvailable(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
public ResumableSub_ConsentStateAvailable(com.obtafen.rotation.control.main parent) {
this.parent = parent;
}
com.obtafen.rotation.control.main parent;
ConsentManager _consent = null;
boolean _success = false;
boolean _userprefersadfreeoption = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_consent = main.mostCurrent._starter._consentmanager;
Common.LogImpl("","ConsentStateAvailable:"+_consent.getConsentState(),0);
 if (true) break;

case 1:
this.state = 10;
// The form is shown only when both conditions hold; otherwise the machine jumps straight to state
// 10.
if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN) && _consent.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_consent.ShowConsentForm(processBA,"https://app-privacy.example/#privacy",Common.True,Common.True,Common.False);
// Resumes in state 14 with the success flag in result[0] and the ad-free preference in result[1].
Common.WaitFor("consent_formresult",processBA,this,null);
this.state = 14;
return;
case 14:
this.state = 4;
_success = (Boolean) result[0];
_userprefersadfreeoption = (Boolean) result[1];
 if (true) break;

case 4:
this.state = 9;
if (_success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.LogImpl("","Consent form result: "+Common.SmartStringFormatter("",_consent.getConsentState())+", AdFree: "+Common.SmartStringFormatter("",_userprefersadfreeoption),0);
 if (true) break;

case 8:
this.state = 9;
// A failed form logs the last recorded exception instead of the consent state.
Common.LogImpl("","Error: "+Common.SmartStringFormatter("",Common.LastException(main.mostCurrent.activityBA).getObject()),0);
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 13;
// Outside the EEA the interstitial is not requested here; _initads requests it after the ads SDK
// is ready.
if (_consent.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_loadinterstitial();
 if (true) break;

case 13:
this.state = -1;
if (true) break;

}
}
}
}
/**
 * Empty body; the two results reach ResumableSub_ConsentStateAvailable through WaitFor.
 */
public static void  _consent_formresult(boolean _success,boolean _userprefersadfreeoption) throws Exception{
}
/**
 * The "iad" event prefix comes from the Initialize call in _loadinterstitial; these handlers only
 * log.
 */
public static String  _iad_adclosed() throws Exception{
Common.LogImpl("","Closed",0);
return "";
}
public static String  _iad_adopened() throws Exception{
Common.LogImpl("","Opened",0);
return "";
}
public static String  _iad_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("","Failed: "+_error,0);
return "";
}
public static String  _iad_receivead() throws Exception{
Common.LogImpl("","IAd received. Now wait for the right moment to show the ad.",0);
return "";
}
/**
 * Starts the ads SDK, waits for mobileads_ready, then requests the first interstitial.
 */
public static void  _initads() throws Exception{
ResumableSub_InitAD rsub = new ResumableSub_InitAD(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_InitAD extends BA.ResumableSub {
public ResumableSub_InitAD(com.obtafen.rotation.control.main parent) {
this.parent = parent;
}
com.obtafen.rotation.control.main parent;
AdViewWrapper.MobileAdsWrapper _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("","InitAD",0);
_m = new AdViewWrapper.MobileAdsWrapper();
// The Initialize result is passed to WaitFor as the awaited sender.
Common.WaitFor("mobileads_ready",processBA,this,_m.Initialize(processBA));
this.state = 1;
return;
case 1:
this.state = -1;
_loadinterstitial();
if (true) break;

}
}
}
}
public static void  _mobileads_ready() throws Exception{
}
/**
 * Returns styled text of an icon glyph in the icon font followed by a space and the label. The
 * colour span wraps everything, while Pop closes only the typeface span, so the label keeps the
 * default font but takes the same colour.
 */
public static CSBuilder  _buildmaterialicontext(String _icon,String _text,int _color) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize().Color(_color).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_text));
return _cs.PopAll();
}
public static CSBuilder  _buildfontawesometext(String _icon,String _text,int _color) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize().Color(_color).Typeface(Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_text));
return _cs.PopAll();
}
/**
 * Sets the translated title, tab caption, menu item, checkbox and button texts, then builds the
 * settings dialog content. The notification checkbox and its panel are created once per activity
 * instance and placed into the dialog; the checkbox starts checked.
 */
public static String  _load_res(boolean _firsttime) throws Exception{
LabelWrapper _tl = null;
Common.LogImpl("",""+mostCurrent._starter._localizator.getCurrentLocale(),0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._localizator.translate("Rotation Control")));
// Takes the first text view among the tab titles, which belongs to the only page loaded in
// _activity_create.
_tl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_gettabtitleviews(mostCurrent._tabstrip1).Get((int) (0))));
_tl.setText(BA.ObjectToCharSequence(_buildmaterialicontext(BA.ObjectToString(Common.Chr(0xE324)),mostCurrent._starter._localizator.translate("Screen Orientation"),Common.Colors.Black).getObject()));
// Registers the menu item whose event prefix "mnu" leads to _mnu_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(mostCurrent._starter._localizator.translate("Setting")),"mnu");
mostCurrent._checkbox1.setText(BA.ObjectToCharSequence(_buildmaterialicontext(BA.ObjectToString(Common.Chr(0xE1C1)),mostCurrent._starter._localizator.translate("Auto Rotation"),Common.Colors.White).getObject()));
mostCurrent._checkbox2.setText(BA.ObjectToCharSequence(_buildmaterialicontext(BA.ObjectToString(Common.Chr(0xE1C0)),mostCurrent._starter._localizator.translate("Manual Rotation"),Common.Colors.White).getObject()));
mostCurrent._checkbox3.setText(BA.ObjectToCharSequence(_buildfontawesometext(BA.ObjectToString(Common.Chr(0xF0A6)),mostCurrent._starter._localizator.translate("Portrait"),Common.Colors.White).getObject()));
mostCurrent._checkbox4.setText(BA.ObjectToCharSequence(_buildfontawesometext(BA.ObjectToString(Common.Chr(0xF0A4)),mostCurrent._starter._localizator.translate("Landscape"),Common.Colors.White).getObject()));
mostCurrent._checkbox5.setText(BA.ObjectToCharSequence(_buildfontawesometext(BA.ObjectToString(Common.Chr(0xF0A7)),mostCurrent._starter._localizator.translate("Reverse Portrait"),Common.Colors.White).getObject()));
mostCurrent._checkbox6.setText(BA.ObjectToCharSequence(_buildfontawesometext(BA.ObjectToString(Common.Chr(0xF0A5)),mostCurrent._starter._localizator.translate("Reverse Landscape"),Common.Colors.White).getObject()));
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._starter._localizator.translate("Apply")));
mostCurrent._button2.setText(BA.ObjectToCharSequence(mostCurrent._starter._localizator.translate("More Apps")));
if (Common.Not(mostCurrent._shownotificationcheckbox.IsInitialized())) { 
mostCurrent._shownotificationcheckbox.Initialize(mostCurrent.activityBA,"");
mostCurrent._shownotificationcheckbox.setChecked(Common.True);
 };
mostCurrent._shownotificationcheckbox.setText(BA.ObjectToCharSequence(mostCurrent._starter._localizator.translate("Show Notification")));
if (Common.Not(mostCurrent._notificationpanel.IsInitialized())) { 
mostCurrent._notificationpanel.Initialize(mostCurrent.activityBA,"");
 };
// Removing the views from any current parent before adding them again avoids the platform error
// for a view that already has a parent.
mostCurrent._shownotificationcheckbox.RemoveView();
// the checkbox, and the dialog that holds it, are 80% of the shorter side wide and 10% of the longer side high
if (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)>Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
// A 1080 by 1920 pixel portrait screen gives 864 by 192; the landscape branch on 1920 by 1080
// gives the same 864 by 192.
mostCurrent._notificationpanel.AddView((View)(mostCurrent._shownotificationcheckbox.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 }else {
mostCurrent._notificationpanel.AddView((View)(mostCurrent._shownotificationcheckbox.getObject()),(int) (0),(int) (0),Common.PerYToCurrent((float) (80),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 };
mostCurrent._notificationpanel.RemoveView();
if (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)>Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._settingsdialog.AddView((View)(mostCurrent._notificationpanel.getObject()),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 }else {
mostCurrent._settingsdialog.AddView((View)(mostCurrent._notificationpanel.getObject()),Common.PerYToCurrent((float) (80),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 };
return "";
}
/**
 * Builds an ad request that respects consent. In the EEA or an unknown location, a
 * non-personalized consent state adds the non-personalized flag and an unknown state returns
 * without loading anything; in any other case a default request is sent.
 */
public static String  _loadinterstitial() throws Exception{
AdViewWrapper.AdRequestBuilderWrapper _adb = null;
ConsentManager _consent = null;
_adb = new AdViewWrapper.AdRequestBuilderWrapper();
_adb.Initialize();
_consent = mostCurrent._starter._consentmanager;
if (_consent.getIsRequestLocationInEeaOrUnknown()) { 
if (_consent.getConsentState().equals(_consent.STATE_NON_PERSONALIZED)) { 
_adb.NonPersonalizedAds();
 }else if(_consent.getConsentState().equals(_consent.STATE_UNKNOWN)) { 
if (true) return "";
 };
 };
// The interstitial is initialized again on each load with the "iad" prefix, so its events reach
// the _iad_ handlers.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad","");
mostCurrent._interstitialad.LoadAdWithBuilder(mostCurrent.activityBA,_adb.getObject());
return "";
}
public static String  _mnu_click() throws Exception{
// Shows the dialog holding the notification checkbox; the change is applied on the next
// activity_pause.
mostCurrent._settingsdialog.Show(mostCurrent._starter._localizator.translate("Setting"),mostCurrent._starter._localizator.translate(""),"","",mostCurrent.activityBA,(Bitmap)(Common.Null));
return "";
}
/**
 * Empty body; dialog results reach the awaiting state machines through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void initializeProcessGlobals() {
    // Runs this module's process globals and those of the three other modules once per process; a
    // checked exception from any of them is rethrown unchecked.
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            detecter._process_globals();
            firebasemessaging._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// XORs the bytes in place with the package name, version name, version code and a value derived from i, then reads them as UTF-8.
public static String xorDecode(final byte[] _b, final int i) throws Exception {
    // The work is done in the instance initializer of an anonymous Runnable; run is empty and the
    // object is discarded.
    new Runnable() {
        {
            // Integer division groups inputs, so i values 0 to 3 give the same fourth key row; the
            // row holds the four bytes of i2 from most to least significant.
            int i2 = i / 4 + 163100;
            // The package, version name and version code rows are built on the first call only,
            // while the fourth row is rebuilt on every call.
            if (main.bb == null) {
                main.bb = new byte[4][];
                main.bb[0] = BA.packageName.getBytes("UTF8");
                main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                        .getBytes("UTF8");
                if (main.bb[1].length == 0) {
                    main.bb[1] = "".getBytes("UTF8");
                }
                // The version code is cast to a byte, so only its low eight bits form the third
                // row.
                main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                        .getPackageInfo(BA.packageName, 0).versionCode};
            }
            main.bb[3] = new byte[]{(byte) (i2 >>> 24), (byte) (i2 >>> 16), (byte) (i2 >>> 8), (byte) i2};
            // Four passes, one per key row; each byte at index n is XORed with that row's byte at
            // n modulo the row length. The caller's array is changed in place.
            for (int i3 = 0; i3 < 4; i3++) {
                int i4 = 0;
                try {
                    for (; i4 < _b.length; i4++) {
                        _b[i4] ^= main.bb[i3][i4 % main.bb[i3].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    return new String(_b, "UTF8");
}
/**
 * Fresh process-wide values; _skipadonresume starts true so the first resume after launch shows no
 * ad.
 */
public static String  _process_globals() throws Exception{
_analyticsobject = new JavaObject();
_activityobject = new JavaObject();
_skipadonresume = Common.True;
_exitpending = Common.False;
_laststartintent = new IntentWrapper();
_activenotification = new NotificationWrapper();
return "";
}
public static String  _handlestartingintent() throws Exception{
IntentWrapper _startingintent = null;
String _extras = "";
String _markettext = "";
Phone.PhoneIntents _pi = null;
_startingintent = new IntentWrapper();
_startingintent = mostCurrent._activity.GetStartingIntent();
Common.LogImpl("",_startingintent.ExtrasToString(),0);
// The current intent is remembered before its extra is examined, so an intent without a usable
// link is also not examined again.
if (_laststartintent.equals(_startingintent)==Common.False) { 
_laststartintent = _startingintent;
if (_startingintent.HasExtra("body")==Common.True) { 
_extras = BA.ObjectToString(_startingintent.GetExtra("body"));
if (_extras.contains("https://")) { 
_markettext = _extras.substring(_extras.indexOf("https://"));
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_markettext)));
 }else if(_extras.contains("http://")) { 
_markettext = _extras.substring(_extras.indexOf("http://"));
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_markettext)));
 };
 };
 };
return "";
}
/**
 * Writes the system auto-rotate flag through the content resolver of the processBA context; on API
 * 23 and later this needs the write-settings grant that the Apply click checks first.
 */
public static String  _set_accelerometer_rotation(int _value) throws Exception{
JavaObject _systemsetting = null;
_systemsetting = new JavaObject();
_systemsetting.InitializeStatic("android.provider.Settings.System");
_systemsetting.RunMethod("putInt",new Object[]{_getactivitycontext().RunMethod("getContentResolver",(Object[]) Common.Null),(Object)("accelerometer_rotation"),(Object)(_value)});
return "";
}
/**
 * Writes the system's fixed rotation; _button1_click passes 0 to 3 for portrait, landscape,
 * reverse portrait and reverse landscape.
 */
public static String  _set_user_rotation(int _value) throws Exception{
JavaObject _systemsetting = null;
_systemsetting = new JavaObject();
_systemsetting.InitializeStatic("android.provider.Settings.System");
_systemsetting.RunMethod("putInt",new Object[]{_getactivitycontext().RunMethod("getContentResolver",(Object[]) Common.Null),(Object)("user_rotation"),(Object)(_value)});
return "";
}
/**
 * Reads the auto-rotate flag with a default of 0 when the setting is missing; the value is read
 * twice, once for the log and once for the result.
 */
public static int  _get_accelerometer_rotation() throws Exception{
JavaObject _systemsetting = null;
int _value = 0;
_systemsetting = new JavaObject();
_systemsetting.InitializeStatic("android.provider.Settings.System");
Common.LogImpl("","Get_accelerometer_rotation:"+BA.ObjectToString(_systemsetting.RunMethod("getInt",new Object[]{_getactivitycontext().RunMethod("getContentResolver",(Object[]) Common.Null),(Object)("accelerometer_rotation"),(Object)(0)})),0);
_value = (int)(BA.ObjectToNumber(_systemsetting.RunMethod("getInt",new Object[]{_getactivitycontext().RunMethod("getContentResolver",(Object[]) Common.Null),(Object)("accelerometer_rotation"),(Object)(0)})));
return _value;
}
/**
 * Reads the fixed rotation the same way, defaulting to 0, which maps to the portrait box.
 */
public static int  _get_user_rotation() throws Exception{
JavaObject _systemsetting = null;
int _value = 0;
_systemsetting = new JavaObject();
_systemsetting.InitializeStatic("android.provider.Settings.System");
Common.LogImpl("","Get_user_rotation:"+BA.ObjectToString(_systemsetting.RunMethod("getInt",new Object[]{_getactivitycontext().RunMethod("getContentResolver",(Object[]) Common.Null),(Object)("user_rotation"),(Object)(0)})),0);
_value = (int)(BA.ObjectToNumber(_systemsetting.RunMethod("getInt",new Object[]{_getactivitycontext().RunMethod("getContentResolver",(Object[]) Common.Null),(Object)("user_rotation"),(Object)(0)})));
return _value;
}
/**
 * Asks the launcher for a home-screen shortcut once per install. A stored preference flag stops
 * later calls; the flag is set right after the broadcast whether or not a launcher acts on it.
 */
public static String  _installshortcut() throws Exception{
preferenceactivity.PreferenceManager _prefs = null;
IntentWrapper _shortcutintent = null;
IntentWrapper _addintent = null;
CanvasWrapper.BitmapWrapper _bitmap2 = null;
Phone _p = null;
_prefs = new preferenceactivity.PreferenceManager();
if (_prefs.GetBoolean("rcshortcutinstalled")==Common.True) { 
if (true) return "";
 };
Common.LogImpl("","",0);
_shortcutintent = new IntentWrapper();
_shortcutintent.Initialize("","");
// The shortcut targets this activity by its component name within the package.
_shortcutintent.SetComponent(B4AApplication.getPackageName()+"/.main");
_addintent = new IntentWrapper();
_addintent.Initialize("","");
_addintent.PutExtra("android.intent.extra.shortcut.INTENT",(Object)(_shortcutintent.getObject()));
_addintent.PutExtra("android.intent.extra.shortcut.NAME",(Object)(B4AApplication.getLabelName()));
_bitmap2 = new CanvasWrapper.BitmapWrapper();
// The asset icon is resized by shortcutIcon, reached through the reflected activity wrapper.
_addintent.PutExtra("android.intent.extra.shortcut.ICON",(Object)(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(_bitmap2, (Bitmap)(_activityobject.RunMethod("shortcutIcon",new Object[]{(Object)(Common.LoadBitmap(File.getDirAssets(),"icons.png").getObject())})))).getObject()));
_addintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
_p = new Phone();
_p.SendBroadcastIntent(_addintent.getObject());
_prefs.SetBoolean("rcshortcutinstalled",Common.True);
return "";
}
/**
 * Scales the icon to a 48 dp square in pixels, for example 144 by 144 at density 3; an icon
 * already that size is returned unchanged.
 */
public Bitmap shortcutIcon(Bitmap icon) {
    int size = (int) (48 * getResources().getDisplayMetrics().density);
    if (icon.getWidth() != size || icon.getHeight() != size) {
        icon = Bitmap.createScaledBitmap(icon, size, size, true);
    }
    return icon;
}
/**
 * Posts the app's notification on the "default" channel with a 24 dp icon from the assets; tapping
 * it opens this activity. Id 4 is shared with _hide_notification, so posting again replaces the
 * earlier one.
 */
public static String  _show_notification() throws Exception{
nb6 _n = null;
nb6 _n1 = null;
_n = new nb6();
_n1 = _n._initialize(processBA,"default",B4AApplication.getLabelName(),"");
_n1.setIcon(Common.LoadBitmapResize(File.getDirAssets(),"icons.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False));
_activenotification = _n.BuildNotification(B4AApplication.getLabelName(),mostCurrent._starter._localizator.translate("Tap here to set"),"tag1",getObject());
_activenotification.Notify((int) (4));
return "";
}
/**
 * Asks whether to exit with Yes, Cancel and "Rate me!" buttons. Yes finishes the activity, "Rate
 * me!" (the negative button) opens this app's store page, and Cancel does nothing.
 */
public static void  _showexit() throws Exception{
ResumableSub_showExit rsub = new ResumableSub_showExit(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_showExit extends BA.ResumableSub {
public ResumableSub_showExit(com.obtafen.rotation.control.main parent) {
this.parent = parent;
}
com.obtafen.rotation.control.main parent;
int _result = 0;
String _moreurl = "";
Phone.PhoneIntents _pi = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_result = (int) (0);
// Unlike the permission dialog, this one can be dismissed by tapping outside, which leaves the
// result as neither positive nor negative.
Common.Msgbox2Async(BA.ObjectToCharSequence(main.mostCurrent._starter._localizator.translate("Exit the Rotation Control App?")),BA.ObjectToCharSequence(main.mostCurrent._starter._localizator.translate("Exit")),main.mostCurrent._starter._localizator.translate("Yes"),main.mostCurrent._starter._localizator.translate("Cancel"),main.mostCurrent._starter._localizator.translate("Rate me!"),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,Common.True);
Common.WaitFor("msgbox_result",processBA,this,null);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 6;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==Common.DialogResponse.NEGATIVE) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
main.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
_moreurl = "https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName();
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_moreurl)));
 if (true) break;

case 6:
this.state = -1;
if (true) break;

}
}
}
}
/**
 * Keeps the page indicator in step with the selected tab.
 */
public static String  _tabstrip1_pageselected(int _position) throws Exception{
mostCurrent._b4xpageindicator1._setcurrentpage(_position);
return "";
}
/**
 * Refreshes the checkboxes from the system on every resume, so changes made in system settings are
 * shown. An auto-rotate flag of 1 selects auto and disables the orientation boxes; any other value
 * selects manual and checks the box for the current user_rotation.
 */
public static String  _syncrotationcheckboxes() throws Exception{
if (_get_accelerometer_rotation()==1) { 
mostCurrent._checkbox1.setChecked(Common.True);
mostCurrent._checkbox2.setChecked(Common.False);
mostCurrent._checkbox3.setEnabled(Common.False);
mostCurrent._checkbox3.setChecked(Common.False);
mostCurrent._checkbox4.setEnabled(Common.False);
mostCurrent._checkbox4.setChecked(Common.False);
mostCurrent._checkbox5.setEnabled(Common.False);
mostCurrent._checkbox5.setChecked(Common.False);
mostCurrent._checkbox6.setEnabled(Common.False);
mostCurrent._checkbox6.setChecked(Common.False);
 }else {
mostCurrent._checkbox1.setChecked(Common.False);
mostCurrent._checkbox2.setChecked(Common.True);
mostCurrent._checkbox3.setEnabled(Common.True);
mostCurrent._checkbox3.setChecked(Common.False);
mostCurrent._checkbox4.setEnabled(Common.True);
mostCurrent._checkbox4.setChecked(Common.False);
mostCurrent._checkbox5.setEnabled(Common.True);
mostCurrent._checkbox5.setChecked(Common.False);
mostCurrent._checkbox6.setEnabled(Common.True);
mostCurrent._checkbox6.setChecked(Common.False);
switch (BA.switchObjectToInt(_get_user_rotation(),(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
mostCurrent._checkbox3.setChecked(Common.True);
 break;
case 1:
mostCurrent._checkbox4.setChecked(Common.True);
 break;
case 2:
mostCurrent._checkbox5.setChecked(Common.True);
 break;
case 3:
mostCurrent._checkbox6.setChecked(Common.True);
 break;
}
;
 };
return "";
}
public static Object  _getreflectionactivity() throws Exception{
Reflection _r = null;
_r = new Reflection();
return _r.GetActivity(processBA);
}
/**
 * Reaches through reflection into the tab strip's tabStrip field and then its tabsContainer, and
 * collects the children that are text views in order; other child views are skipped, so list
 * indexes count text tabs only.
 */
public static List  _gettabtitleviews(TabStripViewPager _tabstrip) throws Exception{
JavaObject _jo = null;
Reflection _r = null;
PanelWrapper _p = null;
List _l = null;
int _i = 0;
ConcreteViewWrapper _v = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tabstrip);
_r = new Reflection();
_r.Target = _jo.GetField("tabStrip");
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_r.GetField("tabsContainer")));
_l = new List();
_l.Initialize();
final int limit = _p.getSize();
for (_i = 0; _i < limit; _i++) {
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p.Get(_i)));
if (_v.getObjectOrNull() instanceof TextView) { 
_l.Add(_v.getObject());};
 }
return _l;
}
/**
 * Reads the static processBA field of this class through reflection; the class name comes from its
 * string form, for example "class com.obtafen.rotation.control.main" minus the prefix.
 */
public static JavaObject  _getprocessbaobject() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// the class's string form starts with "class "
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("processBA"));
}
/**
 * Reads the context field of processBA; it provides the content resolver for the settings calls
 * and the context for analytics.
 */
public static JavaObject  _getactivitycontext() throws Exception{
return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getprocessbaobject().GetField("context"));
}
/**
 * Gives each activity instance new view wrappers; it runs before activity_create, whose LoadLayout
 * fills them from the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._b4xpageindicator1 = new com.obtafen.rotation.control.b4xpageindicator();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._shownotificationcheckbox = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._notificationpanel = new PanelWrapper();
mostCurrent._settingsdialog = new InputDialog.CustomDialog2();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox2 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox3 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox4 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox5 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox6 = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
public static String  _hide_notification() throws Exception{
// Cancels only if a notification was built in this process; before that there is nothing to
// cancel.
if (_activenotification.IsInitialized()) { 
_activenotification.Cancel((int) (4));};
return "";
}

/**
 * Reports whether this app may write system settings; called by reflection from the Apply click on
 * API 23 and later, where Settings.System.canWrite exists.
 */
public boolean canWrite() {
    return Settings.System.canWrite(this);
}
}
