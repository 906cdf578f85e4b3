/*
 * Binds one connection list item: a LinearLayout root holding a connect button, a disable control,
 * status and timestamp texts, a subtitle and two checkmark containers. Both inflate overloads
 * inflate detached, attach only on request, and hand the root to bind. bind resolves eight
 * children by id in order and throws a NullPointerException naming the first missing view. Passing
 * a parent with attachToParent false gives the row the parent's layout params without adding it.
 */
package velrato.android.features.connections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ViewHolderConnectionsHealthConnectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareRoundedButton connectButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView connectionUpdatedAt;

  @NonNull
  public final TextView disableButton;

  @NonNull
  public final ConstraintLayout layoutConnectedCheckmark;

  @NonNull
  public final LinearLayout checkmarkLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView updatedAt;

  private ViewHolderConnectionsHealthConnectItemBinding(@NonNull LinearLayout rootView, @NonNull BrandAwareRoundedButton connectButton, @NonNull TextView status, @NonNull TextView connectionUpdatedAt, @NonNull TextView disableButton, @NonNull ConstraintLayout layoutConnectedCheckmark, @NonNull LinearLayout checkmarkLayout, @NonNull TextView subtitle, @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.status = status;
    this.connectionUpdatedAt = connectionUpdatedAt;
    this.disableButton = disableButton;
    this.layoutConnectedCheckmark = layoutConnectedCheckmark;
    this.checkmarkLayout = checkmarkLayout;
    this.subtitle = subtitle;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderConnectionsHealthConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout_ attributes on the root element are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderConnectionsHealthConnectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself. Attaching, when asked, is
    // done by addView and needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_connections_health_connect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderConnectionsHealthConnectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup. A null result breaks out with id still set to the missing
    // view, and later lookups are skipped.
    missingId: {
      id = R.id.connect_button;
      BrandAwareRoundedButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.connection_updated_at;
      TextView connectionUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (connectionUpdatedAt == null) {
        break missingId;
      }

      id = R.id.disable_button;
      // disableButton is looked up as a TextView, so any TextView subclass with this id satisfies
      // it.
      TextView disableButton = ViewBindings.findChildViewById(rootView, id);
      if (disableButton == null) {
        break missingId;
      }

      // layout_connected_checkmark and checkmark_layout are separate ids and both must be present,
      // one as a ConstraintLayout and one as a LinearLayout.
      id = R.id.layout_connected_checkmark;
      ConstraintLayout layoutConnectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectedCheckmark == null) {
        break missingId;
      }

      id = R.id.checkmark_layout;
      LinearLayout checkmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.updated_at;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewHolderConnectionsHealthConnectItemBinding((LinearLayout) rootView, connectButton, status, connectionUpdatedAt, disableButton, layoutConnectedCheckmark, checkmarkLayout, subtitle, updatedAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
