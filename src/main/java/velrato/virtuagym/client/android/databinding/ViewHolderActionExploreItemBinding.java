/*
 * Binds the view_holder_action_explore_item layout: a ConstraintLayout root and four descendants,
 * namely an icon, a text, a stroke view and a card. Every inflate path ends in bind. bind finds
 * the four children in a fixed order and either builds the binding or throws an exception naming
 * the first missing id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_action_explore_item (screens2): the views that its users look up.
 */
public final class ViewHolderActionExploreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardText;

  /**
   * A plain View; only generic View properties are available without a cast.
   */
  @NonNull
  public final View strokeView;

  /**
   * Looked up last, so it is reported as missing only when the icon, text and stroke view were all
   * found.
   */
  @NonNull
  public final CardView card;

  /**
   * An unchecked assignment; bind is the path that proves each view exists.
   */
  public ViewHolderActionExploreItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardIcon, @NonNull TextView cardText, @NonNull View strokeView, @NonNull CardView card) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
    this.strokeView = strokeView;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActionExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActionExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. Attaching is a separate step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_holder_action_explore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActionExploreItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error names the view that broke the chain. For example,
    // it names card_text when card_icon was found but card_text was not.
    int id;
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }
      id = R.id.card_text;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }
      id = R.id.stroke_view;
      View strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewHolderActionExploreItemBinding((ConstraintLayout) rootView, cardIcon, cardText, strokeView, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
