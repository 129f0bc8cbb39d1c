/*
 * Replacement of the B4A runtime's TabStripViewPager: a strip of tab titles over the pages, one
 * page shown at a time. Its object is the vertical LinearLayout that the layout file gives.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<ViewGroup> {
    public TabStrip tabStrip;
    private FrameLayout pages;

    /** The tabs' row; tabsContainer holds one TextView a tab. */
    public static class TabStrip extends HorizontalScrollView {
        private final LinearLayout tabsContainer;

        TabStrip(Context context) {
            super(context);
            tabsContainer = new LinearLayout(context);
            addView(tabsContainer);
        }
    }

    /** Adds a tab with that title and a page that holds the layout. */
    public void LoadLayout(String layout, CharSequence title) throws Exception {
        ViewGroup host = getObject();
        Context context = host.getContext();
        int tabHeight = Common.DipToCurrent(48);
        if (tabStrip == null) {
            tabStrip = new TabStrip(context);
            host.addView(tabStrip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
            pages = new FrameLayout(context);
            host.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        TextView tab = new TextView(context);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(tabHeight / 3, 0, tabHeight / 3, 0);
        tabStrip.tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tabHeight));
        BALayout page = new BALayout(context);
        pages.addView(page, new FrameLayout.LayoutParams(host.getLayoutParams().width, host.getLayoutParams().height - tabHeight));
        LayoutBuilder.loadLayout(layout, ba, page);
    }

    /** Shows the page and raises eventName_pageselected(index). */
    public void ScrollTo(int index, boolean smooth) {
        for (int i = 0; i < pages.getChildCount(); i++)
            pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        ba.raiseEvent(getObject(), eventName + "_pageselected", index);
    }
}
