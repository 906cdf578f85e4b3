/*
 * Holds typed references to the views of a body-composition card: two PercentageCircle views, a
 * BodyCompositionChart, and three legend entries. Each legend entry is a CircleView colour swatch
 * with a value text and a title text, all under a ConstraintLayout root. The inflate overloads
 * create the card layout and pass its root to bind. bind resolves all twelve children by id in a
 * fixed order and builds the binding only when each is found. The first one missing stops the
 * lookups and raises a NullPointerException that carries that view's resource name.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.circle.CircleView;
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.features.progress.presentation.widget.bodycomposition.BodyCompositionChart;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetBodyCompositionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * water and percentageCircle share the PercentageCircle type but are distinct views, bound from
   * the water and percentage_circle ids.
   */
  @NonNull
  public final PercentageCircle water;

  @NonNull
  public final BodyCompositionChart chart;

  @NonNull
  public final PercentageCircle percentageCircle;

  /**
   * The first, second and third legend entries each have the same three parts, a CircleView, a
   * value text and a title text, so code that fills one entry can be repeated for the other two.
   */
  @NonNull
  public final CircleView firstLegendColor;

  @NonNull
  public final TextView firstLegendValue;

  @NonNull
  public final TextView firstLegendTitle;

  @NonNull
  public final CircleView secondLegendColor;

  @NonNull
  public final TextView secondLegendValue;

  @NonNull
  public final TextView secondLegendTitle;

  @NonNull
  public final CircleView thirdLegendColor;

  @NonNull
  public final TextView thirdLegendValue;

  @NonNull
  public final TextView thirdLegendTitle;

  /**
   * Private and called only from bind, after all twelve lookups have returned non-null views.
   */
  private WidgetBodyCompositionCardBinding(@NonNull ConstraintLayout rootView, @NonNull PercentageCircle water, @NonNull BodyCompositionChart chart, @NonNull PercentageCircle percentageCircle, @NonNull CircleView firstLegendColor, @NonNull TextView firstLegendValue, @NonNull TextView firstLegendTitle, @NonNull CircleView secondLegendColor, @NonNull TextView secondLegendValue, @NonNull TextView secondLegendTitle, @NonNull CircleView thirdLegendColor, @NonNull TextView thirdLegendValue, @NonNull TextView thirdLegendTitle) {
    this.rootView = rootView;
    this.water = water;
    this.chart = chart;
    this.percentageCircle = percentageCircle;
    this.firstLegendColor = firstLegendColor;
    this.firstLegendValue = firstLegendValue;
    this.firstLegendTitle = firstLegendTitle;
    this.secondLegendColor = secondLegendColor;
    this.secondLegendValue = secondLegendValue;
    this.secondLegendTitle = secondLegendTitle;
    this.thirdLegendColor = thirdLegendColor;
    this.thirdLegendValue = thirdLegendValue;
    this.thirdLegendTitle = thirdLegendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBodyCompositionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card root is inflated detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBodyCompositionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.widget_body_composition_card, parent, false);
    // A true flag needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBodyCompositionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups run in declaration order, and each sets id first so a break leaves id on the
    // view that was not found. For example, if water and chart resolve but percentage_circle does
    // not, the exception names percentage_circle and none of the legend views are looked up.
    missingId: {
      id = R.id.water;
      PercentageCircle water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }

      id = R.id.chart;
      BodyCompositionChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.percentage_circle;
      PercentageCircle percentageCircle = ViewBindings.findChildViewById(rootView, id);
      if (percentageCircle == null) {
        break missingId;
      }

      id = R.id.first_legend_color;
      CircleView firstLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (firstLegendColor == null) {
        break missingId;
      }

      id = R.id.first_legend_value;
      TextView firstLegendValue = ViewBindings.findChildViewById(rootView, id);
      if (firstLegendValue == null) {
        break missingId;
      }

      id = R.id.first_legend_title;
      TextView firstLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstLegendTitle == null) {
        break missingId;
      }

      id = R.id.second_legend_color;
      CircleView secondLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (secondLegendColor == null) {
        break missingId;
      }

      id = R.id.second_legend_value;
      TextView secondLegendValue = ViewBindings.findChildViewById(rootView, id);
      if (secondLegendValue == null) {
        break missingId;
      }

      id = R.id.second_legend_title;
      TextView secondLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondLegendTitle == null) {
        break missingId;
      }

      id = R.id.third_legend_color;
      CircleView thirdLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (thirdLegendColor == null) {
        break missingId;
      }

      id = R.id.third_legend_value;
      TextView thirdLegendValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdLegendValue == null) {
        break missingId;
      }

      id = R.id.third_legend_title;
      TextView thirdLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdLegendTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException. Arguments follow
      // the constructor's parameter order, so a change to one list must be matched in the other.
      return new WidgetBodyCompositionCardBinding((ConstraintLayout) rootView, water, chart, percentageCircle, firstLegendColor, firstLegendValue, firstLegendTitle, secondLegendColor, secondLegendValue, secondLegendTitle, thirdLegendColor, thirdLegendValue, thirdLegendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name in the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
