package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static ViewActivityPlayerTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityPlayerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_activity_player_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityPlayerTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.timeline_image;
      ImageView timelineImage = ViewBindings.findChildViewById(rootView, id);
      if (timelineImage == null) {
        break missingId;
      }

      id = R.id.cursor_view;
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.marker_end;
      View markerEnd = ViewBindings.findChildViewById(rootView, id);
      if (markerEnd == null) {
        break missingId;
      }

      id = R.id.timeline_scroll;
      HorizontalScrollView timelineScroll = ViewBindings.findChildViewById(rootView, id);
      if (timelineScroll == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      return new ViewActivityPlayerTimelineBinding((ConstraintLayout) rootView, itemsContainer, timelineImage, cursorView, markerEnd, timelineScroll, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
