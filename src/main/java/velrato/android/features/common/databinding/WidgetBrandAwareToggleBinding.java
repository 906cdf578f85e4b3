package velrato.android.features.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the toggle layout: an indicator view and a label, under a constraint layout
 * root.
 */
public final class WidgetBrandAwareToggleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View toggleIndicator;

    @NonNull
    public final AppCompatTextView toggleLabel;

    public WidgetBrandAwareToggleBinding(@NonNull ConstraintLayout rootView,
            @NonNull View toggleIndicator,
            @NonNull AppCompatTextView toggleLabel) {
        this.rootView = rootView;
        this.toggleIndicator = toggleIndicator;
        this.toggleLabel = toggleLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
