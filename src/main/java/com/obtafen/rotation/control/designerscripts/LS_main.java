/*
 * Layout script for the main layout's general variant: sets a scale rate of 0.3, then passes the
 * whole view map to scaleAll.
 */
package com.obtafen.rotation.control.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main{

public static void LS_general (BA ba, View parent, LayoutValues LV, Map otherLVs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
}
}
