package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_welri_nex_header_card (screens2): the views that its users look up.
 */
public final class WidgetWelriNexHeaderCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout coachPictureHolder;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView profilePicture;

  public WidgetWelriNexHeaderCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout coachPictureHolder, @NonNull ImageView genderIcon, @NonNull ImageView profilePicture) {
    this.rootView = rootView;
    this.coachPictureHolder = coachPictureHolder;
    this.genderIcon = genderIcon;
    this.profilePicture = profilePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWelriNexHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWelriNexHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_welri_nex_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWelriNexHeaderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coach_picture_holder;
      FrameLayout coachPictureHolder = ViewBindings.findChildViewById(rootView, id);
      if (coachPictureHolder == null) {
        break missingId;
      }
      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }
      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      return new WidgetWelriNexHeaderCardBinding((ConstraintLayout) rootView, coachPictureHolder, genderIcon, profilePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
