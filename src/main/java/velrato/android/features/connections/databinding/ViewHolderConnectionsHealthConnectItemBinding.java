package velrato.android.features.connections.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Holds the views of the health connection list item; some views in the layout are checked but not
 * kept.
 */
public final class ViewHolderConnectionsHealthConnectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public ViewHolderConnectionsHealthConnectItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareRoundedButton connectButton, @NonNull TextView status,
      @NonNull TextView connectionUpdatedAt, @NonNull TextView disableButton,
      @NonNull ConstraintLayout layoutConnectedCheckmark) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.status = status;
    this.connectionUpdatedAt = connectionUpdatedAt;
    this.disableButton = disableButton;
    this.layoutConnectedCheckmark = layoutConnectedCheckmark;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child by id and stops at the first one that is missing.
   */
  @NonNull
  public static ViewHolderConnectionsHealthConnectItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block can name the view that failed.
    int id;
    // Any failed lookup breaks out of this block; only a complete set of views reaches the return.
    missingId: {
      id = R.id.connect_button;
      BrandAwareRoundedButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      // The card, image, name, checkmark icon and subtitle layout are not stored, but a missing
      // one still makes binding fail.
      id = R.id.connection_card;
      CardView connectionCard = ViewBindings.findChildViewById(rootView, id);
      if (connectionCard == null) {
        break missingId;
      }

      id = R.id.connection_image;
      ImageView connectionImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionImage == null) {
        break missingId;
      }

      id = R.id.connection_name;
      TextView connectionName = ViewBindings.findChildViewById(rootView, id);
      if (connectionName == null) {
        break missingId;
      }

      id = R.id.connection_subtitle;
      TextView connectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionSubtitle == null) {
        break missingId;
      }

      id = R.id.connection_updated_at;
      TextView connectionUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (connectionUpdatedAt == null) {
        break missingId;
      }

      id = R.id.disable_button;
      TextView disableButton = ViewBindings.findChildViewById(rootView, id);
      if (disableButton == null) {
        break missingId;
      }

      id = R.id.ic_linked;
      AppCompatImageView icLinked = ViewBindings.findChildViewById(rootView, id);
      if (icLinked == null) {
        break missingId;
      }

      id = R.id.layout_connected_checkmark;
      ConstraintLayout layoutConnectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectedCheckmark == null) {
        break missingId;
      }

      id = R.id.layout_connection_subtitle;
      ConstraintLayout layoutConnectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionSubtitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here. The subtitle view is passed in the status slot.
      return new ViewHolderConnectionsHealthConnectItemBinding((LinearLayout) rootView,
          connectButton, connectionSubtitle, connectionUpdatedAt, disableButton,
          layoutConnectedCheckmark);
    }
    // This is reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHolderConnectionsHealthConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderConnectionsHealthConnectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_connections_health_connect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
