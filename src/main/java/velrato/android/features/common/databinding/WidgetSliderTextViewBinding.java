/*
 * Implements ViewBinding with a getRoot that returns null; there are no fields, inflate or bind
 * methods.
 */
package velrato.android.features.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetSliderTextViewBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
