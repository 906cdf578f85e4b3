/*
 * ViewBinding with no fields, constructor or factory methods; getRoot returns null instead of a
 * view.
 */
package velrato.android.features.heartrate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentObvadorPromotionBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
