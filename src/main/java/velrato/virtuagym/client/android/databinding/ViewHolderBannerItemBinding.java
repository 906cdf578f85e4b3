/*
 * Binds the view_holder_banner_item layout: a FrameLayout root with a banner image and a banner
 * title. The constructor is private, so instances come only from inflate or bind. bind builds one
 * only after both views are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_banner_item (screens1).
 */
public final class ViewHolderBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Private, so no caller can build a binding around views that bind did not find.
   */
  private ViewHolderBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImg,
      @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. Attaching follows on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_holder_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the title, so if both are absent the message names
      // banner_img.
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The cast requires a root that is a FrameLayout or a subclass of it.
      return new ViewHolderBannerItemBinding((FrameLayout) rootView, bannerImg, bannerTitle);
    }
    // The message gives the resource name of the missing view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
