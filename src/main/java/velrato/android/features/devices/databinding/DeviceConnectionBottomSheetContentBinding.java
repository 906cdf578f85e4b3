/*
 * Holds the typed views of the device_connection_bottom_sheet_content layout in final fields. Both
 * inflate methods end in bind, which resolves seventeen ids in a fixed order. It throws with the
 * resource name of the first missing id, or else casts the root to ConstraintLayout and calls the
 * private constructor. The views cover a title, an icon and action buttons, a loader inside its
 * container, content and footer layouts, and separate scanning-state and promotion-state views
 * with their own list, image, buttons and text.
 */
package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.virtuagym.pro.huxsport.R;

public final class DeviceConnectionBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareRoundedButton actionButton;

  /**
   * Bound from R.id.recycler_view and distinct from connectionScanningList. Each list needs its
   * own adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View, so only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * A flat brand button, while actionButton is a rounded one. Each lookup casts to its own class,
   * so a widget of the wrong class under either id throws ClassCastException in bind.
   */
  @NonNull
  public final BrandAwareFlatButton negativeButton;

  @NonNull
  public final ImageView iconView;

  /**
   * Comes from R.id.loader_container, while loader comes from R.id.loader, so the container and
   * the progress bar are different views. Hiding the container is a separate call from hiding the
   * loader.
   */
  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * The list of scanning results, found under its own id, separately from recyclerView.
   */
  @NonNull
  public final RecyclerView connectionScanningList;

  @NonNull
  public final ImageView heartRatePromotion;

  /**
   * Plain Button views, unlike the brand buttons above. They come from connection_primary_button
   * and connection_secondary_button.
   */
  @NonNull
  public final Button connectionPrimaryButton;

  @NonNull
  public final Button connectionSecondaryButton;

  /**
   * scanningState and promotionState are plain Views found by their own ids. Only their presence
   * is checked, not their class.
   */
  @NonNull
  public final View scanningState;

  @NonNull
  public final View promotionState;

  @NonNull
  public final TextView connectionScanningText;

  /**
   * Only bind calls this. The argument list mixes many View subtypes, and some same-typed
   * neighbours would compile if swapped, so the order in bind must keep matching these parameters.
   */
  private DeviceConnectionBottomSheetContentBinding(@NonNull ConstraintLayout rootView, @NonNull BrandAwareRoundedButton actionButton, @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull TextView titleText, @NonNull BrandAwareFlatButton negativeButton, @NonNull ImageView iconView, @NonNull FrameLayout loaderContainer, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout, @NonNull ProgressBar loader, @NonNull RecyclerView connectionScanningList, @NonNull ImageView heartRatePromotion, @NonNull Button connectionPrimaryButton, @NonNull Button connectionSecondaryButton, @NonNull View scanningState, @NonNull View promotionState, @NonNull TextView connectionScanningText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.titleText = titleText;
    this.negativeButton = negativeButton;
    this.iconView = iconView;
    this.loaderContainer = loaderContainer;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.loader = loader;
    this.connectionScanningList = connectionScanningList;
    this.heartRatePromotion = heartRatePromotion;
    this.connectionPrimaryButton = connectionPrimaryButton;
    this.connectionSecondaryButton = connectionSecondaryButton;
    this.scanningState = scanningState;
    this.promotionState = promotionState;
    this.connectionScanningText = connectionScanningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectionBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectionBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; attaching happens through addView only when
    // attachToParent is true, and then a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.device_connection_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so a failure reports the first missing id in this order. For
   * example, if both loader and divider were missing, the message names divider, which is looked
   * up earlier.
   */
  @NonNull
  public static DeviceConnectionBottomSheetContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Left by break on the first missing view. The block ends in a return, so the error lines run
    // only after a break.
    missingId: {
      id = R.id.action_button;
      BrandAwareRoundedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      BrandAwareFlatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.connection_scanning_list;
      RecyclerView connectionScanningList = ViewBindings.findChildViewById(rootView, id);
      if (connectionScanningList == null) {
        break missingId;
      }

      id = R.id.heart_rate_promotion;
      ImageView heartRatePromotion = ViewBindings.findChildViewById(rootView, id);
      if (heartRatePromotion == null) {
        break missingId;
      }

      id = R.id.connection_primary_button;
      Button connectionPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionPrimaryButton == null) {
        break missingId;
      }

      id = R.id.connection_secondary_button;
      Button connectionSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionSecondaryButton == null) {
        break missingId;
      }

      id = R.id.scanning_state;
      View scanningState = ViewBindings.findChildViewById(rootView, id);
      if (scanningState == null) {
        break missingId;
      }

      id = R.id.promotion_state;
      View promotionState = ViewBindings.findChildViewById(rootView, id);
      if (promotionState == null) {
        break missingId;
      }

      id = R.id.connection_scanning_text;
      TextView connectionScanningText = ViewBindings.findChildViewById(rootView, id);
      if (connectionScanningText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new DeviceConnectionBottomSheetContentBinding((ConstraintLayout) rootView, actionButton, recyclerView, divider, titleText, negativeButton, iconView, loaderContainer, contentLayout, footerLayout, loader, connectionScanningList, heartRatePromotion, connectionPrimaryButton, connectionSecondaryButton, scanningState, promotionState, connectionScanningText);
    }
    // Builds the package:id/entry name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
