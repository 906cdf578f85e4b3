package velrato.android.features.heartrate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.heartrate.presentation.widget.HeartRatePulseView;

/**
 * Binding for a single heart rate zone row: an icon, a pulse view, a title and a value.
 */
public final class FragmentHeartRateZoneInfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final HeartRatePulseView pulseView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The constructor takes the pulse view before the icon, which differs from the field
     * declaration order. Callers must pass the arguments in this parameter order.
     */
    public FragmentHeartRateZoneInfoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeartRatePulseView pulseView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.pulseView = pulseView;
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
