/*
 * Holds typed references to the root and three child views of the widget_my_coach_selector layout.
 * Both inflate methods end in bind, which can also be called on a root that is already inflated.
 * bind resolves each child by ID in a fixed order and throws at the first one it cannot find, so a
 * binding it returns has no empty field.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout widget_my_coach_selector (screens2): the views that its users look up.
 */
public final class WidgetMyCoachSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View femaleCoachSelected;

  @NonNull
  public final View maleCoachSelected;

  @NonNull
  public final VideoView videoView;

  public WidgetMyCoachSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View femaleCoachSelected, @NonNull View maleCoachSelected, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.femaleCoachSelected = femaleCoachSelected;
    this.maleCoachSelected = maleCoachSelected;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMyCoachSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMyCoachSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is the view bind needs. parent only supplies layout parameters here. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.widget_my_coach_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMyCoachSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // if female_coach_selected is found but male_coach_selected is not, the message reports
    // male_coach_selected.
    missingId: {
      id = R.id.female_coach_selected;
      View femaleCoachSelected = ViewBindings.findChildViewById(rootView, id);
      if (femaleCoachSelected == null) {
        break missingId;
      }
      id = R.id.male_coach_selected;
      View maleCoachSelected = ViewBindings.findChildViewById(rootView, id);
      if (maleCoachSelected == null) {
        break missingId;
      }
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new WidgetMyCoachSelectorBinding((ConstraintLayout) rootView, femaleCoachSelected, maleCoachSelected, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
