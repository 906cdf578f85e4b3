/*
 * Implements the ViewBinding contract without holding any views or offering ways to inflate or
 * bind a layout.
 */
package velrato.android.features.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetSettingsCardItemBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
