/*
 * Drives a body composition card. Once a card is attached, each finished sync reloads the metrics
 * through the interactor. The results are then pushed into the card's pie chart, a three-slot
 * legend, the water percentage circle and the weight text. updateData runs on the presenter's
 * coroutine scope: it refreshes the interactor first, then updateUI runs the loaders one after
 * another. attachView must be called before any update, because view is lateinit and every loader
 * writes to it.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition.card.presenter

import android.view.View
import velrato.android.common.data.CoroutineBus
import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.capitalize
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor
import velrato.android.features.progress.presentation.widget.bodycomposition.BodyCompositionChart
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.features.progress.presentation.widget.bodycomposition.card.view.BodyCompositionCard
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class BodyCompositionCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var bodyCompositionInteractor: BodyCompositionInteractor

    @Inject
    lateinit var navigator: Navigator

    lateinit var view: BodyCompositionCard

    /**
     * Holds the last pie items loaded. It starts empty until the first loadChartData.
     */
    private var chartData: List<PieChartItem> = listOf()
    interface BodyCompositionCardView {
        fun setWeightText(text: String)
        fun setWeightTextColor(colorRes: Int)
        fun getWaterTextColor(): Int?
    }

    /**
     * Start listening to events that should reload the user's body metrics.
     */
    fun attachView(bodyCompositionCard: BodyCompositionCard) {
        view = bodyCompositionCard

        // Each event on syncFinishedEvents is handed to this action's runIfMatching, and the
        // reload itself runs from onSyncFinished.
        val onReceiveEventAction = object : OnSyncFinishedAction() {
            override fun onSyncFinished() {
                updateData()
            }
        }
        // The subscription lives in the presenter's coroutineScope.
        CoroutineBus.subscribe(
            SyncBus.syncFinishedEvents,
            coroutineScope,
            onReceiveEventAction::runIfMatching
        )
    }

    /** "Show all" on the card's title opens the body composition screen. */
    fun onClickTitle() {
        navigator.openBodyMetricComposition()
    }

    /** A tap on the card opens the body composition screen too. */
    fun onClick() {
        navigator.openBodyMetricComposition()
    }

    fun updateData() {
        // The interactor's updateData must finish before updateUI, because every loader reads from
        // the interactor.
        coroutineScope.launch {
            bodyCompositionInteractor.updateData()
            updateUI()
        }
    }

    private suspend fun updateUI() {
        loadChartData()
        loadListData()
        loadBodyWater()
        loadWeightText()

        // Hide the label of the percentage circle.
        view.binding.percentageCircle.binding.title.visibility = View.GONE
        // When the card reports a water text colour, the weight text takes that colour. On null,
        // the weight text colour is left as it is.
        view.getWaterTextColor()?.let { view.setWeightTextColor(it) }
    }

    private suspend fun loadBodyWater() {
        // Any failure while fetching or animating the water value is caught. This lets updateUI
        // still reach loadWeightText, unlike failures in the other loaders.
        try {
            val bodyWaterPercentage = bodyCompositionInteractor.getLatestBodyWaterPercentage()
            view.animateWaterPercentage(bodyWaterPercentage)
        } catch (e: Throwable) {
        }
    }

    private suspend fun loadChartData() {
        chartData = bodyCompositionInteractor.getPieChartItemsForBodyMetrics()
        BodyCompositionChart.setChartData(view.binding.chart, chartData, false)
    }

    private suspend fun loadListData() {
        val items = bodyCompositionInteractor.getListItemsForBodyMetrics().toMutableList()
        // Tissue is removed before indexing, so slot numbers count only the metrics that are
        // shown. For example, [tissue, fat, muscle, bone] becomes [fat, muscle, bone], filling
        // slots 0 to 2.
        val iterator = items.listIterator()

        // Tissue is not shown in the legend.
        while (iterator.hasNext()) {
            if (iterator.next().bodyMetricType == "tissue") {
                iterator.remove()
            }
        }

        // Only indexes 0 to 2 fill slots. Because forEachIndexed is inline, the return leaves
        // loadListData entirely. With fewer than three items, the later slots keep whatever they
        // showed before.
        items.forEachIndexed { i, item ->
            if (i >= 3) return
            // Unknown metric types get an empty title but still show their value and colour.
            val metricTitle = when (item.bodyMetricType) {
                "fat" -> view.resources.getString(R.string.body_composition_card_fat)
                "muscle_perc" -> view.resources.getString(R.string.body_composition_card_muscle)
                "bonemass_percent" -> view.resources.getString(R.string.body_composition_card_bone)
                "bodywater" -> view.resources.getString(R.string.water).capitalize()
                else -> ""
            }
            val metricValueString = item.valueText
            val metricColor = item.color

            when (i) {
                0 -> {
                    view.binding.firstLegendColor.setFillColor(metricColor)
                    view.binding.firstLegendValue.text = metricValueString
                    view.binding.firstLegendTitle.text = metricTitle
                }
                1 -> {
                    view.binding.secondLegendColor.setFillColor(metricColor)
                    view.binding.secondLegendValue.text = metricValueString
                    view.binding.secondLegendTitle.text = metricTitle
                }
                2 -> {
                    view.binding.thirdLegendColor.setFillColor(metricColor)
                    view.binding.thirdLegendValue.text = metricValueString
                    view.binding.thirdLegendTitle.text = metricTitle
                }
            }
        }
    }

    private suspend fun loadWeightText() {
        // The weight text is set last, just before updateUI hides the circle title and applies the
        // colour.
        view.setWeightText(bodyCompositionInteractor.getWeightText())
    }
}
