/*
 * A ViewBinding that declares only getRoot, with no fields, constructor, inflate or bind methods.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout for community redesign promotion.
 */
public final class FragmentCommunityRedesignPromotionBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }

}
