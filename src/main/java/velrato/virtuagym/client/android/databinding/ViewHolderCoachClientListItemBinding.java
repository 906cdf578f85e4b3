/*
 * Binds the coach client list row layout, rooted in a ConstraintLayout, to an object whose final
 * fields expose the client name, last-online text, checkbox, birth date, picture, pro badge, pro
 * circle and birthday cake icon. inflate creates the row and passes it to bind. bind resolves each
 * child id in order and constructs the binding only if none is missing; otherwise it throws naming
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.image.RoundedImageView;

public final class ViewHolderCoachClientListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView lastOnline;

  @NonNull
  public final BrandAwareCheckBox checkbox;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final RoundedImageView clientPicture;

  @NonNull
  public final TextView proBadge;

  @NonNull
  public final ImageView proCircle;

  @NonNull
  public final ImageView birthdayCakeIcon;

  /**
   * Assigns in parameter order. clientName, lastOnline, birthDate and proBadge are all
   * TextViews, and proCircle and birthdayCakeIcon are both ImageViews, so a reordered argument list
   * would compile but bind the wrong views.
   */
  public ViewHolderCoachClientListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clientName,
      @NonNull TextView lastOnline, @NonNull BrandAwareCheckBox checkbox,
      @NonNull TextView birthDate, @NonNull RoundedImageView clientPicture,
      @NonNull TextView proBadge, @NonNull ImageView proCircle,
      @NonNull ImageView birthdayCakeIcon) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.lastOnline = lastOnline;
    this.checkbox = checkbox;
    this.birthDate = birthDate;
    this.clientPicture = clientPicture;
    this.proBadge = proBadge;
    this.proCircle = proCircle;
    this.birthdayCakeIcon = birthdayCakeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCoachClientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's root layout_* attributes are not applied; inside a list, use
    // the three-argument form with the list as parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCoachClientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.view_holder_coach_client_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCoachClientListItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing child is reported; with both pro_badge and pro_circle absent, the
    // message names pro_badge because it is looked up first.
    missingId: {
      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }
      id = R.id.last_online;
      TextView lastOnline = ViewBindings.findChildViewById(rootView, id);
      if (lastOnline == null) {
        break missingId;
      }
      id = R.id.checkbox;
      // The declared type requires the brand-aware subclass; a plain CheckBox under this id fails
      // with ClassCastException.
      BrandAwareCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.birth_date;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }
      id = R.id.client_picture;
      // Requires a RoundedImageView specifically, while pro_circle and birthday_cake_icon accept
      // any ImageView.
      RoundedImageView clientPicture = ViewBindings.findChildViewById(rootView, id);
      if (clientPicture == null) {
        break missingId;
      }
      id = R.id.pro_badge;
      TextView proBadge = ViewBindings.findChildViewById(rootView, id);
      if (proBadge == null) {
        break missingId;
      }
      id = R.id.pro_circle;
      ImageView proCircle = ViewBindings.findChildViewById(rootView, id);
      if (proCircle == null) {
        break missingId;
      }
      id = R.id.birthday_cake_icon;
      ImageView birthdayCakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCakeIcon == null) {
        break missingId;
      }

      // This argument order must match the constructor exactly; the compiler cannot catch a swap
      // among the four TextViews or the two ImageViews.
      return new ViewHolderCoachClientListItemBinding((ConstraintLayout) rootView, clientName, lastOnline, checkbox, birthDate, clientPicture, proBadge, proCircle, birthdayCakeIcon);
    }
    // getResourceName turns the id left from the failed lookup into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
