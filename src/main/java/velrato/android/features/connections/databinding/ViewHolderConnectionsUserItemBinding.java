/*
 * Binds a user connection card: a CardView root with a name text, action and user areas, a loader,
 * error and connected-checkmark views, and connect and disconnect controls. Both inflate overloads
 * end in bind, which resolves nine children by id in order. It throws a NullPointerException
 * naming the first one missing, so a returned binding has every field set.
 */
package velrato.android.features.connections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderConnectionsUserItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BrandAwareRoundedButton action;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final BrandAwareLoader loader;

  /**
   * Typed as plain View, as is layoutConnectedCheckmark, so only the presence of the id is
   * checked, not the view's class.
   */
  @NonNull
  public final View layoutError;

  @NonNull
  public final View layoutConnectedCheckmark;

  @NonNull
  public final Button disconnectButton;

  /**
   * Unlike the Button beside it, this is looked up as a TextView; any TextView subclass with the
   * connect_button id binds.
   */
  @NonNull
  public final TextView connectButton;

  private ViewHolderConnectionsUserItemBinding(@NonNull CardView rootView, @NonNull BrandAwareRoundedButton action, @NonNull TextView userName, @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout userLayout, @NonNull BrandAwareLoader loader, @NonNull View layoutError, @NonNull View layoutConnectedCheckmark, @NonNull Button disconnectButton, @NonNull TextView connectButton) {
    this.rootView = rootView;
    this.action = action;
    this.userName = userName;
    this.actionLayout = actionLayout;
    this.userLayout = userLayout;
    this.loader = loader;
    this.layoutError = layoutError;
    this.layoutConnectedCheckmark = layoutConnectedCheckmark;
    this.disconnectButton = disconnectButton;
    this.connectButton = connectButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderConnectionsUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderConnectionsUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the card as the inflater's return value. When attachToParent is true, addView
    // attaches it, throwing a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_holder_connections_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderConnectionsUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id records the lookup in progress, so a break leaves it on the first missing view. For
    // example, a layout lacking loader reports loader after action, user_name, action_layout and
    // user_layout were found.
    missingId: {
      id = R.id.action;
      BrandAwareRoundedButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      // The generic lookup casts here, so a loader id on a view of another class throws
      // ClassCastException before the null check.
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_connected_checkmark;
      View layoutConnectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectedCheckmark == null) {
        break missingId;
      }

      id = R.id.disconnect_button;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.connect_button;
      TextView connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ViewHolderConnectionsUserItemBinding((CardView) rootView, action, userName, actionLayout, userLayout, loader, layoutError, layoutConnectedCheckmark, disconnectButton, connectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
