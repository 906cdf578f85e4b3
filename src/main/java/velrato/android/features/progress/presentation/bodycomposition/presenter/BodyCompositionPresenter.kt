/*
 * Loads body composition data through the interactor and pushes it into the fragment: pie chart
 * slices, the body water circle, list rows and the weight text. bindView must run before anything
 * else, because every UI step reads the lateinit view. It also subscribes once to sync-finished
 * events, so each matching finished sync calls updateData. updateData refreshes the interactor and
 * then rebuilds the UI in a fixed order, logging any failure. pieChartItems and selectedPieIndex
 * are kept so the callout can be redrawn for the selected slice.
 */
package velrato.android.features.progress.presentation.bodycomposition.presenter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.SyncOptions
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionInteractor
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.logging.Logger
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class BodyCompositionPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var bodyCompositionInteractor: BodyCompositionInteractor

    @Inject
    lateinit var timeFrameSelector: TimeFrameSelector

    lateinit var view: BodyCompositionFragment
    var pieChartItems: List<PieChartItem> = ArrayList()
    /**
     * Null means no slice is selected; otherwise it indexes pieChartItems and must stay within
     * that list's range.
     */
    var selectedPieIndex: Int? = null
    /**
     * Stops a second bindView, for example after the fragment is recreated, from adding another
     * subscription; the single action updates whichever view was bound last.
     */
    private var isSyncSubscribed = false

    fun bindView(view: BodyCompositionFragment) {
        this.view = view
        val action = object : OnSyncFinishedAction() {
            override fun onSyncFinished() {
                updateData()
            }
        }
        if (!isSyncSubscribed) {
            isSyncSubscribed = true
            // Each sync-finished event's options go to runIfMatching, which decides whether
            // updateData runs.
            syncBus.subscribe(SyncBus.syncFinishedEvents, coroutineScope) { syncOptions: SyncOptions -> action.runIfMatching(syncOptions) }
        }
    }

    fun updateData() {
        coroutineScope.launch {
            try {
                bodyCompositionInteractor.updateData()
            } catch (t: Throwable) {
                Logger.recordException(t)
                // A failed refresh leaves the UI untouched; failures in either stage are only
                // logged and never rethrown.
                return@launch
            }
            try {
                updateUI()
            } catch (t: Throwable) {
                Logger.recordException(t)
            }
        }
    }

    private suspend fun updateUI() {
        // Chart data loads before updatePieChartLabels so the callout reads the freshly loaded
        // items.
        loadChartData()
        loadBodyWater()
        loadListData()
        setWeightText()

        // If the new list is shorter than the kept index, the lookup throws and the error is
        // logged in updateData.
        if (selectedPieIndex != null) {
            updatePieChartLabels()
        }

        view.binding.water.setTextColor(view.textColorResId)
    }

    private suspend fun loadChartData() {
        pieChartItems = bodyCompositionInteractor.getPieChartItemsForBodyMetrics()
        view.loadChartData(pieChartItems)
    }

    private suspend fun loadListData() {
        val listItems = bodyCompositionInteractor.getListItemsForBodyMetrics()
        view.loadListData(listItems)
    }

    fun updatePieChartLabels() {
        val pieChartItem = pieChartItems[selectedPieIndex!!]
        val label = pieChartItem.label
        // The value is rounded to one decimal and the percent sign is passed as an argument, so
        // 23.456 becomes "23.5 %".
        val value = String.format(Locale.getDefault(), "%.01f %s", pieChartItem.value, "%")
        view.binding.callout.setPrimaryValue(value)
        view.binding.callout.setSecondaryValue(label)
    }

    private suspend fun setWeightText() {
        view.setWeightText(bodyCompositionInteractor.getWeightText())
    }

    private suspend fun loadBodyWater() {
        // The outer catch covers fetching the percentage; the inner one covers the view work.
        try {
            val waterPercentage = bodyCompositionInteractor.getLatestBodyWaterPercentage().toFloat()
            try {
                // The water circle is 10 smaller than the chart, so a 300.7 diameter truncates to
                // 300 and gives 290.
                view.binding.water.setDiameter(view.binding.bodyCompositionChart.diameter.toInt() - 10)
                // At zero or below, the title is hidden but the circle is still animated with that
                // value.
                if (waterPercentage > 0) {
                    view.showWaterPercentage(waterPercentage)
                } else {
                    view.binding.water.binding.title.visibility = View.GONE
                }
                view.animateWaterCircle(waterPercentage)
            } catch (t: Throwable) {
                Logger.recordException(t)
            }
        } catch (t: Throwable) {
            Logger.recordException(t)
        }
    }

    /** A tap on the water circle opens the body water history. */
    fun onWaterPercentageClicked() {
        view.openDetailScreen("bodywater")
    }

    /**
     * The action button leads to the scale's settings, where a new measurement is taken; the
     * highlighted slice is handed back so it can be shown again afterwards.
     */
    fun onInvokeNECFileUpload(): Int? {
        view.openSymeTra()
        // Returns the current selection, which may be null.
        return selectedPieIndex
    }

    fun highlightBodyMetric(metricType: String) {
        // Selects the metric only if a definition with that type exists; null definitions are
        // skipped by the safe call.
        bodyCompositionInteractor.definitions.firstOrNull { it?.type == metricType }?.let {
            view.selectMetric(metricType)
        }
    }

    interface BodyCompositionView {
        fun showLoading()
        fun hideLoading()
        fun setWeightText(text: String)
        fun selectMetric(metricType: String)
    }
}
