/*
 * Binds view_holder_select_coach_client_item_layout. bind finds a RoundedImageView under
 * client_picture and a TextView under client_name inside a LinearLayout root, then passes them to
 * the private constructor. inflate runs first when used: it inflates the layout, optionally adds
 * it to a parent, and then calls bind. If either id is missing, bind throws NullPointerException
 * naming the first absent one. A view of the wrong class under an id throws ClassCastException at
 * its assignment.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_select_coach_client_item_layout (screens1).
 */
public final class ViewHolderSelectCoachClientItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView clientPicture;

  @NonNull
  public final TextView clientName;

  private ViewHolderSelectCoachClientItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView clientPicture,
      @NonNull TextView clientName) {
    this.rootView = rootView;
    this.clientPicture = clientPicture;
    this.clientName = clientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSelectCoachClientItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSelectCoachClientItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. inflate with attach set to true would return the
    // parent and break the bind call below.
    View root = inflater.inflate(R.layout.view_holder_select_coach_client_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSelectCoachClientItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.client_picture;
      // The field type is RoundedImageView, so a plain ImageView under client_picture would fail
      // this assignment with ClassCastException.
      RoundedImageView clientPicture = ViewBindings.findChildViewById(rootView, id);
      if (clientPicture == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      return new ViewHolderSelectCoachClientItemLayoutBinding((LinearLayout) rootView, clientPicture, clientName);
    }
    // Reached only through break, so id is client_picture or client_name, whichever lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
