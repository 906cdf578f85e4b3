package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout for workout details header fragment.
 */
public final class FragmentWorkoutDetailHeaderDetailBinding implements ViewBinding {

    /**
     * root is the only field, so the other constructor arguments cannot be reached through this
     * binding.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Takes eight views, but only root is assigned to a field.
     */
    public FragmentWorkoutDetailHeaderDetailBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout layout,
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull TextView durationText,
            @NonNull TextView valueText) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
