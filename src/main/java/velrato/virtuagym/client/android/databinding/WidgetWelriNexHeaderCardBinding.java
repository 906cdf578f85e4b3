/*
 * Wraps the widget_welri_nex_header_card layout in typed fields: nine child views of a
 * ConstraintLayout root. They are a frame layout holding the coach picture, a gender icon and a
 * profile picture, text views for the coach's bio, name and profession and a show-more label, a
 * connected-with-coach checkmark and a linear layout for information. Both inflate overloads build
 * the tree from the layout and end in bind. bind resolves the nine ids in declaration order and
 * returns a binding only when every one is present.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_welri_nex_header_card (screens2): the views that its users look up.
 */
public final class WidgetWelriNexHeaderCardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * bound root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout coachPictureHolder;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView coachBioText;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final TextView coachProfession;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final ImageView connectedWithCoachCheckmark;

  @NonNull
  public final LinearLayout informationContainer;

  /**
   * Assigns the ten views as given, and the argument order must match the call in bind. Four
   * TextView parameters sit in a row (bio, name, profession, show-more), so swapping two of them
   * would still compile but bind the wrong views.
   */
  public WidgetWelriNexHeaderCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout coachPictureHolder, @NonNull ImageView genderIcon, @NonNull ImageView profilePicture, @NonNull TextView coachBioText, @NonNull TextView coachName, @NonNull TextView coachProfession, @NonNull TextView showMoreText, @NonNull ImageView connectedWithCoachCheckmark, @NonNull LinearLayout informationContainer) {
    this.rootView = rootView;
    this.coachPictureHolder = coachPictureHolder;
    this.genderIcon = genderIcon;
    this.profilePicture = profilePicture;
    this.coachBioText = coachBioText;
    this.coachName = coachName;
    this.coachProfession = coachProfession;
    this.showMoreText = showMoreText;
    this.connectedWithCoachCheckmark = connectedWithCoachCheckmark;
    this.informationContainer = informationContainer;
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
    // The parent supplies layout params, while attachToRoot false keeps inflate's return value the
    // layout root that bind needs. Attaching, when asked for, happens separately through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_welri_nex_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWelriNexHeaderCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a child is missing, the break leaves it
    // holding that child's id. For example, a tree that has the five views before coach_name but
    // lacks coach_name reports coach_name, and the remaining three are never checked.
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
      id = R.id.coach_bio_text;
      TextView coachBioText = ViewBindings.findChildViewById(rootView, id);
      if (coachBioText == null) {
        break missingId;
      }
      id = R.id.coach_name;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }
      id = R.id.coach_profession;
      TextView coachProfession = ViewBindings.findChildViewById(rootView, id);
      if (coachProfession == null) {
        break missingId;
      }
      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }
      id = R.id.connected_with_coach_checkmark;
      ImageView connectedWithCoachCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (connectedWithCoachCheckmark == null) {
        break missingId;
      }
      id = R.id.information_container;
      // Last of the nine lookups; a binding is returned only after this one also succeeds.
      LinearLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      // Every field is non-null here. The cast needs the root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown rather than the missing-view error.
      return new WidgetWelriNexHeaderCardBinding((ConstraintLayout) rootView, coachPictureHolder, genderIcon, profilePicture, coachBioText, coachName, coachProfession, showMoreText, connectedWithCoachCheckmark, informationContainer);
    }
    // Only reached through a break, so id names the first of the nine views in lookup order that
    // the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
