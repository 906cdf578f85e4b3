/*
 * Wires progress views under Dagger: two detail-list view holders and two card widgets.
 * ProgressViewComponentImpl has one inject method for each view type and keeps no state. The
 * list-item holder is the only target that gets a field assigned here, a new DateFormatter. The
 * formatters are created again on every call, so view holders never share them.
 */
package velrato.android.features.progress.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.widget.graph.ChartYAxisDurationFormatter;
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter;
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailGraphItemDelegateAdapter;
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItemDelegateAdapter;
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard;
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard;

@DaggerGenerated
public final class DaggerProgressViewComponent {
  public static final class Builder {}

  public static final class ProgressViewComponentImpl implements ProgressViewComponent {
    @Override
    public final void injectProgressDetailListItemViewHolder(
        ProgressDetailListItemDelegateAdapter.ViewHolder progressDetailListItemViewHolder) {
      // The date formatter is assigned first. The value-unit and duration formatters are then
      // built but not stored on the holder.
      progressDetailListItemViewHolder.dateFormatter = new DateFormatter();
      new BodyMetricValueUnitFormatter();
      new DurationFormatter();
      throw null;
    }

    @Override
    public final void injectProgressCard(ProgressCard progressCard) {
      throw null;
    }

    @Override
    public final void injectBodyCompositionCard(BodyCompositionCard bodyCompositionCard) {
      throw null;
    }

    @Override
    public final void injectProgressDetailGraphItemViewHolder(
        ProgressDetailGraphItemDelegateAdapter.ViewHolder progressDetailGraphItemViewHolder) {
      // The graph holder's call builds a chart y-axis duration formatter and a duration formatter,
      // both with no-argument constructors.
      new ChartYAxisDurationFormatter();
      new DurationFormatter();
      throw null;
    }
  }
}
