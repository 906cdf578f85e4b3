package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the bottom menu views; it has no inflate method, so a caller must pass the
 * views in.
 */
public final class WidgetBottomMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout menuItems;

    @NonNull
    public final TextView titleText;

    public WidgetBottomMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout menuItems,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.menuItems = menuItems;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
