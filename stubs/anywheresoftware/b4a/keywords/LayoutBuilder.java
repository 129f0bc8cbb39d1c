/*
 * Replacement of the B4A runtime's layout loading: a layout named X is res/layout/x.xml. Each
 * view with an id binds to the module's field "_" + id, with events named after the id; then the
 * designer script designerscripts.LS_x runs, LS_general first.
 */
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ConcreteViewWrapper vw = new ConcreteViewWrapper();

        ViewWrapperAndAnchor(View view) {
            vw.setObject(view);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by a factor that grows with the screen's size against 320 x 480 dip. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (800 * dm.density) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * scale));
            v.vw.setTop((int) (v.vw.getTop() * scale));
            v.vw.setWidth((int) (v.vw.getWidth() * scale));
            v.vw.setHeight((int) (v.vw.getHeight() * scale));
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Resources res = ba.context.getResources();
        int first = parent.getChildCount();
        LayoutInflater.from(ba.context).inflate(res.getIdentifier(name.toLowerCase(BA.cul), "layout", BA.packageName), parent, true);
        ArrayList<View> all = new ArrayList<>();
        for (int i = first; i < parent.getChildCount(); i++)
            collect(parent.getChildAt(i), all);
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        ArrayList<View> fillWidth = new ArrayList<>(), fillHeight = new ArrayList<>();
        for (View v : all) {
            if (v.getId() == View.NO_ID)
                continue;
            String id = res.getResourceEntryName(v.getId());
            views.put(id, new ViewWrapperAndAnchor(v));
            if (v.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT)
                fillWidth.add(v);
            if (v.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT)
                fillHeight.add(v);
            bind(ba, id, v);
        }
        ArrayList<Method> scripts = new ArrayList<>();
        // Every LS_ method of the script class runs, LS_general first, unlike B4A, which runs the
        // general script and then only the variant chosen for the screen; the others keep the
        // order that getMethods gives, which Java does not fix.
        for (Method m : Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul)).getMethods())
            if (m.getName().startsWith("LS_"))
                scripts.add(m.getName().equals("LS_general") ? 0 : scripts.size(), m);
        int width = parent.getLayoutParams().width, height = parent.getLayoutParams().height;
        for (Method script : scripts) {
            fill(fillWidth, fillHeight);
            script.invoke(null, ba, parent, null, null, views, width, height, Common.Density);
        }
        fill(fillWidth, fillHeight);
    }

    private static void collect(View v, ArrayList<View> all) {
        all.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), all);
    }

    /** Views of match_parent width or height are anchored to both sides of their parent: they fill it. */
    private static void fill(ArrayList<View> fillWidth, ArrayList<View> fillHeight) {
        for (View v : fillWidth) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.width = ((View) v.getParent()).getLayoutParams().width - lp.leftMargin - lp.rightMargin;
        }
        for (View v : fillHeight) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.height = ((View) v.getParent()).getLayoutParams().height - lp.topMargin - lp.bottomMargin;
        }
    }

    /** Sets the module's field of that id: a wrapper gets the view, a custom view of the project a base panel. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, String id, View view) throws Exception {
        Object module = ba.activity;
        Field f;
        try {
            f = module.getClass().getField("_" + id);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object target = f.get(module);
        if (target instanceof ViewWrapper) {
            ((ViewWrapper) target).bind(ba, view, id);
        } else {
            target.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(target, ba, module, id);
            // A null label and the view's tag go to DesignerCreateView, unlike B4A, which passes a
            // label holding the designer's text and font and a map of the view's properties.
            target.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Object.class)
                    .invoke(target, view, null, view.getTag());
        }
    }
}
