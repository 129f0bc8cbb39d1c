/* Replacement of the B4A runtime's ButtonWrapper: a button that raises eventName_click. */
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected void hookEvents() {
        getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
    }
}
