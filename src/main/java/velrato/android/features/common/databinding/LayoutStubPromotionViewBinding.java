/*
 * ViewBinding with no view references or factories; getRoot hands back null.
 */
package velrato.android.features.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutStubPromotionViewBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
