package velrato.android.features.devices.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding for the device measurement list screen. Every field is final and non-null, so each
 * view must exist in the layout when the binding is built. The constructor only stores references
 * and does no lookup or checking.
 */
public final class ActivityDeviceMeasurementListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandAwareRaisedButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  public ActivityDeviceMeasurementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull BrandAwareRaisedButton actionButton,
      @NonNull ImageView iconView, @NonNull AppCompatTextView subtitleText,
      @NonNull NestedScrollView scrollView, @NonNull BrandAwareToolbar toolbar,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  /**
   * Returns the same root view that was passed in, with no copy, so callers can attach it directly
   * as the screen content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
