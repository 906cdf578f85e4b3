/*
 * Binds the navigation card layout, exposing an icon and two text views for title and subtitle
 * over a ConstraintLayout root. The inflate overloads end in bind, which also accepts a view
 * inflated elsewhere. bind finds icon, then subtitle_view, then title_view, and builds the binding
 * only when all three exist. The fields then stay fixed for the binding's lifetime.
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
 * View binding of layout view_holder_navigation_card (screens2): the views that its users look up.
 */
public final class ViewHolderNavigationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Public but unchecked: passing views directly skips the presence checks that bind performs.
   */
  public ViewHolderNavigationCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNavigationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNavigationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the card root; the parent, when given, only supplies
    // layout params until the manual add below.
    View root = inflater.inflate(R.layout.view_holder_navigation_card, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNavigationCardBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one exit, with id left on the view that could not be
    // found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // The subtitle is searched before the title, so a layout missing both reports subtitle_view.
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the card's root to be a ConstraintLayout.
      return new ViewHolderNavigationCardBinding((ConstraintLayout) rootView, icon, subtitleView, titleView);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
