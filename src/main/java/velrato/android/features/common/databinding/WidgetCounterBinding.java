package velrato.android.features.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the counter layout: a clickable action container and its text, under a
 * constraint layout root.
 */
public final class WidgetCounterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout counterAction;

    @NonNull
    public final AppCompatTextView counterText;

    public WidgetCounterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout counterAction,
            @NonNull AppCompatTextView counterText) {
        this.rootView = rootView;
        this.counterAction = counterAction;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
