package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;

/**
 * Typed holder for the empty state: an icon, an image, a title and a message.
 */
public final class WidgetNoContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RoundedCornersImageView emptyImage;

    @NonNull
    public final TextView message;

    @NonNull
    public final BrandAwareTextView title;

    /**
     * Title comes before message in the arguments, though the fields declare message first.
     */
    public WidgetNoContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView emptyIcon,
            @NonNull RoundedCornersImageView emptyImage,
            @NonNull BrandAwareTextView title,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyImage = emptyImage;
        this.title = title;
        this.message = message;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
