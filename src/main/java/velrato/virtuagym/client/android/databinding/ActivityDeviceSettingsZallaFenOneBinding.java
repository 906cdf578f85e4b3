package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no views and no constructor, so instances carry no layout state.
 */
public final class ActivityDeviceSettingsZallaFenOneBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    // This binding holds no views, so there is no root to return.
    return null;
  }
}
