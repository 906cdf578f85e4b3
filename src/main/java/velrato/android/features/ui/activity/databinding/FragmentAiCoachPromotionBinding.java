package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;

/**
 * Layout for AI coach promotion.
 */
public final class FragmentAiCoachPromotionBinding implements ViewBinding {

    /**
     * Root of the promotion layout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BrandAwareRaisedButton actionButton;

    /**
     * Stores the root and the single action button; no other views are bound.
     */
    public FragmentAiCoachPromotionBinding(
            @NonNull ConstraintLayout root,
            @NonNull BrandAwareRaisedButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
