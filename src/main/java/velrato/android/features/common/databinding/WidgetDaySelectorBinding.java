package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the day selector, whose day list sits inside a linear layout root.
 */
public final class WidgetDaySelectorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout dayList;

    public WidgetDaySelectorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dayList) {
        this.rootView = rootView;
        this.dayList = dayList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
