/*
 * Gives typed access to the three image views of the selected coach client picture: the pro
 * circle, the client picture and the pro badge. inflate() adds the layout's views into a parent
 * and passes that parent to bind(), which finds each view by ID beneath it in a fixed order and
 * fails with a NullPointerException naming the first ID it cannot find.
 */
package velrato.android.coaching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the selected coach client picture (a merge layout added to CoachSelectedClientImage).
 */
public final class WidgetCoachClientFabBinding implements ViewBinding {
  /**
   * The view passed to bind(); after inflate() this is the parent container, because a merge
   * layout supplies no root view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView proCircle;

  @NonNull
  public final ImageView clientPicture;

  @NonNull
  public final ImageView proBadge;

  private WidgetCoachClientFabBinding(@NonNull View rootView, @NonNull ImageView proCircle, @NonNull ImageView clientPicture, @NonNull ImageView proBadge) {
    this.rootView = rootView;
    this.proCircle = proCircle;
    this.clientPicture = clientPicture;
    this.proBadge = proBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge layout: its views are added to [parent], which is required.
   */
  @NonNull
  public static WidgetCoachClientFabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a container to receive its views, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_coach_client_fab, parent);
    // The merged views are now children of parent, so bind() searches beneath it.
    return bind(parent);
  }

  @NonNull
  public static WidgetCoachClientFabBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order pro_circle, client_picture, pro_badge, and id is set before
    // each one. After a break, id therefore names the first view that was not found; for example,
    // a missing client_picture stops the search before pro_badge is checked.
    missingId: {
      id = R.id.pro_circle;
      ImageView proCircle = ViewBindings.findChildViewById(rootView, id);
      if (proCircle == null) {
        break missingId;
      }

      id = R.id.client_picture;
      ImageView clientPicture = ViewBindings.findChildViewById(rootView, id);
      if (clientPicture == null) {
        break missingId;
      }

      id = R.id.pro_badge;
      ImageView proBadge = ViewBindings.findChildViewById(rootView, id);
      if (proBadge == null) {
        break missingId;
      }

      return new WidgetCoachClientFabBinding(rootView, proCircle, clientPicture, proBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
