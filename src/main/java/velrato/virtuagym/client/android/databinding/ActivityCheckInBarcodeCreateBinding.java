package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Holds the views of one inflated layout so callers reach them through fields instead of repeated
 * lookups. Every field is final and set once in the constructor.
 */
public final class ActivityCheckInBarcodeCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandAwareEditText firstEditText;

  @NonNull
  public final BrandAwareEditText secondEditText;

  @NonNull
  public final BrandAwareRaisedButton raisedButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * firstEditText and secondEditText share a type, so passing them in the wrong order still
   * compiles and silently swaps the two inputs.
   */
  public ActivityCheckInBarcodeCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareEditText firstEditText, @NonNull BrandAwareEditText secondEditText,
      @NonNull BrandAwareRaisedButton raisedButton, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.raisedButton = raisedButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer LinearLayout, the view an activity or dialog attaches as its content.
    return rootView;
  }
}
