/*
 * Binds fragment_coach_client_notes, a CoordinatorLayout root holding a title, a spinner, a tip
 * card, a no-content view, a container, a RecyclerView, a BrandAwareSwipeRefreshLayout and a
 * ComposeView. Unlike the account, info and performance bindings, the refresh layout here is a
 * child found by id, not the root. bind searches all eight ids in order and throws naming the
 * first one missing. Both inflate overloads end in bind.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.tabtip.TipCard;

public final class FragmentCoachClientNotesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TipCard tipCard;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child view, so it is a separate object from rootView, which is the CoordinatorLayout.
   */
  @NonNull
  public final BrandAwareSwipeRefreshLayout swipeRefreshLayout;

  /**
   * A ComposeView found by id like the classic views around it; this binding holds only the
   * reference.
   */
  @NonNull
  public final ComposeView composeView;

  public FragmentCoachClientNotesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView titleView, @NonNull Spinner spinner, @NonNull TipCard tipCard,
      @NonNull NoContentView noContentView, @NonNull RelativeLayout container,
      @NonNull RecyclerView recyclerView,
      @NonNull BrandAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.spinner = spinner;
    this.tipCard = tipCard;
    this.noContentView = noContentView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachClientNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachClientNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coach_client_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachClientNotesBinding bind(@NonNull View rootView) {
    int id;
    // Order: title_view, spinner, tip_card, no_content_view, container, recycler_view,
    // swipe_refresh_layout, compose_view. If spinner and compose_view are both missing, the error
    // names spinner, and compose_view is never searched.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The typed assignment casts to the platform android.widget.Spinner.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tip_card;
      TipCard tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      BrandAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs last, after every child has been found.
      return new FragmentCoachClientNotesBinding((CoordinatorLayout) rootView, titleView, spinner, tipCard, noContentView, container, recyclerView, swipeRefreshLayout, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
