package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root of one graph item; getRoot returns it.
 */
public final class ViewHolderActivityHistoryGraphItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout barContainer;

    /**
     * valueText and labelText are both TextViews; constructor order decides which field holds
     * which.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    /**
     * Stores the four views unchanged, in argument order.
     */
    public ViewHolderActivityHistoryGraphItemBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout barContainer,
            @NonNull TextView valueText,
            @NonNull TextView labelText) {
        this.root = root;
        this.barContainer = barContainer;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
