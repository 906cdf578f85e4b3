/*
 * Implements ViewBinding with no fields or factory methods; getRoot is the only declared member.
 */
package velrato.android.features.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderSpinnerItemRightBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
