/*
 * Fills a progress card with one body metric. reloadData first picks the metric type and sets the
 * card colour right away. It then starts a coroutine that fetches the definition, values, graph
 * data, delta and time frame from the model and pushes each one to the view. The view, destination
 * and useFirstType must be set before reloadData runs. The fetched definition and time frame are
 * kept in fields once the fetch returns, and the click handlers read the view's prefilled date at
 * click time.
 */
package velrato.android.features.progress.presentation.widget.card.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.gone
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter
import velrato.android.features.progress.presentation.screen.detail.model.graph.DeltaValueFormatter
import velrato.android.features.progress.presentation.widget.card.model.ProgressCardModel
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.progress.FitnessProgressCardBottomBarPresenter
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

import kotlinx.coroutines.launch

class ProgressCardPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var deltaValueFormatter: DeltaValueFormatter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var fitnessNavigator: Navigator
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var userDetails: UserDetails
    lateinit var view: ProgressCard
    lateinit var selectedTimeframe: TimeFrame
    @Inject lateinit var fitnessBottomBarPresenter: FitnessProgressCardBottomBarPresenter
    lateinit var bodyMetricDefinition: BodyMetricDefinition
    @Inject lateinit var model: ProgressCardModel
    @Inject lateinit var valueUnitFormatter: BodyMetricValueUnitFormatter
    /**
     * With the default detail destination, reloadData sets no title and no top action.
     */
    var destination: ProgressCard.Destination = ProgressCard.Destination.PROGRESS_DETAIL
    // When set, the first stored body metric type is selected on reload instead of the current one.
    var useFirstType: Boolean = true
    /**
     * Holds the type passed to fetchData; when useFirstType is false it must already be assigned,
     * because the else branch reads it and an unset lateinit throws.
     */
    lateinit var selectType: String

    fun reloadData() {
        selectType = if (useFirstType) {
            // first() throws if the stored list of selected metrics is empty.
            VelratoAppBase.prefs.selectedMetrics.first()
        } else {
            selectType
        }

        // The colour is resolved and applied before the coroutine starts, so it does not wait for
        // the fetch.
        val color = if (view.usePrimaryColor) {
            primaryColor.resolveColor()
        } else {
            accentColor.resolveColor()
        }

        view.setAccentColor(color)

        coroutineScope.launch {
            // Destructuring is by position, so the component order of fetchData's result must
            // match these five names.
            val (bodyMetricDefinition, bodyMetricValues, graphData, delta, selectedTimeFrame) = model.fetchData(selectType)

            selectedTimeframe = selectedTimeFrame
            // The qualified this is needed because the local val of the same name shadows the
            // field.
            this@ProgressCardPresenter.bodyMetricDefinition = bodyMetricDefinition

            view.setMetricName(bodyMetricDefinition.name)

            if (bodyMetricDefinition.proOnly) {
                view.showProLabel()
                // Non-pro users are disabled only on pro-only metrics, and the disabled flag
                // follows whether the graph data is empty.
                if (!userDetails.isPro) {
                    view.setDisabledStateBecauseOfNonPro(graphData.isEmpty)
                }
            } else {
                view.hideProLabel()
            }

            // Shows the current value: the last of the list, which runs from oldest to newest; an
            // empty list leaves the text blank.
            view.setValueText(bodyMetricValues.lastOrNull()?.let { valueUnitFormatter.formatValue(it, bodyMetricDefinition) } ?: "")

            if (delta != null) {
                val deltaValueText = deltaValueFormatter.formatDelta(delta, bodyMetricDefinition)
                view.setDeltaValue(deltaValueText)
            } else {
                view.hideDeltaValue()
            }
            if (delta != null) {
                // A rise in value shows the negative-delta icon and a drop shows the positive one;
                // for example, delta 2 gives the negative icon and delta -2 the positive one.
                when {
                    delta > 0 -> view.showNegativeDelta()
                    delta < 0 -> view.showPositiveDelta()
                    else -> view.hideDeltaIcon()
                }
            } else {
                view.hideDeltaIcon()
            }

            view.updateYAxisFormatter(bodyMetricDefinition)

            view.setChartData(graphData, selectedTimeFrame)
            if (bodyMetricDefinition.readOnly) {
                // Read-only metrics get no log action, and the safe call skips hiding when the
                // card has no bottom action card.
                view.getBottomActionCard()?.gone()
            } else {
                view.addBottomActionCard()
                view.getBottomActionCard()?.apply {
                    setText(R.string.card_progress_log_value)
                    showChevron()
                    setCardClickListener {
                        // The date is read when the card is clicked, not when reloading, and is
                        // passed through as the date or as null.
                        view.prefilledDate?.let { prefilledDate ->
                            navigator.navigateToHabit(bodyMetricDefinition.type, prefilledDate)
                        } ?: run {
                            navigator.navigateToHabit(bodyMetricDefinition.type, null)
                        }
                    }
                }
            }

            // Time-frame labels are shown only when there is graph data.
            if (graphData.isEmpty) {
                view.hideTimeFrameLabels()
            } else {
                view.showTimeFrame(selectedTimeframe)
            }

            // Only the overview destination gets the progress title and a "show all" action that
            // opens the overview with the prefilled date.
            if (destination == ProgressCard.Destination.PROGRESS_OVERVIEW) {
                view.setTitle(view.resources.getString(R.string.progress))
                val topActionTitle = view.resources.getString(R.string.show_all)
                view.setTopAction(topActionTitle) {
                    navigator.openProgressOverview(view.prefilledDate)
                }
            }
        }
    }

    /**
     * These are the members a card view supplies to this presenter: the prefilled date for
     * navigation, the colour choice and the non-pro disabled state.
     */
    interface View {
        val prefilledDate: Timestamp?

        val usePrimaryColor: Boolean

        fun setDisabledStateBecauseOfNonPro(disabled: Boolean)
    }
}
