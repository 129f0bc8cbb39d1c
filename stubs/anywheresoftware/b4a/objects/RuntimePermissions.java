/* Replacement of the B4A runtime's RuntimePermissions: the app makes one and asks nothing of it. */
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
