/*
 * Gives callers direct references to the views of the heart rate graph layout, so they need no
 * lookups of their own. Both inflate overloads end in bind. bind looks up every required child by
 * ID in a fixed order and builds the binding through the private constructor only when all fifteen
 * are found. The first ID not found stops the lookups and raises a NullPointerException naming it.
 * The root must be a ConstraintLayout for the cast in bind to succeed.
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
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateLineGraph;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for view_heart_rate_graph: the heart rate line graph with its zone labels and average and maximum.
 */
public final class ViewHeartRateGraphBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it through getRoot, whose return type is
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom HeartRateLineGraph, so its own methods are available without a cast. A
   * view of another class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final HeartRateLineGraph heartRateGraph;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sideZoneZero;

  @NonNull
  public final TextView graphLabelMax;

  @NonNull
  public final TextView graphLabelMid;

  @NonNull
  public final TextView graphLabelMin;

  @NonNull
  public final TextView graphBpmAverageTitle;

  @NonNull
  public final TextView graphBpmAverageSubtitle;

  @NonNull
  public final TextView graphBpmMaxTitle;

  @NonNull
  public final TextView graphBpmMaxSubtitle;

  /**
   * The six legend labels, zone zero to five, are each required. bind looks them up in this order,
   * after the graph, its axis labels and its BPM texts.
   */
  @NonNull
  public final TextView legendZoneZeroLabel;

  @NonNull
  public final TextView legendZoneOneLabel;

  @NonNull
  public final TextView legendZoneTwoLabel;

  @NonNull
  public final TextView legendZoneThreeLabel;

  @NonNull
  public final TextView legendZoneFourLabel;

  @NonNull
  public final TextView legendZoneFiveLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private ViewHeartRateGraphBinding(@NonNull ConstraintLayout rootView, @NonNull HeartRateLineGraph heartRateGraph, @NonNull View sideZoneZero, @NonNull TextView graphLabelMax, @NonNull TextView graphLabelMid, @NonNull TextView graphLabelMin, @NonNull TextView graphBpmAverageTitle, @NonNull TextView graphBpmAverageSubtitle, @NonNull TextView graphBpmMaxTitle, @NonNull TextView graphBpmMaxSubtitle, @NonNull TextView legendZoneZeroLabel, @NonNull TextView legendZoneOneLabel, @NonNull TextView legendZoneTwoLabel, @NonNull TextView legendZoneThreeLabel, @NonNull TextView legendZoneFourLabel, @NonNull TextView legendZoneFiveLabel) {
    this.rootView = rootView;
    this.heartRateGraph = heartRateGraph;
    this.sideZoneZero = sideZoneZero;
    this.graphLabelMax = graphLabelMax;
    this.graphLabelMid = graphLabelMid;
    this.graphLabelMin = graphLabelMin;
    this.graphBpmAverageTitle = graphBpmAverageTitle;
    this.graphBpmAverageSubtitle = graphBpmAverageSubtitle;
    this.graphBpmMaxTitle = graphBpmMaxTitle;
    this.graphBpmMaxSubtitle = graphBpmMaxSubtitle;
    this.legendZoneZeroLabel = legendZoneZeroLabel;
    this.legendZoneOneLabel = legendZoneOneLabel;
    this.legendZoneTwoLabel = legendZoneTwoLabel;
    this.legendZoneThreeLabel = legendZoneThreeLabel;
    this.legendZoneFourLabel = legendZoneFourLabel;
    this.legendZoneFiveLabel = legendZoneFiveLabel;
  }

  /**
   * Part of the ViewBinding contract; returns the same root instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. The root comes back detached and gets no layout
   * parameters from a parent, so the caller must add it itself.
   */
  @NonNull
  public static ViewHeartRateGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartRateGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies the root's layout parameters here. Attaching is left to
    // the check below, so attachToParent false leaves the root detached. With attachToParent true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_heart_rate_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartRateGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // holds the first missing one. When all are present, the return inside the block skips the
    // throw below.
    missingId: {
      id = R.id.heart_rate_graph;
      HeartRateLineGraph heartRateGraph = ViewBindings.findChildViewById(rootView, id);
      if (heartRateGraph == null) {
        break missingId;
      }

      id = R.id.side_zone_zero;
      View sideZoneZero = ViewBindings.findChildViewById(rootView, id);
      if (sideZoneZero == null) {
        break missingId;
      }

      id = R.id.graph_label_max;
      TextView graphLabelMax = ViewBindings.findChildViewById(rootView, id);
      if (graphLabelMax == null) {
        break missingId;
      }

      id = R.id.graph_label_mid;
      TextView graphLabelMid = ViewBindings.findChildViewById(rootView, id);
      if (graphLabelMid == null) {
        break missingId;
      }

      id = R.id.graph_label_min;
      TextView graphLabelMin = ViewBindings.findChildViewById(rootView, id);
      if (graphLabelMin == null) {
        break missingId;
      }

      id = R.id.graph_bpm_average_title;
      TextView graphBpmAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (graphBpmAverageTitle == null) {
        break missingId;
      }

      id = R.id.graph_bpm_average_subtitle;
      TextView graphBpmAverageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (graphBpmAverageSubtitle == null) {
        break missingId;
      }

      id = R.id.graph_bpm_max_title;
      TextView graphBpmMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (graphBpmMaxTitle == null) {
        break missingId;
      }

      id = R.id.graph_bpm_max_subtitle;
      TextView graphBpmMaxSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (graphBpmMaxSubtitle == null) {
        break missingId;
      }
      id = R.id.legend_zone_zero_label;
      TextView legendZoneZeroLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendZoneZeroLabel == null) {
        break missingId;
      }

      id = R.id.legend_zone_one_label;
      TextView legendZoneOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendZoneOneLabel == null) {
        break missingId;
      }

      id = R.id.legend_zone_two_label;
      TextView legendZoneTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendZoneTwoLabel == null) {
        break missingId;
      }

      id = R.id.legend_zone_three_label;
      TextView legendZoneThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendZoneThreeLabel == null) {
        break missingId;
      }

      id = R.id.legend_zone_four_label;
      TextView legendZoneFourLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendZoneFourLabel == null) {
        break missingId;
      }

      id = R.id.legend_zone_five_label;
      TextView legendZoneFiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendZoneFiveLabel == null) {
        break missingId;
      }


      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ViewHeartRateGraphBinding((ConstraintLayout) rootView, heartRateGraph, sideZoneZero, graphLabelMax, graphLabelMid, graphLabelMin, graphBpmAverageTitle, graphBpmAverageSubtitle, graphBpmMaxTitle, graphBpmMaxSubtitle, legendZoneZeroLabel, legendZoneOneLabel, legendZoneTwoLabel, legendZoneThreeLabel, legendZoneFourLabel, legendZoneFiveLabel);
    }
    // For example, with every view present except legend_zone_three_label, id still holds that
    // label's ID. getResourceName then gives the package:type/entry form, so the message ends in
    // id/legend_zone_three_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
