package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root of the strength card content, returned by getRoot.
 */
public final class ViewHolderActivityHistoryListItemCardContentStrengthBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout statsLayout;

    /**
     * Stores the root and the stats layout; both are LinearLayouts, so their order matters.
     */
    public ViewHolderActivityHistoryListItemCardContentStrengthBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout statsLayout) {
        this.root = root;
        this.statsLayout = statsLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
