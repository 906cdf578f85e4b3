/*
 * Holds the club banners layout, a FrameLayout root with one required ViewPager. inflate parses
 * the layout and calls bind. bind returns the holder only if the pager is found, and otherwise
 * throws an exception naming it.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_club_banners (screens1).
 */
public final class ViewHolderClubBannersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager bannersPager;

  private ViewHolderClubBannersBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager bannersPager) {
    this.rootView = rootView;
    this.bannersPager = bannersPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderClubBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderClubBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. Adding it manually
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_club_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderClubBannersBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has a single lookup. Breaking out of it skips construction and reaches
    // the throw with id still set to banners_pager.
    missingId: {
      id = R.id.banners_pager;
      ViewPager bannersPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersPager == null) {
        break missingId;
      }

      // ClassCastException follows if the root view is not a FrameLayout.
      return new ViewHolderClubBannersBinding((FrameLayout) rootView, bannersPager);
    }
    // The message carries the full resource name from getResourceName, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
