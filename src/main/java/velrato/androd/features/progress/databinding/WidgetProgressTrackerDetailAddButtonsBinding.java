/*
 * ViewBinding implementation for the detail add-buttons widget that declares no view fields and no
 * inflate method.
 */
package velrato.androd.features.progress.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetProgressTrackerDetailAddButtonsBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    throw null;
  }
}
