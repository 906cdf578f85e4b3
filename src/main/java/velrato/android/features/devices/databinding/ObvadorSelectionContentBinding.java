/*
 * Binds the obvador_selection_content layout: a loader, negative and positive buttons, a
 * no-content view, a promotion state layout, and a zone selection state with its list and divider.
 * bind makes ten lookups in order and throws with the resource name of the first missing id;
 * otherwise it casts the root to ConstraintLayout. Two pairs of fields share an id, so each pair
 * holds a single view. loaderContainer and loader both use R.id.loader, and zoneListDivider and
 * selectZoneListDivider both use R.id.select_zone_list_divider.
 */
package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ObvadorSelectionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same FrameLayout as loader, since both are found with R.id.loader.
   */
  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final BrandAwareFlatButton negativeButton;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final BrandAwareRaisedButton positiveButton;

  /**
   * Bound from R.id.promotion_state, and typed as ConstraintLayout, so the generic lookup casts to
   * that class.
   */
  @NonNull
  public final ConstraintLayout promotionStateLayout;

  /**
   * Bound from R.id.select_zone_list.
   */
  @NonNull
  public final RecyclerView zoneList;

  /**
   * The same view as selectZoneListDivider; both use R.id.select_zone_list_divider.
   */
  @NonNull
  public final View zoneListDivider;

  /**
   * Bound from R.id.select_zone_state.
   */
  @NonNull
  public final ConstraintLayout selectZoneLayout;

  @NonNull
  public final View selectZoneListDivider;

  /**
   * Typed as FrameLayout, not ProgressBar, and identical to loaderContainer.
   */
  @NonNull
  public final FrameLayout loader;

  /**
   * Only bind calls this, with eleven arguments in field order. Because two field pairs are filled
   * from the same lookups, each pair receives the same view.
   */
  private ObvadorSelectionContentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout loaderContainer, @NonNull BrandAwareFlatButton negativeButton, @NonNull NoContentView noContentView, @NonNull BrandAwareRaisedButton positiveButton, @NonNull ConstraintLayout promotionStateLayout, @NonNull RecyclerView zoneList, @NonNull View zoneListDivider, @NonNull ConstraintLayout selectZoneLayout, @NonNull View selectZoneListDivider, @NonNull FrameLayout loader) {
    this.rootView = rootView;
    this.loaderContainer = loaderContainer;
    this.negativeButton = negativeButton;
    this.noContentView = noContentView;
    this.positiveButton = positiveButton;
    this.promotionStateLayout = promotionStateLayout;
    this.zoneList = zoneList;
    this.zoneListDivider = zoneListDivider;
    this.selectZoneLayout = selectZoneLayout;
    this.selectZoneListDivider = selectZoneListDivider;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObvadorSelectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObvadorSelectionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; addView runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.obvador_selection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObvadorSelectionContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The loader id is checked first, so a layout lacking it reports loader before any other id
      // is tried.
      id = R.id.loader;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.negative_button;
      BrandAwareFlatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.positive_button;
      BrandAwareRaisedButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.promotion_state;
      ConstraintLayout promotionStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionStateLayout == null) {
        break missingId;
      }

      id = R.id.select_zone_list;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      id = R.id.select_zone_list_divider;
      View zoneListDivider = ViewBindings.findChildViewById(rootView, id);
      if (zoneListDivider == null) {
        break missingId;
      }

      id = R.id.select_zone_state;
      ConstraintLayout selectZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectZoneLayout == null) {
        break missingId;
      }

      // Repeats the select_zone_list_divider lookup, so it returns the view already in
      // zoneListDivider and cannot fail once that lookup succeeded.
      id = R.id.select_zone_list_divider;
      View selectZoneListDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectZoneListDivider == null) {
        break missingId;
      }

      // Likewise repeats the R.id.loader lookup and returns the view already held in
      // loaderContainer.
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root throws ClassCastException.
      return new ObvadorSelectionContentBinding((ConstraintLayout) rootView, loaderContainer, negativeButton, noContentView, positiveButton, promotionStateLayout, zoneList, zoneListDivider, selectZoneLayout, selectZoneListDivider, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
