package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Holds the views of the developer settings screen: five check boxes, three edit texts, each with
 * its own row layout, and a toolbar.
 */
public final class ActivityDevSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandAwareCheckBox debugCheckBox;

  @NonNull
  public final BrandAwareEditText serverEditText;

  @NonNull
  public final LinearLayout serverRow;

  @NonNull
  public final BrandAwareEditText portEditText;

  @NonNull
  public final LinearLayout portRow;

  @NonNull
  public final BrandAwareEditText hostEditText;

  @NonNull
  public final LinearLayout hostRow;

  @NonNull
  public final BrandAwareCheckBox loggingCheckBox;

  @NonNull
  public final BrandAwareCheckBox strictModeCheckBox;

  @NonNull
  public final BrandAwareCheckBox leakCanaryCheckBox;

  @NonNull
  public final BrandAwareCheckBox analyticsCheckBox;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Each edit text comes with the row that contains it, so a caller can hide the row rather than
   * the field alone; argument order must match the field order.
   */
  public ActivityDevSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareCheckBox debugCheckBox, @NonNull BrandAwareEditText serverEditText,
      @NonNull LinearLayout serverRow, @NonNull BrandAwareEditText portEditText,
      @NonNull LinearLayout portRow, @NonNull BrandAwareEditText hostEditText,
      @NonNull LinearLayout hostRow, @NonNull BrandAwareCheckBox loggingCheckBox,
      @NonNull BrandAwareCheckBox strictModeCheckBox,
      @NonNull BrandAwareCheckBox leakCanaryCheckBox,
      @NonNull BrandAwareCheckBox analyticsCheckBox, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.debugCheckBox = debugCheckBox;
    this.serverEditText = serverEditText;
    this.serverRow = serverRow;
    this.portEditText = portEditText;
    this.portRow = portRow;
    this.hostEditText = hostEditText;
    this.hostRow = hostRow;
    this.loggingCheckBox = loggingCheckBox;
    this.strictModeCheckBox = strictModeCheckBox;
    this.leakCanaryCheckBox = leakCanaryCheckBox;
    this.analyticsCheckBox = analyticsCheckBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout given as rootView; the rows and check boxes are reached through
    // their own fields.
    return rootView;
  }

}
