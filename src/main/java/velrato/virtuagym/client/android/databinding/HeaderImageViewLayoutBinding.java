/*
 * Holds typed references to the views of the header_image_view_layout layout, so callers look each
 * view up only once. Callers either inflate the layout through one of the inflate methods or pass
 * an already inflated root to bind. Both routes end in bind, which looks up all twelve child views
 * by id and only then builds the instance. If any one of them is absent, bind throws a
 * NullPointerException naming the first missing id, so it never returns a partial binding.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout header_image_view_layout (screens2): the views that its users look up.
 */
public final class HeaderImageViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This references the stub itself. Once the stub is inflated it is removed from its parent, and
   * this field keeps pointing at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub buttonStub;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View pictureOverlay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The same stub caveat as buttonStub applies: this field does not follow the view that replaces
   * the stub.
   */
  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final BrandAwareLoader loader;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View header;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each one was
   * found under the root.
   */
  public HeaderImageViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub buttonStub, @NonNull ImageView coverImage, @NonNull TextView imageTitle, @NonNull RecyclerView recyclerView, @NonNull View pictureOverlay, @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull BrandAwareToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ViewStub headerStub, @NonNull BrandAwareLoader loader, @NonNull View header) {
    this.rootView = rootView;
    this.buttonStub = buttonStub;
    this.coverImage = coverImage;
    this.imageTitle = imageTitle;
    this.recyclerView = recyclerView;
    this.pictureOverlay = pictureOverlay;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.headerStub = headerStub;
    this.loader = loader;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element that need a parent's
    // LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build matching
    // LayoutParams for the root; attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.header_image_view_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderImageViewLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.button_stub;
      // findChildViewById searches below the root, not the root itself. Lookups run in this order
      // and stop at the first miss: if both cover_image and toolbar were absent, only cover_image
      // is reported.
      ViewStub buttonStub = ViewBindings.findChildViewById(rootView, id);
      if (buttonStub == null) {
        break missingId;
      }
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.picture_overlay;
      View pictureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pictureOverlay == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.header_stub;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }
      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new HeaderImageViewLayoutBinding((ConstraintLayout) rootView, buttonStub, coverImage, imageTitle, recyclerView, pictureOverlay, scrollView, swipeRefresh, toolbar, toolbarTitle, headerStub, loader, header);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
