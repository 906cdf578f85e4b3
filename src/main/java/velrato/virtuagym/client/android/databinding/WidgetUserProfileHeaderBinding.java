/*
 * Implements ViewBinding with no fields or factory methods; getRoot returns null instead of a
 * view.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetUserProfileHeaderBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
