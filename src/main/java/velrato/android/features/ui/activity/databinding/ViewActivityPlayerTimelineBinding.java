package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Layout for timeline.
 */
public final class ViewActivityPlayerTimelineBinding implements ViewBinding {

    /**
     * Root of the timeline layout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final ImageView timelineImage;

    /**
     * cursorView and markerEnd are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View cursorView;

    @NonNull
    public final View markerEnd;

    @NonNull
    public final HorizontalScrollView timelineScroll;

    @NonNull
    public final TextView timeLabel;

    /**
     * cursorView and markerEnd share a type, as do root-level layouts, so argument order alone
     * maps each view to its field.
     */
    public ViewActivityPlayerTimelineBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout itemsContainer,
            @NonNull ImageView timelineImage,
            @NonNull View cursorView,
            @NonNull View markerEnd,
            @NonNull HorizontalScrollView timelineScroll,
            @NonNull TextView timeLabel) {
        this.root = root;
        this.itemsContainer = itemsContainer;
        this.timelineImage = timelineImage;
        this.cursorView = cursorView;
        this.markerEnd = markerEnd;
        this.timelineScroll = timelineScroll;
        this.timeLabel = timeLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
