package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no separate root field; the first image doubles as the root.
 */
public final class ViewActivityPlayerTimelineImageBinding implements ViewBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    public ViewActivityPlayerTimelineImageBinding(
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * Returns firstImage, so secondImage is not the view handed back as the root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return firstImage;
    }

}
