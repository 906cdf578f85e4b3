/*
 * Binds the navigation item layout, rooted in a ConstraintLayout, to an object holding its card,
 * divider, icon and title. inflate builds the tree inside a given parent and delegates to bind,
 * which resolves each child id in order and throws, naming the first one missing, before any
 * binding is built. A second constructor finds the card itself by id instead of taking it as an
 * argument.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class NavigationItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Resolves card from rootView by id rather than receiving it; the cast throws ClassCastException
   * if the view under that id is not a ConstraintLayout.
   */
  public NavigationItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView title) {
    this(rootView, (ConstraintLayout) rootView.findViewById(R.id.card), divider, icon, title);
  }

  /**
   * Stores the views as given without checking them; the lookups and type checks are done in bind.
   */
  public NavigationItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument inflate here, so callers always name a parent, used only to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.navigation_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child; for example, with both icon and title missing, the
    // error names icon.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new NavigationItemViewBinding((ConstraintLayout) rootView, card, divider, icon, title);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
