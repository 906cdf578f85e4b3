// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation). The registry serves it only up
// to 2.2.0, which is built on the pre-AndroidX support library (android.support.*) that this AndroidX
// app has not got, so it can neither be set up nor paged with AndroidX adapters. Written from its
// callers: one tab of the bar, a title and an icon.
package com.aurelhubert.ahbottomnavigation;

import android.graphics.drawable.Drawable;

public class AHBottomNavigationItem {

    final String title;
    final Drawable drawable;

    public AHBottomNavigationItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }
}
