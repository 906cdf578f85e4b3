// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation). The registry serves it only up
// to 2.2.0, which is built on the pre-AndroidX support library (android.support.*) that this AndroidX
// app has not got, so it can neither be set up nor paged with AndroidX adapters. Written from its
// callers: an AndroidX ViewPager whose swiping can be
// switched off, so only the bar changes its page.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AHBottomNavigationViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    public AHBottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
