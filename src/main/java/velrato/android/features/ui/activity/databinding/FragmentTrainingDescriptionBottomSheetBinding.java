package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Layout for training description bottom sheet.
 */
public final class FragmentTrainingDescriptionBottomSheetBinding implements ViewBinding {

    /**
     * Root of the bottom sheet, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * titleText and descriptionText are both TextViews, so their argument order decides which
     * field holds which view.
     */
    public FragmentTrainingDescriptionBottomSheetBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText) {
        this.root = root;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
