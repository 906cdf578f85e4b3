/*
 * Binds the club location item layout to a holder with a map view and an address text. inflate
 * parses the layout and passes its LinearLayout root to bind. bind looks up the map first and the
 * address second. It builds the holder when both are found and otherwise throws an exception
 * naming the first one missing. Callers use clubLocationMapView and clubLocationAddress directly,
 * without searching the view tree again.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_club_location_item (screens1).
 */
public final class ViewHolderClubLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The MapView is only referenced here; nothing in this holder forwards any calls to it.
   */
  @NonNull
  public final MapView clubLocationMapView;

  @NonNull
  public final TextView clubLocationAddress;

  private ViewHolderClubLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull MapView clubLocationMapView,
      @NonNull TextView clubLocationAddress) {
    this.rootView = rootView;
    this.clubLocationMapView = clubLocationMapView;
    this.clubLocationAddress = clubLocationAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderClubLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderClubLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false, the returned view is the layout root. Adding it to parent
    // afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_club_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderClubLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // The map is checked before the address, so if both are absent the reported name is
    // club_location_map_view.
    missingId: {
      id = R.id.club_location_map_view;
      MapView clubLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationMapView == null) {
        break missingId;
      }

      id = R.id.club_location_address;
      TextView clubLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationAddress == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout. This cast only happens after
      // both lookups succeed.
      return new ViewHolderClubLocationItemBinding((LinearLayout) rootView, clubLocationMapView, clubLocationAddress);
    }
    // The message uses the full resource name of whichever id the block broke on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
