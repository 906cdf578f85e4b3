/*
 * Binds the coaches overview item layout, with a constraint-layout root, into a holder of six
 * child views. These are the name, picture, picture holder, connection checkmark, a view with the
 * id inflate, and the profession. inflate parses the layout and delegates to bind. bind resolves
 * the children in declaration order and throws on the first one missing. The public constructor
 * also accepts ready-made views and skips those checks.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_holder_coaches_overview_item_layout (screens2): the views that its users look up.
 */
public final class ViewHolderCoachesOverviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final ImageView coachPicture;

  @NonNull
  public final FrameLayout coachPictureHolder;

  /**
   * connectedWithCoachCheckmark is a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View connectedWithCoachCheckmark;

  /**
   * This field named inflate is separate from the static inflate methods, because Java keeps field
   * and method names apart. binding.inflate reads this view, while inflate(...) creates a binding.
   */
  @NonNull
  public final View inflate;

  @NonNull
  public final TextView profession;

  /**
   * Stores the views without checking them. Only bind guarantees that they were found under the
   * expected ids.
   */
  public ViewHolderCoachesOverviewItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coachName, @NonNull ImageView coachPicture, @NonNull FrameLayout coachPictureHolder, @NonNull View connectedWithCoachCheckmark, @NonNull View inflate, @NonNull TextView profession) {
    this.rootView = rootView;
    this.coachName = coachName;
    this.coachPicture = coachPicture;
    this.coachPictureHolder = coachPictureHolder;
    this.connectedWithCoachCheckmark = connectedWithCoachCheckmark;
    this.inflate = inflate;
    this.profession = profession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCoachesOverviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCoachesOverviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the return value is the layout root. When
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.view_holder_coaches_overview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCoachesOverviewItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if coach_picture and profession are both missing, only
    // coach_picture is reported.
    missingId: {
      id = R.id.coach_name;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }
      id = R.id.coach_picture;
      ImageView coachPicture = ViewBindings.findChildViewById(rootView, id);
      if (coachPicture == null) {
        break missingId;
      }
      id = R.id.coach_picture_holder;
      FrameLayout coachPictureHolder = ViewBindings.findChildViewById(rootView, id);
      if (coachPictureHolder == null) {
        break missingId;
      }
      id = R.id.connected_with_coach_checkmark;
      View connectedWithCoachCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (connectedWithCoachCheckmark == null) {
        break missingId;
      }
      // R.id.inflate is a view id from the layout. It has nothing to do with the inflate method
      // being called.
      id = R.id.inflate;
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }
      id = R.id.profession;
      TextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      // ClassCastException is raised if the root is not a ConstraintLayout, even when all six
      // children exist.
      return new ViewHolderCoachesOverviewItemLayoutBinding((ConstraintLayout) rootView, coachName, coachPicture, coachPictureHolder, connectedWithCoachCheckmark, inflate, profession);
    }
    // id is the last id assigned before the break, which is the one whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
