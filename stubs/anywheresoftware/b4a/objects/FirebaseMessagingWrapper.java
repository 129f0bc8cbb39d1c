/* Stand-in for Firebase push messaging: there is no push service here, so a subscription is only logged. */
package anywheresoftware.b4a.objects;

import android.util.Log;

public class FirebaseMessagingWrapper {
    public void SubscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to topic " + topic + " (stand-in: no push service)");
    }
}
