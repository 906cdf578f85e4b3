/*
 * Gives callers typed references to the ten child views of the speed and elevation graph layout.
 * Both inflate overloads end in bind. bind looks up each child by ID in a fixed order and builds
 * the binding only when all are found; the first missing one raises a NullPointerException naming
 * its resource. The graph, the slider and the blur view carry their own widget types, so a view of
 * another class under those IDs makes bind throw ClassCastException.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.blur.RealtimeBlurView;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationLineGraph;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for view_speed_elevation_graph: speed and elevation over the route, with a highlight slider and the pro overlay.
 */
public final class ViewSpeedElevationGraphBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as ConstraintLayout, the class bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeedElevationLineGraph speedElevationGraph;

  @NonNull
  public final SliderView graphHighlightSlider;

  /**
   * Speed and elevation each have a value text and a unit text held apart, plus a subtitle, so a
   * number and its unit can be set separately.
   */
  @NonNull
  public final TextView graphSpeedTitleValue;

  @NonNull
  public final TextView graphSpeedTitleUnit;

  @NonNull
  public final TextView graphSpeedSubtitle;

  @NonNull
  public final TextView graphElevationTitleValue;

  @NonNull
  public final TextView graphElevationTitleUnit;

  @NonNull
  public final TextView graphElevationSubtitle;

  @NonNull
  public final RealtimeBlurView blurView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View proOverlay;

  /**
   * Private; bind calls it only after every lookup has succeeded, so each field holds a non-null
   * view.
   */
  private ViewSpeedElevationGraphBinding(@NonNull ConstraintLayout rootView, @NonNull SpeedElevationLineGraph speedElevationGraph, @NonNull SliderView graphHighlightSlider, @NonNull TextView graphSpeedTitleValue, @NonNull TextView graphSpeedTitleUnit, @NonNull TextView graphSpeedSubtitle, @NonNull TextView graphElevationTitleValue, @NonNull TextView graphElevationTitleUnit, @NonNull TextView graphElevationSubtitle, @NonNull RealtimeBlurView blurView, @NonNull View proOverlay) {
    this.rootView = rootView;
    this.speedElevationGraph = speedElevationGraph;
    this.graphHighlightSlider = graphHighlightSlider;
    this.graphSpeedTitleValue = graphSpeedTitleValue;
    this.graphSpeedTitleUnit = graphSpeedTitleUnit;
    this.graphSpeedSubtitle = graphSpeedSubtitle;
    this.graphElevationTitleValue = graphElevationTitleValue;
    this.graphElevationTitleUnit = graphElevationTitleUnit;
    this.graphElevationSubtitle = graphElevationSubtitle;
    this.blurView = blurView;
    this.proOverlay = proOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false, so the root
   * comes back detached.
   */
  @NonNull
  public static ViewSpeedElevationGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedElevationGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies the root's layout
    // parameters. The check below does the attaching by calling addView on the parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_speed_elevation_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedElevationGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, so a break leaves the first missing ID
    // there. When all ten are found, the return below ends the method before the throw.
    missingId: {
      id = R.id.speed_elevation_graph;
      SpeedElevationLineGraph speedElevationGraph = ViewBindings.findChildViewById(rootView, id);
      if (speedElevationGraph == null) {
        break missingId;
      }

      id = R.id.graph_highlight_slider;
      SliderView graphHighlightSlider = ViewBindings.findChildViewById(rootView, id);
      if (graphHighlightSlider == null) {
        break missingId;
      }

      id = R.id.graph_speed_title_value;
      TextView graphSpeedTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (graphSpeedTitleValue == null) {
        break missingId;
      }

      id = R.id.graph_speed_title_unit;
      TextView graphSpeedTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (graphSpeedTitleUnit == null) {
        break missingId;
      }

      id = R.id.graph_speed_subtitle;
      TextView graphSpeedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (graphSpeedSubtitle == null) {
        break missingId;
      }

      id = R.id.graph_elevation_title_value;
      TextView graphElevationTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (graphElevationTitleValue == null) {
        break missingId;
      }

      id = R.id.graph_elevation_title_unit;
      TextView graphElevationTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (graphElevationTitleUnit == null) {
        break missingId;
      }

      id = R.id.graph_elevation_subtitle;
      TextView graphElevationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (graphElevationSubtitle == null) {
        break missingId;
      }

      // If blur_view is missing, the lookups stop here with id set to R.id.blur_view, and
      // pro_overlay is never searched.
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.pro_overlay;
      View proOverlay = ViewBindings.findChildViewById(rootView, id);
      if (proOverlay == null) {
        break missingId;
      }

      return new ViewSpeedElevationGraphBinding((ConstraintLayout) rootView, speedElevationGraph, graphHighlightSlider, graphSpeedTitleValue, graphSpeedTitleUnit, graphSpeedSubtitle, graphElevationTitleValue, graphElevationTitleUnit, graphElevationSubtitle, blurView, proOverlay);
    }
    // For example, with blur_view absent, the message reads "Missing required view with ID:"
    // followed by the full resource name ending in id/blur_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
