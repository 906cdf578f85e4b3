package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static ViewHolderActivityHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_activity_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.first_card;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider_binding;
      View dividerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (dividerBindingView == null) {
        break missingId;
      }
      ViewHolderLabeledDividerBinding dividerBinding = ViewHolderLabeledDividerBinding.bind(dividerBindingView);

      id = R.id.second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ViewHolderActivityHistoryListItemBinding((ConstraintLayout) rootView, firstCard, titleText, subtitleText, dividerBinding, secondCard, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
