// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation). The registry serves it only up
// to 2.2.0, which is built on the pre-AndroidX support library (android.support.*) that this AndroidX
// app has not got, so it can neither be set up nor paged with AndroidX adapters. Written from its
// callers: a bottom bar of tabs (icon and
// title, with an optional badge); a tap selects a tab and asks the listener first. The selected
// tab takes the accent colour, the others the inactive colour.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

    public enum TitleState {
        SHOW_WHEN_ACTIVE, SHOW_WHEN_ACTIVE_FORCE, ALWAYS_SHOW, ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        /** Answers whether the tab may become the selected one. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<FrameLayout> itemViews = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private final LinearLayout row;
    private OnTabSelectedListener tabSelectedListener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem = 0;
    private int accentColor = Color.rgb(0x3F, 0x51, 0xB5);
    private int inactiveColor = Color.rgb(0x74, 0x74, 0x74);
    private boolean forceTint = false;
    private Typeface titleTypeface;
    private int notificationBackgroundColor = Color.rgb(0xF6, 0x3D, 0x2B);

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add("");
        rebuild();
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            items.add(item);
            notifications.add("");
        }
        rebuild();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        currentItem = 0;
        rebuild();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /** Selects the tab; with useCallback the listener is asked first and may refuse it. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setTitleState(TitleState state) {
        titleState = state;
        updateItems();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        updateItems();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateItems();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        updateItems();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** The bar does not slide away on scroll here, whatever is set. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void setNotificationBackgroundColor(int color) {
        notificationBackgroundColor = color;
        updateItems();
    }

    /** Shows the text as a badge on the tab's icon; an empty or null text hides the badge. */
    public void setNotification(String title, int itemPosition) {
        // An out-of-range position is silently ignored in this stub, unlike the library, which
        // throws IndexOutOfBoundsException.
        if (itemPosition < 0 || itemPosition >= items.size()) {
            return;
        }
        notifications.set(itemPosition, title == null ? "" : title);
        updateItems();
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        updateItems();
    }

    private void rebuild() {
        row.removeAllViews();
        itemViews.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            cell.setClickable(true);
            cell.setOnClickListener(v -> setCurrentItem(position, true));
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            cell.addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            int pad = (int) (4 * density);
            badge.setPadding(pad, 0, pad, 0);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = (int) (14 * density);
            badgeParams.topMargin = (int) (4 * density);
            cell.addView(badge, badgeParams);
            ImageView icon = new ImageView(getContext());
            int size = (int) (24 * density);
            itemView.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            itemView.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            itemViews.add(cell);
        }
        updateItems();
    }

    private void updateItems() {
        for (int i = 0; i < itemViews.size() && i < items.size(); i++) {
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;
            FrameLayout cell = itemViews.get(i);
            LinearLayout itemView = (LinearLayout) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            String notification = notifications.get(i);
            badge.setText(notification);
            badge.setBackgroundColor(notificationBackgroundColor);
            badge.setVisibility(notification.isEmpty() ? GONE : VISIBLE);
            ImageView icon = (ImageView) itemView.getChildAt(0);
            TextView title = (TextView) itemView.getChildAt(1);
            AHBottomNavigationItem item = items.get(i);
            Drawable drawable = item.drawable;
            if (drawable != null) {
                drawable = drawable.mutate();
                if (forceTint) {
                    drawable.setTintList(ColorStateList.valueOf(color));
                }
            }
            icon.setImageDrawable(drawable);
            title.setText(item.title);
            title.setTextColor(color);
            if (titleTypeface != null) {
                title.setTypeface(titleTypeface);
            }
            // SHOW_WHEN_ACTIVE_FORCE acts here exactly like SHOW_WHEN_ACTIVE, and the number of
            // tabs plays no part. The library, by contrast, shows every title under
            // SHOW_WHEN_ACTIVE when there are exactly three tabs, and hides the unselected ones
            // only under SHOW_WHEN_ACTIVE_FORCE.
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (selected && titleState != TitleState.ALWAYS_HIDE);
            title.setVisibility(showTitle ? VISIBLE : GONE);
            cell.setSelected(selected);
        }
    }
}
