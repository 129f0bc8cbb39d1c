/* Replacement of the B4A runtime's LayoutValues: the type of a designer script's variant values, which the scripts here do not read. */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
