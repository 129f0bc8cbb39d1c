/* Replacement of the dialogs library that the app calls: its CustomDialog2, a dialog that holds a view. */
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    public static class CustomDialog2 {
        private View view;
        private int width, height;

        public void AddView(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        /** Shows the view at its size; a button whose text is empty is not shown. */
        public void Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            FrameLayout frame = new FrameLayout(ba.currentActivity());
            frame.addView(view, new FrameLayout.LayoutParams(width, height));
            Msgbox.builder(ba.currentActivity(), title, positive, cancel, negative, icon, null).setView(frame).show();
        }
    }
}
