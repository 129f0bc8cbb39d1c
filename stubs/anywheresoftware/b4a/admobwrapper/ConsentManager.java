/*
 * Stand-in for the ads consent service: there is no consent server or location service here, so
 * the location is unknown (counted as in the EEA), the state stays unknown and no form can be shown.
 */
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
    public static final String STATE_UNKNOWN = "UNKNOWN";
    public static final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";
    private BA ba;
    private String eventName;
    private String state = STATE_UNKNOWN;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises eventName_infoupdated(true): the answer is that nothing is known. */
    public void RequestInfoUpdate(List publisherIds) {
        BA.handler.post(() -> ba.raiseEvent(this, eventName + "_infoupdated", true));
    }

    public String getConsentState() {
        return state;
    }

    /** Only a test's own call sets the state. */
    public void setConsentState(String state) {
        this.state = state;
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** Raises eventName_formresult(false, false) on the BA given, with the reason as its last exception. */
    public void ShowConsentForm(BA ba, String privacyUrl, boolean personalized, boolean nonPersonalized, boolean adFree) {
        BA.handler.post(() -> {
            ba.setLastException(new Exception("No consent form can be shown here (consent stand-in)"));
            ba.raiseEvent(this, eventName + "_formresult", false, false);
        });
    }
}
