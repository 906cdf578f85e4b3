package velrato.android.features.heartrate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetContent;

/**
 * Binding for the heart rate zone info fragment, pairing the root layout with its bottom sheet
 * content view.
 */
public final class FragmentHeartRateZoneInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HeartRateZoneInfoBottomSheetContent bottomSheetContent;

    public FragmentHeartRateZoneInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeartRateZoneInfoBottomSheetContent bottomSheetContent) {
        this.rootView = rootView;
        this.bottomSheetContent = bottomSheetContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
