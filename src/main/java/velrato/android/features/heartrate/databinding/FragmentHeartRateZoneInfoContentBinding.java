/*
 * Inflates the heart rate zone info content layout straight into a
 * HeartRateZoneInfoBottomSheetContent and wraps its LinearLayoutCompat root. No child views are
 * looked up, so no view can be reported missing.
 */
package velrato.android.features.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetContent;
import velrato.android.virtuagym.pro.huxsport.R;

public final class FragmentHeartRateZoneInfoContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat contentView;

    public FragmentHeartRateZoneInfoContentBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeartRateZoneInfoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable HeartRateZoneInfoBottomSheetContent parent) {
        View rootView = inflater.inflate(R.layout.fragment_heart_rate_zone_info_content, parent, false);
        // The new view is added to parent without any attach flag, so parent must be non-null
        // here.
        parent.addView(rootView);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayoutCompat contentView = (LinearLayoutCompat) rootView;

        // The same root is passed twice, so rootView and contentView always refer to one
        // LinearLayoutCompat. A root of another type fails the cast above.
        return new FragmentHeartRateZoneInfoContentBinding(contentView, contentView);
    }
}
