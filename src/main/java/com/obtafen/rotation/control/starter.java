/*
 * Runs as the process's starter service; its broadcast receiver forwards incoming intents to it.
 * onCreate builds the shared static processBA once per process, invokes main's process-global
 * initializer, then raises service_create. Each start request passes through StarterHelper and
 * reaches handleStart, which raises service_start. The service_create handler drives a resumable
 * routine that initializes localization, analytics and consent, waits for the consent update, then
 * polls until main is no longer paused before calling its ConsentStateAvailable sub.
 */
package com.obtafen.rotation.control;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class starter extends  Service{
    /**
     * Wraps the received intent under an extra key so the service gets both the original intent
     * and its own component target.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
    /**
     * Set on every onCreate; the resumable routine reads other module objects through it.
     */
    static starter mostCurrent;
	/**
	 * Static, so it survives service re-creation; the null check in onCreate makes process setup
	 * run only once.
	 */
	public static BA processBA;
    public static localizator _localizator;

    public static FirebaseAnalyticsWrapper _firebaseanalytics;

    public static ConsentManager _consentmanager;

    public static RuntimePermissions _runtimepermissions;
    private ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
    public detecter _detecter = null;
    public firebasemessaging _firebasemessaging = null;
    public static Class<?> getObject() {
        return starter.class;
    }
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.obtafen.rotation.control", "com.obtafen.rotation.control.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true,"SHELL", false);
            }
            try {
                // Process globals are set up reflectively through main's initializeProcessGlobals.
                // Any failure is rethrown unchecked, so service creation aborts instead of
                // continuing with uninitialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);

        processBA.service = this;
   
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obtafen.rotation.control.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
	}

    @Override
    public void onStart(Intent intent, int startId) {
        // The legacy callback goes through onStartCommand so both paths share one start flow.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If StarterHelper accepts the start, the runnable handling the intent is handed to it;
        // the if body is an empty statement. Otherwise a runnable is queued through
        // addWaitForLayout that raises service_create, handles the intent and then removes its own
        // wait entry.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}));
        else {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY means Android does not recreate the service after killing it unless
        // further start intents are pending.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The sub's parameter count decides the call form, so service_start works whether or not
    	// it declares an intent argument.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only the framework teardown runs; no destroy event is raised to the script.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}public static String _process_globals() throws Exception{
_localizator = new localizator();
_firebaseanalytics = new FirebaseAnalyticsWrapper();
_consentmanager = new ConsentManager();
_runtimepermissions = new RuntimePermissions();
return "";
}
/**
 * Returning true from the error handler passes the error on to the default handling.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Empty body; the resumable routine registers through WaitFor on this event name and receives its
 * success flag.
 */
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static void  _service_create() throws Exception{
// The null result means the first resume runs state 0 from the start.
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
// Resumable state machine: requests consent info, then waits until main is running before notifying it.
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(com.obtafen.rotation.control.starter parent) {
this.parent = parent;
}
com.obtafen.rotation.control.starter parent;
/**
 * Kept as a field because the routine returns between states and a local would be lost across
 * resumes.
 */
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before working, and a return suspends until resume is called
    // again; breaking out of the switch re-enters the loop with the new state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_localizator._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
_firebaseanalytics.Initialize();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
_consentmanager.Initialize(processBA,"consent");
_consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("pub-0000000000000000")}));
// Suspends until consent_infoupdated fires; the routine then resumes in state 9 with the handler's
// argument in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_success = (Boolean) result[0];
if (true) break;

case 1:
//if
this.state = 4;
// Success goes directly to state 4; failure first passes through state 3 to log the last
// exception.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("17077902","Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject()),0);
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("17077904","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_consentmanager.getConsentState()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("17077905","EU: "+BA.ObjectToString(_consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
//do while
this.state = 8;
// The while acts as a single check because it breaks at once. Paused main leads to state 7,
// otherwise to state 8.
while (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))) {
this.state = 7;
if (true) break;
}
if (true) break;

case 7:
this.state = 5;
// Sleeps 100 ms and resumes in state 10, which loops back to state 5. For example, if main stays
// paused for 250 ms, main is checked about three times before the routine moves on.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 10;
return;
case 10:
this.state = 5;
 if (true) break;

case 8:
this.state = -1;
// State -1 ends the routine on the next pass, after the delayed call to main is queued.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"ConsentStateAvailable");
if (true) break;
            }
        }
    }
}
/**
 * Empty handler returning an empty string.
 */
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
}
