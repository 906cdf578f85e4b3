/*
 * Binds widget_activity_detail_player_controls, exposing fifteen view fields under a
 * ConstraintLayout root; one of them, bottomSheet, is that root again. bind looks up fourteen ids
 * in order, from activity_details_container to sheet_header, and throws NullPointerException
 * naming the first one missing. bottomSheet needs no lookup because it is the root. Several fields
 * use app widget classes (HeartRateBoxView, ActivityPlayerCountdown, ActivityPlayerTimelineView,
 * CircularProgressBar), so the layout must declare those classes or subclasses under their ids, or
 * the assignment in bind throws ClassCastException. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then delegate to bind.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView;
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView;
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;

/**
 * View binding of layout widget_activity_detail_player_controls (screens2): the views that its users look up.
 * The root is the bottom sheet of the player screen (ThreePhaseBottomSheetBehavior).
 */
public final class WidgetActivityDetailPlayerControlsBinding implements ViewBinding {
  /**
   * When built by bind, this field and bottomSheet refer to the same object; getRoot returns this
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityDetailsContainer;

  /** The root view itself, under its id bottom_sheet. */
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * expandedControls, fadeOverlay and shadowView are plain View fields, so any view class under
   * their ids is accepted.
   */
  @NonNull
  public final View expandedControls;

  @NonNull
  public final View fadeOverlay;

  @NonNull
  public final FrameLayout playerControlContainer;

  @NonNull
  public final HeartRateBoxView playerControlsHeartRateBox;

  @NonNull
  public final ActivityPlayerCountdown playerCountdown;

  @NonNull
  public final MaterialButton playerDoneButton;

  @NonNull
  public final ActivityPlayerTimelineView playerTimeline;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView progressBarInnerValue;

  @NonNull
  public final View shadowView;

  @NonNull
  public final LinearLayout sheetContent;

  @NonNull
  public final LinearLayout sheetControls;

  @NonNull
  public final LinearLayout sheetHeader;

  /**
   * Takes sixteen parameters with rootView first; bind passes the root both as rootView and as
   * bottomSheet. Several share a type: two FrameLayouts, three plain Views and three
   * LinearLayouts. A swapped argument among them compiles and binds the wrong view.
   */
  public WidgetActivityDetailPlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout activityDetailsContainer, @NonNull ConstraintLayout bottomSheet, @NonNull View expandedControls, @NonNull View fadeOverlay, @NonNull FrameLayout playerControlContainer, @NonNull HeartRateBoxView playerControlsHeartRateBox, @NonNull ActivityPlayerCountdown playerCountdown, @NonNull MaterialButton playerDoneButton, @NonNull ActivityPlayerTimelineView playerTimeline, @NonNull CircularProgressBar progressBar, @NonNull TextView progressBarInnerValue, @NonNull View shadowView, @NonNull LinearLayout sheetContent, @NonNull LinearLayout sheetControls, @NonNull LinearLayout sheetHeader) {
    this.rootView = rootView;
    this.activityDetailsContainer = activityDetailsContainer;
    this.bottomSheet = bottomSheet;
    this.expandedControls = expandedControls;
    this.fadeOverlay = fadeOverlay;
    this.playerControlContainer = playerControlContainer;
    this.playerControlsHeartRateBox = playerControlsHeartRateBox;
    this.playerCountdown = playerCountdown;
    this.playerDoneButton = playerDoneButton;
    this.playerTimeline = playerTimeline;
    this.progressBar = progressBar;
    this.progressBarInnerValue = progressBarInnerValue;
    this.shadowView = shadowView;
    this.sheetContent = sheetContent;
    this.sheetControls = sheetControls;
    this.sheetHeader = sheetHeader;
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
    // The parent is used for layout parameters only. Attach stays false because inflate would
    // otherwise return the parent, and bind would then cast the parent to ConstraintLayout and
    // take it as the bottom sheet.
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
      // This first lookup, like the rest, searches only below the root, so the root's own id could
      // not be found this way.
      id = R.id.activity_details_container;
      FrameLayout activityDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailsContainer == null) {
        break missingId;
      }
      // ViewBindings.findChildViewById skips the view it is given and looks only at its
      // descendants, so the root's bottom_sheet id must be taken by casting rootView directly. The
      // cast runs before the remaining thirteen lookups, so a root of another class throws
      // ClassCastException even if later children are missing.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;
      id = R.id.expanded_controls;
      View expandedControls = ViewBindings.findChildViewById(rootView, id);
      if (expandedControls == null) {
        break missingId;
      }
      id = R.id.fade_overlay;
      View fadeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fadeOverlay == null) {
        break missingId;
      }
      id = R.id.player_control_container;
      FrameLayout playerControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerControlContainer == null) {
        break missingId;
      }
      id = R.id.player_controls_heart_rate_box;
      // Typed HeartRateBoxView, so a view of another class under this id throws ClassCastException
      // here instead of the missing-id error.
      HeartRateBoxView playerControlsHeartRateBox = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsHeartRateBox == null) {
        break missingId;
      }
      id = R.id.player_countdown;
      ActivityPlayerCountdown playerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (playerCountdown == null) {
        break missingId;
      }
      id = R.id.player_done_button;
      MaterialButton playerDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (playerDoneButton == null) {
        break missingId;
      }
      id = R.id.player_timeline;
      ActivityPlayerTimelineView playerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (playerTimeline == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progress_bar_inner_value;
      // progress_bar is checked before progress_bar_inner_value, so if both are missing the
      // message names progress_bar.
      TextView progressBarInnerValue = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInnerValue == null) {
        break missingId;
      }
      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }
      id = R.id.sheet_content;
      LinearLayout sheetContent = ViewBindings.findChildViewById(rootView, id);
      if (sheetContent == null) {
        break missingId;
      }
      id = R.id.sheet_controls;
      LinearLayout sheetControls = ViewBindings.findChildViewById(rootView, id);
      if (sheetControls == null) {
        break missingId;
      }
      id = R.id.sheet_header;
      LinearLayout sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object already held as
      // bottomSheet.
      return new WidgetActivityDetailPlayerControlsBinding((ConstraintLayout) rootView, activityDetailsContainer, bottomSheet, expandedControls, fadeOverlay, playerControlContainer, playerControlsHeartRateBox, playerCountdown, playerDoneButton, playerTimeline, progressBar, progressBarInnerValue, shadowView, sheetContent, sheetControls, sheetHeader);
    }
    // For example, sheet_header, the last lookup, is reported only after the thirteen earlier ids
    // were all found, as "Missing required view with ID: <package>:id/sheet_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
