/*
 * Wraps an inflated promotion card layout and exposes its button and two text views as typed
 * fields. Callers either use one of the inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up five descendant IDs in a fixed order and
 * keeps three of them. It throws a NullPointerException naming the first ID it cannot find, so a
 * binding object only exists when every required view is present.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout ai_coach_promotion_card (screens2): the card root, its button, text and
 * text button. The header and pro icon are only checked for presence.
 */
public final class AiCoachPromotionCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts whatever root it gets to CardView, so a layout with
   * another root class fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textButton;

  /**
   * Stores the views exactly as given; bind is the path that checks them, so calling this directly
   * skips every presence check.
   */
  public AiCoachPromotionCardBinding(@NonNull CardView rootView, @NonNull MaterialButton button,
      @NonNull TextView text, @NonNull TextView textButton) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCoachPromotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCoachPromotionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lets it build layout params for the root, and
    // attaching is done by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ai_coach_promotion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCoachPromotionCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Removing either of these two views from the layout makes bind throw, even though no field
      // would change.
      id = R.id.header;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = R.id.ic_pro;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      return new AiCoachPromotionCardBinding((CardView) rootView, button, text, textButton);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
