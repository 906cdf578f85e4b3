package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.loader.SyncingIndicator;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_briro_to (screens1).
 */
public final class ActivityBriroToBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RoundedImageView clientPicture;

  @NonNull
  public final LinearLayout clientInfo;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SyncingIndicator syncingIndicator;

  @NonNull
  public final BrandAwareNavigationFab fabButton;

  private ActivityBriroToBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RoundedImageView clientPicture,
      @NonNull LinearLayout clientInfo,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull ImageView toolbarIcon,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager pager,
      @NonNull SyncingIndicator syncingIndicator,
      @NonNull BrandAwareNavigationFab fabButton) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.collapsingToolbar = collapsingToolbar;
    this.clientPicture = clientPicture;
    this.clientInfo = clientInfo;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.syncingIndicator = syncingIndicator;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriroToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriroToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_briro_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriroToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.client_picture;
      RoundedImageView clientPicture = ViewBindings.findChildViewById(rootView, id);
      if (clientPicture == null) {
        break missingId;
      }

      id = R.id.client_info;
      LinearLayout clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.syncing_indicator;
      SyncingIndicator syncingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (syncingIndicator == null) {
        break missingId;
      }

      id = R.id.fab_button;
      BrandAwareNavigationFab fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      return new ActivityBriroToBinding((CoordinatorLayout) rootView, mainContent, collapsingToolbar, clientPicture, clientInfo, toolbar, toolbarIcon, tabLayout, pager, syncingIndicator, fabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
