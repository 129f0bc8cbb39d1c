/* Replacement of the Reflection library that the app calls: a target's fields, private ones too. */
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    public Object Target;

    public Object GetField(String name) throws Exception {
        return JavaObject.field(Target.getClass(), Target, name);
    }

    public Object GetActivity(BA ba) {
        return ba.currentActivity();
    }
}
