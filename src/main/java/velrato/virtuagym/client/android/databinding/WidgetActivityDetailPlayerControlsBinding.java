package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout widget_activity_detail_player_controls (screens2): the views that its users look up.
 */
public final class WidgetActivityDetailPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityDetailsContainer;

  @NonNull
  public final FrameLayout playerControlContainer;

  @NonNull
  public final FrameLayout playerControlsHeartRateBox;

  @NonNull
  public final View playerCountdown;

  @NonNull
  public final MaterialButton playerDoneButton;

  @NonNull
  public final View playerTimeline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarInnerValue;

  public WidgetActivityDetailPlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout activityDetailsContainer, @NonNull FrameLayout playerControlContainer, @NonNull FrameLayout playerControlsHeartRateBox, @NonNull View playerCountdown, @NonNull MaterialButton playerDoneButton, @NonNull View playerTimeline, @NonNull ProgressBar progressBar, @NonNull TextView progressBarInnerValue) {
    this.rootView = rootView;
    this.activityDetailsContainer = activityDetailsContainer;
    this.playerControlContainer = playerControlContainer;
    this.playerControlsHeartRateBox = playerControlsHeartRateBox;
    this.playerCountdown = playerCountdown;
    this.playerDoneButton = playerDoneButton;
    this.playerTimeline = playerTimeline;
    this.progressBar = progressBar;
    this.progressBarInnerValue = progressBarInnerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityDetailPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityDetailPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_activity_detail_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActivityDetailPlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_details_container;
      FrameLayout activityDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailsContainer == null) {
        break missingId;
      }
      id = R.id.player_control_container;
      FrameLayout playerControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerControlContainer == null) {
        break missingId;
      }
      id = R.id.player_controls_heart_rate_box;
      FrameLayout playerControlsHeartRateBox = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsHeartRateBox == null) {
        break missingId;
      }
      id = R.id.player_countdown;
      View playerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (playerCountdown == null) {
        break missingId;
      }
      id = R.id.player_done_button;
      MaterialButton playerDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (playerDoneButton == null) {
        break missingId;
      }
      id = R.id.player_timeline;
      View playerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (playerTimeline == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progress_bar_inner_value;
      TextView progressBarInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInnerValue == null) {
        break missingId;
      }

      return new WidgetActivityDetailPlayerControlsBinding((ConstraintLayout) rootView, activityDetailsContainer, playerControlContainer, playerControlsHeartRateBox, playerCountdown, playerDoneButton, playerTimeline, progressBar, progressBarInnerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
