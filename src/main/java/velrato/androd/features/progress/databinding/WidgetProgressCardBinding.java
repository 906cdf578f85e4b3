/*
 * Binds the widget_progress_card layout to typed view references for a ProgressCard parent. The
 * static inflate method inflates the layout, looks up each required child by id in a fixed order,
 * and passes the views it finds to the constructor, which only stores them in public final fields.
 * Lookups stop at the first absent child, and inflate then throws a NullPointerException naming
 * that id, so a binding returned by inflate has every field non-null. getRoot hands back the
 * inflated root.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.features.progress.presentation.screen.detail.view.graph.ProgressTrackerLineGraph;
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blurrablePart;

  /**
   * Same object as rootView, because inflate passes the cast root here instead of a looked-up
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressTrackerLineGraph chart;

  @NonNull
  public final TextView currentMetricValue;

  @NonNull
  public final ImageView deltaIcon;

  @NonNull
  public final TextView deltaValue;

  @NonNull
  public final TextView metricType;

  @NonNull
  public final ImageView proLabel;

  @NonNull
  public final ConstraintLayout proOverlay;

  @NonNull
  public final TextView timeFrameEnd;

  @NonNull
  public final TextView timeFrameStart;

  /**
   * Stores each argument as given, with no checks; inflate passes the root twice, once as rootView
   * and once as container.
   */
  public WidgetProgressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blurrablePart, @NonNull ConstraintLayout container,
      @NonNull ProgressTrackerLineGraph chart, @NonNull TextView currentMetricValue,
      @NonNull ImageView deltaIcon, @NonNull TextView deltaValue, @NonNull TextView metricType,
      @NonNull ImageView proLabel, @NonNull ConstraintLayout proOverlay,
      @NonNull TextView timeFrameEnd, @NonNull TextView timeFrameStart) {
    this.rootView = rootView;
    this.blurrablePart = blurrablePart;
    this.container = container;
    this.chart = chart;
    this.currentMetricValue = currentMetricValue;
    this.deltaIcon = deltaIcon;
    this.deltaValue = deltaValue;
    this.metricType = metricType;
    this.proLabel = proLabel;
    this.proOverlay = proOverlay;
    this.timeFrameEnd = timeFrameEnd;
    this.timeFrameStart = timeFrameStart;
  }

  /**
   * Returns the outer ConstraintLayout built by inflate, which is left detached for the caller to
   * add.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires the layout root to be a ConstraintLayout and every listed child id to be present;
   * parent may be null.
   */
  @NonNull
  public static WidgetProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ProgressCard parent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters and the returned
    // view is not added to it.
    View rootView = inflater.inflate(R.layout.widget_progress_card, parent, false);
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and falls through to the throw below, skipping the return, so
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.blurrable_part;
      ConstraintLayout blurrablePart = ViewBindings.findChildViewById(rootView, id);
      if (blurrablePart == null) {
        break missingId;
      }

      // The root itself serves as container; a root of another type fails here with a
      // ClassCastException before the later lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.chart;
      ProgressTrackerLineGraph chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.current_metric_value;
      TextView currentMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (currentMetricValue == null) {
        break missingId;
      }

      id = R.id.delta_icon;
      ImageView deltaIcon = ViewBindings.findChildViewById(rootView, id);
      if (deltaIcon == null) {
        break missingId;
      }

      id = R.id.delta_value;
      TextView deltaValue = ViewBindings.findChildViewById(rootView, id);
      if (deltaValue == null) {
        break missingId;
      }

      id = R.id.metric_type;
      TextView metricType = ViewBindings.findChildViewById(rootView, id);
      if (metricType == null) {
        break missingId;
      }

      id = R.id.pro_button;
      CardView proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.pro_label;
      ImageView proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.pro_overlay;
      ConstraintLayout proOverlay = ViewBindings.findChildViewById(rootView, id);
      if (proOverlay == null) {
        break missingId;
      }

      id = R.id.time_frame_end;
      TextView timeFrameEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameEnd == null) {
        break missingId;
      }

      id = R.id.time_frame_start;
      TextView timeFrameStart = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameStart == null) {
        break missingId;
      }

      return new WidgetProgressCardBinding((ConstraintLayout) rootView, blurrablePart, container,
          chart, currentMetricValue, deltaIcon, deltaValue, metricType, proLabel, proOverlay,
          timeFrameEnd, timeFrameStart);
    }
    // id still holds the lookup that failed, for example R.id.chart when blurrable_part exists but
    // the graph does not, and getResourceName turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
