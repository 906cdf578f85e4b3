/*
 * Implements ViewBinding with only a getRoot that returns null; it holds no views and cannot
 * inflate.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetActivityCalendarWeekBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
