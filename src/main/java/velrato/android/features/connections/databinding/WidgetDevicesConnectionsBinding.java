package velrato.android.features.connections.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the devices connections widget: a header with icon and label, and a card with
 * the device list.
 */
public final class WidgetDevicesConnectionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Space spacer;

  /**
   * container and listContainer share a type, so swapping them still compiles but binds the wrong
   * sections.
   */
  public WidgetDevicesConnectionsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label, @NonNull ConstraintLayout listContainer,
      @NonNull RecyclerView deviceList, @NonNull Space spacer) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.listContainer = listContainer;
    this.deviceList = deviceList;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
