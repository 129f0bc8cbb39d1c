/* Replacement of the B4A runtime's Msgbox: the dialog that Msgbox2Async opened, closed on pause. */
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog dialog;

    public static void show(Dialog d) {
        dialog = d;
        d.show();
    }

    public static void dismiss(boolean closeAll) {
        if (dialog != null && dialog.isShowing()) {
            isDismissing = true;
            dialog.dismiss();
        }
        dialog = null;
    }
}
