package velrato.android.features.devices.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;

/**
 * View binding for the device connection bottom sheet content. It holds the list, the buttons, the
 * loader container, and the content and footer layouts that the sheet switches between.
 */
public final class DeviceConnectionBottomSheetContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareRoundedButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BrandAwareFlatButton negativeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Four parameters are ConstraintLayout or View typed, so the argument order decides which layout
   * becomes the root, content or footer.
   */
  public DeviceConnectionBottomSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareRoundedButton actionButton,
      @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull TextView titleText,
      @NonNull BrandAwareFlatButton negativeButton, @NonNull ImageView iconView,
      @NonNull FrameLayout loaderContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout) {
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
  }

  /**
   * Returns the root ConstraintLayout, which is distinct from contentLayout and footerLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
