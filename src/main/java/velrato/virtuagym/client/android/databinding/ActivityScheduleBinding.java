/*
 * Binds the schedule screen's layout: a LinearLayout root and thirteen required views, among them
 * a week pager, a horizontally scrolling filter bar, two tip cards, a loader, a no-content view, a
 * recycler list and a ViewPager2 day pager. inflate produces the view tree from
 * R.layout.activity_schedule and passes its root to bind. bind resolves every id in declaration
 * order, builds the binding only when all are present, and otherwise throws naming the first
 * absent id. All fields are final and set once, so a binding keeps pointing at the same views for
 * its whole lifetime.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.widget.recyclerview.ViewPagerLinkableRecyclerView;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_schedule (screens1).
 */
public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final WeekPager weekPager;

  /**
   * Found under R.id.filter_scroll_view. filterButtonContainer has its own lookup, so the two are
   * bound independently, whatever their nesting in the layout.
   */
  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final LinearLayout filterButtonContainer;

  /**
   * filterTip and staffScheduleTip share the type TipCard and are told apart only by their ids.
   * Swapping the ids in bind would swap the fields without any error.
   */
  @NonNull
  public final TipCard filterTip;

  @NonNull
  public final TipCard staffScheduleTip;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final TextView stickyHeader;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final NoContentView noContentView;

  /**
   * An app-specific recycler bound under the short id R.id.list. The lookup casts to this exact
   * class.
   */
  @NonNull
  public final ViewPagerLinkableRecyclerView list;

  /**
   * The androidx ViewPager2 under R.id.day_pager. It is separate from the app's own WeekPager
   * bound above.
   */
  @NonNull
  public final ViewPager2 dayPager;

  @NonNull
  public final ConfirmationView confirmationView;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private ActivityScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull WeekPager weekPager,
      @NonNull HorizontalScrollView filterScrollView,
      @NonNull LinearLayout filterButtonContainer,
      @NonNull TipCard filterTip,
      @NonNull TipCard staffScheduleTip,
      @NonNull FrameLayout emptyStateContainer,
      @NonNull TextView stickyHeader,
      @NonNull BrandAwareLoader loader,
      @NonNull NoContentView noContentView,
      @NonNull ViewPagerLinkableRecyclerView list,
      @NonNull ViewPager2 dayPager,
      @NonNull ConfirmationView confirmationView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.weekPager = weekPager;
    this.filterScrollView = filterScrollView;
    this.filterButtonContainer = filterButtonContainer;
    this.filterTip = filterTip;
    this.staffScheduleTip = staffScheduleTip;
    this.emptyStateContainer = emptyStateContainer;
    this.stickyHeader = stickyHeader;
    this.loader = loader;
    this.noContentView = noContentView;
    this.list = list;
    this.dayPager = dayPager;
    this.confirmationView = confirmationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root comes back rather than the parent, then
   * attaches it only on request. A true attachToParent with a null parent fails on the
   * dereference.
   */
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a missing view leaves id pointing at that view when
   * the block is broken out of. Only the first missing id in this order is reported.
   */
  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.week_pager;
      WeekPager weekPager = ViewBindings.findChildViewById(rootView, id);
      if (weekPager == null) {
        break missingId;
      }

      id = R.id.filter_scroll_view;
      HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = R.id.filter_button_container;
      LinearLayout filterButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonContainer == null) {
        break missingId;
      }

      id = R.id.filter_tip;
      TipCard filterTip = ViewBindings.findChildViewById(rootView, id);
      if (filterTip == null) {
        break missingId;
      }

      id = R.id.staff_schedule_tip;
      TipCard staffScheduleTip = ViewBindings.findChildViewById(rootView, id);
      if (staffScheduleTip == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      TextView stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      // The generic lookup is cast to the variable's declared type. A view under R.id.list that is
      // not a ViewPagerLinkableRecyclerView therefore fails here with ClassCastException instead
      // of taking the missing-id path.
      id = R.id.list;
      ViewPagerLinkableRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.day_pager;
      ViewPager2 dayPager = ViewBindings.findChildViewById(rootView, id);
      if (dayPager == null) {
        break missingId;
      }

      id = R.id.confirmation_view;
      ConfirmationView confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The cast requires the root to be a
      // LinearLayout.
      return new ActivityScheduleBinding((LinearLayout) rootView, toolbar, weekPager, filterScrollView, filterButtonContainer, filterTip, staffScheduleTip, emptyStateContainer, stickyHeader, loader, noContentView, list, dayPager, confirmationView);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
