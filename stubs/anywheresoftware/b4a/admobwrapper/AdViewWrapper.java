/*
 * Stand-in for the AdMob ads: there is no ad network here. Initialization is ready at once, and
 * every interstitial load fails with eventName_failedtoreceivead, so Ready stays false.
 */
package anywheresoftware.b4a.admobwrapper;

import android.os.Bundle;
import android.util.Log;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class MobileAdsWrapper {
        /** Raises mobileads_ready with this as its sender, which is returned. */
        public Object Initialize(BA ba) {
            BA.handler.post(() -> ba.raiseEvent(this, "mobileads_ready"));
            return this;
        }
    }

    public static class AdRequestBuilderWrapper {
        private Bundle extras;

        public void Initialize() {
            extras = new Bundle();
        }

        public void NonPersonalizedAds() {
            extras.putString("npa", "1");
        }

        public Object getObject() {
            return extras;
        }
    }

    public static class InterstitialAdWrapper {
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void LoadAdWithBuilder(BA ba, Object request) {
            Log.i("Ads", "interstitial requested with " + request);
            BA.handler.post(() -> ba.raiseEvent(this, eventName + "_failedtoreceivead", "No ad network here (ads stand-in)"));
        }

        public boolean getReady() {
            Log.i("Ads", "no interstitial ready (ads stand-in: no ad network)");
            return false;
        }

        public void Show(BA ba) {
            Log.i("Ads", "no interstitial to show (ads stand-in)");
        }
    }
}
