package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for two side-by-side action cards, each pairing a CardView with its text.
 */
public final class WidgetDoubleButtonActionCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final TextView secondText;

    /**
     * Argument order matches field order: the first card and its text, then the second card and
     * its text.
     */
    public WidgetDoubleButtonActionCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView firstCard,
            @NonNull TextView firstText,
            @NonNull CardView secondCard,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.firstText = firstText;
        this.secondCard = secondCard;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
