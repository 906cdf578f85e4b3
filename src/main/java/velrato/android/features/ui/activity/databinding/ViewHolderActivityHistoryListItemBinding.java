package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.common.databinding.ViewHolderLabeledDividerBinding;

/**
 * Root of the history list item; getRoot returns it.
 */
public final class ViewHolderActivityHistoryListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A nested binding rather than a view; reach its views through this field.
     */
    @NonNull
    public final ViewHolderLabeledDividerBinding dividerBinding;

    /**
     * firstCard and secondCard share a type, so argument order decides which card is which.
     */
    @NonNull
    public final CardView secondCard;

    @NonNull
    public final TextView detailText;

    /**
     * Stores each argument in its matching field; titleText, subtitleText and detailText are all
     * TextViews and must be passed in this order.
     */
    public ViewHolderActivityHistoryListItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView firstCard,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ViewHolderLabeledDividerBinding dividerBinding,
            @NonNull CardView secondCard,
            @NonNull TextView detailText) {
        this.root = root;
        this.firstCard = firstCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerBinding = dividerBinding;
        this.secondCard = secondCard;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
