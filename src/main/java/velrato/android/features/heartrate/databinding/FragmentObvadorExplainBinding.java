package velrato.android.features.heartrate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetContent;

/**
 * Binding for the obvador explanation fragment. It holds only the root and the bottom sheet
 * content, and it has no inflate method of its own.
 */
public final class FragmentObvadorExplainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ObvadorExplainBottomSheetContent bottomSheetContent;

    public FragmentObvadorExplainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ObvadorExplainBottomSheetContent bottomSheetContent) {
        this.rootView = rootView;
        this.bottomSheetContent = bottomSheetContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
