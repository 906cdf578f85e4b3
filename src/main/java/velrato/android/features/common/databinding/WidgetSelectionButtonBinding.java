package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the selection button: an action container and its text, under a constraint
 * layout root.
 */
public final class WidgetSelectionButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout selectionAction;

    @NonNull
    public final TextView selectionText;

    public WidgetSelectionButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout selectionAction,
            @NonNull TextView selectionText) {
        this.rootView = rootView;
        this.selectionAction = selectionAction;
        this.selectionText = selectionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
