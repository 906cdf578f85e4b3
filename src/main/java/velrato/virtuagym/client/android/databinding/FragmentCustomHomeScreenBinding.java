/*
 * Binds the inflated fragment_custom_home_screen tree: a background image, two overlay views, a
 * list and a switch-club text, all under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind resolves the five ids in field order, so the first absent one decides the
 * exception message. The two overlays are typed as plain View, so any view kind found under those
 * ids is accepted.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_custom_home_screen (screens1).
 */
public final class FragmentCustomHomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Declared as View, so only the id has to be present; no narrower type is needed for the lookup
   * to succeed.
   */
  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final View bgOverlay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView switchClub;

  private FragmentCustomHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage,
      @NonNull View backgroundOverlay,
      @NonNull View bgOverlay,
      @NonNull RecyclerView list,
      @NonNull TextView switchClub) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundOverlay = backgroundOverlay;
    this.bgOverlay = bgOverlay;
    this.list = list;
    this.switchClub = switchClub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not parent, is handed to bind; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_custom_home_screen, parent, false);
    // true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Example: if background_image and background_overlay are found but bg_overlay is not, the
    // block exits with id equal to R.id.bg_overlay, and list and switch_club are never checked.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_overlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.bg_overlay;
      View bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.switch_club;
      TextView switchClub = ViewBindings.findChildViewById(rootView, id);
      if (switchClub == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws even though all five
      // children were found.
      return new FragmentCustomHomeScreenBinding((ConstraintLayout) rootView, backgroundImage, backgroundOverlay, bgOverlay, list, switchClub);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
