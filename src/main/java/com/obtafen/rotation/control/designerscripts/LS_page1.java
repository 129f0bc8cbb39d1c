/*
 * Layout script for page1 that places six check boxes and two buttons, all as fractions of
 * panel1's current width and height. Only the button rows depend on orientation, chosen by
 * comparing the width and height arguments. LS_general uses the same scale rate but only calls
 * scaleAll.
 */
package com.obtafen.rotation.control.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_page1{

/**
 * Precondition: the views map must hold checkbox1 to checkbox6, button1, button2 and panel1, and
 * panel1 must already have its final size. A missing key makes get return null, and the chained
 * .vw access then throws. The (int) casts truncate, so with a 455-pixel-wide panel 0.1 gives 45.5
 * and is stored as 45.
 */
public static void LS_320x480_1 (BA ba, View parent, LayoutValues LV, Map otherLVs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 // This variant only sets the rate and never calls scaleAll, so the views keep exactly the pixel
 // values computed below.
 LayoutBuilder.setScaleRate(0.3d);
// positions and sizes are fractions of panel1's width and height
views.get("checkbox1").vw.setLeft((int)(0.2d * views.get("panel1").vw.getWidth()));
// Each check box is 0.1 of the panel height tall and its top steps by 0.1, so the boxes stack with
// no gap from 0.1 to 0.7 of the height.
views.get("checkbox1").vw.setTop((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("checkbox1").vw.setHeight((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("checkbox1").vw.setWidth((int)(0.6d * views.get("panel1").vw.getWidth()));
views.get("checkbox2").vw.setLeft((int)(0.2d * views.get("panel1").vw.getWidth()));
views.get("checkbox2").vw.setTop((int)(0.2d * views.get("panel1").vw.getHeight()));
views.get("checkbox2").vw.setHeight((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("checkbox2").vw.setWidth((int)(0.6d * views.get("panel1").vw.getWidth()));
// Check boxes 3 to 6 start at 0.3 instead of 0.2 but keep width 0.6, so they end at 0.9 of the
// panel width. On a 320-pixel panel that is left 96 and right edge 96 + 192 = 288.
views.get("checkbox3").vw.setLeft((int)(0.3d * views.get("panel1").vw.getWidth()));
views.get("checkbox3").vw.setTop((int)(0.3d * views.get("panel1").vw.getHeight()));
views.get("checkbox3").vw.setHeight((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("checkbox3").vw.setWidth((int)(0.6d * views.get("panel1").vw.getWidth()));
views.get("checkbox4").vw.setLeft((int)(0.3d * views.get("panel1").vw.getWidth()));
views.get("checkbox4").vw.setTop((int)(0.4d * views.get("panel1").vw.getHeight()));
views.get("checkbox4").vw.setHeight((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("checkbox4").vw.setWidth((int)(0.6d * views.get("panel1").vw.getWidth()));
views.get("checkbox5").vw.setLeft((int)(0.3d * views.get("panel1").vw.getWidth()));
views.get("checkbox5").vw.setTop((int)(0.5d * views.get("panel1").vw.getHeight()));
views.get("checkbox5").vw.setHeight((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("checkbox5").vw.setWidth((int)(0.6d * views.get("panel1").vw.getWidth()));
views.get("checkbox6").vw.setLeft((int)(0.3d * views.get("panel1").vw.getWidth()));
views.get("checkbox6").vw.setTop((int)(0.6d * views.get("panel1").vw.getHeight()));
views.get("checkbox6").vw.setHeight((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("checkbox6").vw.setWidth((int)(0.6d * views.get("panel1").vw.getWidth()));
// landscape
if (1.0d * width>1.0d * height) { 
views.get("button1").vw.setLeft((int)(0.1d * views.get("panel1").vw.getWidth()));
views.get("button1").vw.setTop((int)(0.75d * views.get("panel1").vw.getHeight()));
views.get("button1").vw.setHeight((int)(0.2d * views.get("panel1").vw.getHeight()));
views.get("button1").vw.setWidth((int)(0.35d * views.get("panel1").vw.getWidth()));
views.get("button2").vw.setLeft((int)(0.55d * views.get("panel1").vw.getWidth()));
views.get("button2").vw.setTop((int)(0.75d * views.get("panel1").vw.getHeight()));
views.get("button2").vw.setHeight((int)(0.2d * views.get("panel1").vw.getHeight()));
views.get("button2").vw.setWidth((int)(0.35d * views.get("panel1").vw.getWidth()));
}else {
// Portrait or square: the buttons move down to 0.8 and shrink to 0.1 tall, ending at 0.9 of the
// height and sitting just below checkbox6, which ends at 0.7. The horizontal positions match
// landscape.
views.get("button1").vw.setLeft((int)(0.1d * views.get("panel1").vw.getWidth()));
views.get("button1").vw.setTop((int)(0.8d * views.get("panel1").vw.getHeight()));
views.get("button1").vw.setHeight((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("button1").vw.setWidth((int)(0.35d * views.get("panel1").vw.getWidth()));
views.get("button2").vw.setLeft((int)(0.55d * views.get("panel1").vw.getWidth()));
views.get("button2").vw.setTop((int)(0.8d * views.get("panel1").vw.getHeight()));
views.get("button2").vw.setHeight((int)(0.1d * views.get("panel1").vw.getHeight()));
views.get("button2").vw.setWidth((int)(0.35d * views.get("panel1").vw.getWidth()));
}
}
public static void LS_general (BA ba, View parent, LayoutValues LV, Map otherLVs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
}
}
