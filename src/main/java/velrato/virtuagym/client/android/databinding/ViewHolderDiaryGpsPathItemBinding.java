/*
 * Binds the views of one diary row that shows a GPS path: a background picture, a map view with a
 * view over it that takes clicks, title and subtitle texts, and done, menu and heart-rate icons.
 * The inflate methods create the layout and pass its root to bind, and bind resolves the eight
 * children in order and stops at the first missing one with an exception naming its id. The card
 * field and the root are one view object, exposed as two types.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_diary_gps_path_item (screens1).
 */
public final class ViewHolderDiaryGpsPathItemBinding implements ViewBinding {
  /**
   * Holds the same view as card; getRoot returns it as a FrameLayout, which CardView extends.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView backgroundPicture;

  @NonNull
  public final GpsPathMapView gpsMapView;

  /**
   * Typed as plain View because bind asks for no narrower class, so any view carrying this id
   * satisfies the lookup.
   */
  @NonNull
  public final View gpsMapClickOverlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView heartRateIcon;

  /**
   * Private, so instances come only from bind, which has already checked that each child argument
   * is non-null.
   */
  private ViewHolderDiaryGpsPathItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView card,
      @NonNull ImageView backgroundPicture,
      @NonNull GpsPathMapView gpsMapView,
      @NonNull View gpsMapClickOverlay,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull ImageView doneIcon,
      @NonNull ImageView menuIcon,
      @NonNull ImageView heartRateIcon) {
    this.rootView = rootView;
    this.card = card;
    this.backgroundPicture = backgroundPicture;
    this.gpsMapView = gpsMapView;
    this.gpsMapClickOverlay = gpsMapClickOverlay;
    this.title = title;
    this.subtitle = subtitle;
    this.doneIcon = doneIcon;
    this.menuIcon = menuIcon;
    this.heartRateIcon = heartRateIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiaryGpsPathItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDiaryGpsPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand below makes attaching
    // optional; with attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.view_holder_diary_gps_path_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiaryGpsPathItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView fails this cast with ClassCastException before any id lookup
      // takes place.
      CardView card = (CardView) rootView;

      id = R.id.background_picture;
      ImageView backgroundPicture = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPicture == null) {
        break missingId;
      }

      id = R.id.gps_map_view;
      // The generic lookup result is cast to GpsPathMapView on assignment, so a view with this id
      // but of another class throws ClassCastException here instead of taking the missing-id path.
      GpsPathMapView gpsMapView = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapView == null) {
        break missingId;
      }

      // Assigning id first is what lets the exception below name the lookup that failed; for
      // example, a missing overlay leaves id at R.id.gps_map_click_overlay.
      id = R.id.gps_map_click_overlay;
      View gpsMapClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapClickOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.done_icon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.heart_rate_icon;
      ImageView heartRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartRateIcon == null) {
        break missingId;
      }

      // The same rootView is cast to FrameLayout for the root field; the cast to CardView above
      // already proved it is one.
      return new ViewHolderDiaryGpsPathItemBinding((FrameLayout) rootView, card, backgroundPicture, gpsMapView, gpsMapClickOverlay, title, subtitle, doneIcon, menuIcon, heartRateIcon);
    }
    // Reached only through a break; the resource name is looked up from the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
