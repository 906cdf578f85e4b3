package velrato.android.features.heartrate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.RoundedImageView;

/**
 * Binding for the obvador promotion widget: a title and a rounded image under a ConstraintLayout
 * root. It has no inflate method.
 */
public final class WidgetObvadorPromotionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundedImageView image;

    public WidgetObvadorPromotionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull RoundedImageView image) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
