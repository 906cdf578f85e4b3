/*
 * Gives typed access to the views of layout activity_pride_rel. These are a toolbar, two
 * PrideRelFooterContainer views for the list and item footers, a LinearLayout list footer, a
 * PrideRelFabContainer and a floating action button from the com.github.clans.fab library. bind
 * looks up the six children in order and throws on the first absent one. The private constructor
 * makes bind, called directly or through inflate, the only way to obtain an instance.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabContainer;
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.PrideRelFooterContainer;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_pride_rel (screens1).
 */
public final class ActivityPrideRelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * One of two fields of the same class; they are told apart only by their ids,
   * pride_rel_list_footer_container and pride_rel_item_footer_container.
   */
  @NonNull
  public final PrideRelFooterContainer prideRelListFooterContainer;

  @NonNull
  public final LinearLayout prideRelListFooter;

  @NonNull
  public final PrideRelFooterContainer prideRelItemFooterContainer;

  @NonNull
  public final PrideRelFabContainer prideRelFabContainer;

  /**
   * This is the com.github.clans.fab class imported above. A view of another FloatingActionButton
   * class under id fab would fail the cast in bind.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Private, so only bind creates instances, and every field it receives was checked to be
   * non-null first.
   */
  private ActivityPrideRelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull PrideRelFooterContainer prideRelListFooterContainer,
      @NonNull LinearLayout prideRelListFooter,
      @NonNull PrideRelFooterContainer prideRelItemFooterContainer,
      @NonNull PrideRelFabContainer prideRelFabContainer,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.prideRelListFooterContainer = prideRelListFooterContainer;
    this.prideRelListFooter = prideRelListFooter;
    this.prideRelItemFooterContainer = prideRelItemFooterContainer;
    this.prideRelFabContainer = prideRelFabContainer;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrideRelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrideRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CoordinatorLayout root rather than the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_pride_rel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrideRelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the child it was seeking, so the code
    // after the block can name it.
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pride_rel_list_footer_container;
      PrideRelFooterContainer prideRelListFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (prideRelListFooterContainer == null) {
        break missingId;
      }

      id = R.id.pride_rel_list_footer;
      LinearLayout prideRelListFooter = ViewBindings.findChildViewById(rootView, id);
      if (prideRelListFooter == null) {
        break missingId;
      }

      id = R.id.pride_rel_item_footer_container;
      PrideRelFooterContainer prideRelItemFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (prideRelItemFooterContainer == null) {
        break missingId;
      }

      id = R.id.pride_rel_fab_container;
      PrideRelFabContainer prideRelFabContainer = ViewBindings.findChildViewById(rootView, id);
      if (prideRelFabContainer == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, and it
      // runs only after all six children were found.
      return new ActivityPrideRelBinding((CoordinatorLayout) rootView, toolbar, prideRelListFooterContainer, prideRelListFooter, prideRelItemFooterContainer, prideRelFabContainer, fab);
    }
    // Converts the failing id to its resource name for the NullPointerException message, for
    // example one ending in id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
