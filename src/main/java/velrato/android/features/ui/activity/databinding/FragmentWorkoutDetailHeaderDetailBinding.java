/*
 * Binds the workout detail header layout, whose RelativeLayout root must contain a LinearLayout,
 * an ImageView and five TextViews. inflate loads R.layout.fragment_workout_detail_header_detail
 * and passes it to bind. bind requires all seven children to be found, in a fixed order, before it
 * calls the constructor. The only field is root, which getRoot returns.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout for workout details header fragment.
 */
public final class FragmentWorkoutDetailHeaderDetailBinding implements ViewBinding {

    /**
     * The layout's top-level RelativeLayout and the only view this binding stores as a field.
     */
    @NonNull
    public final RelativeLayout root;

    public FragmentWorkoutDetailHeaderDetailBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout layout,
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull TextView durationText,
            @NonNull TextView valueText) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static FragmentWorkoutDetailHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_workout_detail_header_detail, parent, false);
    // Attaching is done here by hand, so a non-null parent is needed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run layout, then image, then the five texts; the first absent id in that order is the
    // one reported.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // value_text is the last check, so reaching the return means all seven ids resolved.
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentWorkoutDetailHeaderDetailBinding((RelativeLayout) rootView, layout, image, titleText, subtitleText, detailText, durationText, valueText);
    }
    // For example, a layout lacking duration_text yields a message ending in id/duration_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
