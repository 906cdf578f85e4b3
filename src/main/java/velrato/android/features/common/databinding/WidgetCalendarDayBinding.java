package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Typed holder for one calendar day cell; its root is a plain View, so no layout type is assumed.
 */
public final class WidgetCalendarDayBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BrandAwareImageView dayImage;

    @NonNull
    public final TextView dayNumber;

    public WidgetCalendarDayBinding(@NonNull View rootView,
            @NonNull BrandAwareImageView dayImage,
            @NonNull TextView dayNumber) {
        this.rootView = rootView;
        this.dayImage = dayImage;
        this.dayNumber = dayNumber;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
