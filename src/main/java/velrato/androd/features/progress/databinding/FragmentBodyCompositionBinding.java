/*
 * Binds the body composition screen's layout to eleven typed views: a scroll view, a percentage
 * circle, the composition chart with its callout and two plain helper views, a list, three raised
 * buttons and an upgrade banner. inflate creates them from R.layout.fragment_body_composition and
 * calls bind, which may also be used on an existing root. bind finds all eleven views before the
 * private constructor stores them, so every field is non-null.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import velrato.android.features.progress.presentation.widget.bodycomposition.BodyCompositionChart;
import velrato.android.features.progress.presentation.screen.detail.view.graph.CallOut;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Holds references only; it sets nothing on the views, leaving data, listeners and visibility to
 * callers.
 */
public final class FragmentBodyCompositionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PercentageCircle water;

  /**
   * Typed as plain View, so any view class with this id binds, and callers get only View methods
   * through this field.
   */
  @NonNull
  public final View chartCenter;

  /**
   * actionButton, symeTraButton and upgradeButton share the type BrandAwareRaisedButton and are
   * told apart only by their ids.
   */
  @NonNull
  public final BrandAwareRaisedButton actionButton;

  @NonNull
  public final BodyCompositionChart bodyCompositionChart;

  /**
   * Also a plain View, like chartCenter.
   */
  @NonNull
  public final View chartOverlay;

  /**
   * Typed CallOut, so the view with id callout must be a CallOut or a subclass of it.
   */
  @NonNull
  public final CallOut callout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BrandAwareRaisedButton symeTraButton;

  @NonNull
  public final LinearLayout upgradeBanner;

  @NonNull
  public final BrandAwareRaisedButton upgradeButton;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentBodyCompositionBinding(@NonNull CoordinatorLayout rootView, @NonNull NestedScrollView scrollView, @NonNull PercentageCircle water, @NonNull View chartCenter, @NonNull BrandAwareRaisedButton actionButton, @NonNull BodyCompositionChart bodyCompositionChart, @NonNull View chartOverlay, @NonNull CallOut callout, @NonNull RecyclerView list, @NonNull BrandAwareRaisedButton symeTraButton, @NonNull LinearLayout upgradeBanner, @NonNull BrandAwareRaisedButton upgradeButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.water = water;
    this.chartCenter = chartCenter;
    this.actionButton = actionButton;
    this.bodyCompositionChart = bodyCompositionChart;
    this.chartOverlay = chartOverlay;
    this.callout = callout;
    this.list = list;
    this.symeTraButton = symeTraButton;
    this.upgradeBanner = upgradeBanner;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, nothing attached; the returned root has no parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyCompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if asked, is done by parent.addView below,
    // which throws when parent is null.
    View root = inflater.inflate(R.layout.fragment_body_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyCompositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in field order, and the first null breaks out with id holding that
    // view's id. Example: if upgrade_banner is missing, the nine lookups before it succeed.
    // upgrade_button is never looked up, and the message names upgrade_banner.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.water;
      PercentageCircle water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }

      id = R.id.chart_center;
      View chartCenter = ViewBindings.findChildViewById(rootView, id);
      if (chartCenter == null) {
        break missingId;
      }

      id = R.id.action_button;
      BrandAwareRaisedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.body_composition_chart;
      BodyCompositionChart bodyCompositionChart = ViewBindings.findChildViewById(rootView, id);
      if (bodyCompositionChart == null) {
        break missingId;
      }

      id = R.id.chart_overlay;
      View chartOverlay = ViewBindings.findChildViewById(rootView, id);
      if (chartOverlay == null) {
        break missingId;
      }

      id = R.id.callout;
      // findChildViewById is generic, so the result is cast to CallOut on assignment. A view of
      // another class with this id throws ClassCastException here, not the missing-view error.
      CallOut callout = ViewBindings.findChildViewById(rootView, id);
      if (callout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.syme_tra_button;
      BrandAwareRaisedButton symeTraButton = ViewBindings.findChildViewById(rootView, id);
      if (symeTraButton == null) {
        break missingId;
      }

      id = R.id.upgrade_banner;
      LinearLayout upgradeBanner = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBanner == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      BrandAwareRaisedButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // All eleven views exist. The root must be a CoordinatorLayout, or this cast throws.
      return new FragmentBodyCompositionBinding((CoordinatorLayout) rootView, scrollView, water, chartCenter, actionButton, bodyCompositionChart, chartOverlay, callout, list, symeTraButton, upgradeBanner, upgradeButton);
    }
    // Reached only through a break; the id left in place is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with a NullPointerException naming the view, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
