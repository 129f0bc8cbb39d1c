/* Stand-in for Firebase analytics: there is no analytics service here, so it only logs. */
package anywheresoftware.b4a.objects;

import android.util.Log;

public class FirebaseAnalyticsWrapper {
    public void Initialize() {
        Log.i("FirebaseAnalytics", "analytics stand-in started: nothing is sent");
    }
}
