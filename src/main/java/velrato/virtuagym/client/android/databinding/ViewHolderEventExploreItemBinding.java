/*
 * Binds one explore-list event item: a ConstraintLayout root holding a background picture and an
 * event-name text. inflate creates the layout and calls bind, which looks up both children by id
 * and throws on the first missing one, naming its id. Unlike the card rows, bind casts the root
 * only when it builds the binding, after both lookups.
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

/**
 * View binding of layout view_holder_event_explore_item (screens2): the views that its users look up.
 */
public final class ViewHolderEventExploreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundPicture;

  @NonNull
  public final TextView eventName;

  /**
   * Public, so callers can build an instance from views they already hold without going through
   * bind's id checks.
   */
  public ViewHolderEventExploreItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundPicture, @NonNull TextView eventName) {
    this.rootView = rootView;
    this.backgroundPicture = backgroundPicture;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEventExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEventExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand only when requested; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.view_holder_event_explore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEventExploreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No cast of the root comes before this lookup, so a root of the wrong type with a missing
      // child still ends in the missing-id exception.
      id = R.id.background_picture;
      ImageView backgroundPicture = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPicture == null) {
        break missingId;
      }
      // id is set before this lookup, so if event_name is missing the message names it and not
      // background_picture.
      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      // The root is cast only here; a root that is not a ConstraintLayout throws
      // ClassCastException, but only after both children were found.
      return new ViewHolderEventExploreItemBinding((ConstraintLayout) rootView, backgroundPicture, eventName);
    }
    // Reached only through a break, with id set to the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
