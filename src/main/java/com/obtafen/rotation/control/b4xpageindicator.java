package com.obtafen.rotation.control;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

/** A custom view of one dot a page; the current page's dot is white, the others grey. */
public class b4xpageindicator {
    private BA _ba;
    private ViewGroup _base;

public String _initialize(BA _ba, Object _callback, String _eventname) {
    this._ba = _ba;
    return "";
}

/** The base panel comes from the layout; its tag holds the number of pages. */
public void _designercreateview(Object _base, LabelWrapper _lbl, Object _props) {
    this._base = (ViewGroup) _base;
    int _size = Common.DipToCurrent(8);
    for (int _i = 0; _i < Integer.parseInt(String.valueOf(_props)); _i++) {
        LinearLayout.LayoutParams _lp = new LinearLayout.LayoutParams(_size, _size);
        _lp.setMargins(_size / 2, 0, _size / 2, 0);
        GradientDrawable _shape = new GradientDrawable();
        _shape.setShape(GradientDrawable.OVAL);
        View _dot = new View(_ba.context);
        _dot.setBackground(_shape);
        this._base.addView(_dot, _lp);
    }
    _setcurrentpage(0);
}

public String _setcurrentpage(int _position) {
    for (int _i = 0; _i < _base.getChildCount(); _i++)
        ((GradientDrawable) _base.getChildAt(_i).getBackground()).setColor(_i == _position ? Color.WHITE : Color.GRAY);
    return "";
}
}
