/*
 * Binds the widget_action_card layout, which is inflated into an ActionCard: a ConstraintLayout
 * root with a CardView button, its text and a chevron image. The single inflate method creates the
 * layout and adds it to the given card. It then finds the three children in order, throwing with
 * the resource name of the first one absent. The found views become public final fields, and
 * getRoot returns the ConstraintLayout rather than the ActionCard.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetActionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomActionButton;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final BrandAwareImageView chevron;

  /**
   * Public and unchecked; inflate calls it only once all three views are found.
   */
  public WidgetActionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomActionButton, @NonNull TextView actionButtonText,
      @NonNull BrandAwareImageView chevron) {
    this.rootView = rootView;
    this.bottomActionButton = bottomActionButton;
    this.actionButtonText = actionButtonText;
    this.chevron = chevron;
  }

  @NonNull
  public static WidgetActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ActionCard parent) {
    // With attachToRoot false the call returns the card layout's own root, so the lookups below
    // search that root rather than the ActionCard.
    final View rootView = inflater.inflate(R.layout.widget_action_card, parent, false);
    // Always adds to parent, so parent must be non-null despite its annotation; the view is
    // attached before the lookups, so a failed lookup leaves it already inside parent.
    parent.addView(rootView);
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // The field is named bottomActionButton but is looked up by the bottom_action_button id; renaming
      // either side must keep the two in sync.
      id = R.id.bottom_action_button;
      CardView bottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButton == null) {
        break missingId;
      }

      // The actionButtonText field is found through the bottom_action_button_text id, so the field
      // and id names differ here as well.
      id = R.id.bottom_action_button_text;
      TextView actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.chevron;
      BrandAwareImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The cast requires the widget_action_card layout root to be a ConstraintLayout.
      return new WidgetActionCardBinding((ConstraintLayout) rootView, bottomActionButton,
          actionButtonText, chevron);
    }
    // If only the chevron is absent, id holds the chevron id and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the inflated ConstraintLayout, which sits inside the ActionCard passed to inflate.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
