/*
 * Binds a widget layout: a ConstraintLayout root holding a card with an icon and label, a list
 * container with a RecyclerView and spacer, and two promo cards, one with an image and subtitle.
 * The inflate overloads build the tree and call bind, which resolves eleven children by id in a
 * fixed order. It throws a NullPointerException naming the first absent one. The constructor and
 * rootView are public, so a binding can also be assembled from existing views, bypassing those
 * checks.
 */
package velrato.android.features.connections.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public final CardView devicesPromo;

  @NonNull
  public final AppCompatImageView devicesPromoImage;

  @NonNull
  public final AppCompatTextView devicesPromoSubtitle;

  @NonNull
  public final CardView healthConnectPromo;

  public WidgetDevicesConnectionsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label, @NonNull ConstraintLayout listContainer,
      @NonNull RecyclerView deviceList, @NonNull Space spacer, @NonNull CardView devicesPromo,
      @NonNull AppCompatImageView devicesPromoImage, @NonNull AppCompatTextView devicesPromoSubtitle,
      @NonNull CardView healthConnectPromo) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.listContainer = listContainer;
    this.deviceList = deviceList;
    this.spacer = spacer;
    this.devicesPromo = devicesPromo;
    this.devicesPromoImage = devicesPromoImage;
    this.devicesPromoSubtitle = devicesPromoSubtitle;
    this.healthConnectPromo = healthConnectPromo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDevicesConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation; the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDevicesConnectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the widget's own root. Attaching, when requested, is done by
    // addView and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.widget_devices_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDevicesConnectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves the failing id in place. For example, with
    // device_list missing, the error names device_list, and spacer and the four later ids are
    // never searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.device_list;
      // The generic lookup casts here, so a device_list id on a view that is not a RecyclerView
      // throws ClassCastException instead of reaching the null check.
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.devices_promo;
      CardView devicesPromo = ViewBindings.findChildViewById(rootView, id);
      if (devicesPromo == null) {
        break missingId;
      }

      id = R.id.devices_promo_image;
      AppCompatImageView devicesPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (devicesPromoImage == null) {
        break missingId;
      }

      id = R.id.devices_promo_subtitle;
      AppCompatTextView devicesPromoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (devicesPromoSubtitle == null) {
        break missingId;
      }

      id = R.id.health_connect_promo;
      // healthConnectPromo is required like the rest, so a layout without it fails bind even when
      // the other promo card is present.
      CardView healthConnectPromo = ViewBindings.findChildViewById(rootView, id);
      if (healthConnectPromo == null) {
        break missingId;
      }

      // Arguments match the constructor's order. A root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new WidgetDevicesConnectionsBinding((ConstraintLayout) rootView, card, container, icon, label, listContainer, deviceList, spacer,
          devicesPromo, devicesPromoImage, devicesPromoSubtitle, healthConnectPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
