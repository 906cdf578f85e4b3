/*
 * Binds the graph row of the progress detail list. Each view holder injects its formatters,
 * colours the chart, and wires taps on chart points to a call-out that shows the tapped metric's
 * date and value. onBindViewHolder sets the axis formatter for duration metrics and draws the day
 * entries. It also shows the current value and the change between the first and last plotted
 * metrics. The holder keeps the tapped metric across rebinds and finds it again by day in the new
 * data. Edit and delete on the call-out go through the listener's activity presenter.
 */
package velrato.android.features.progress.presentation.screen.detail.view.list

import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.YAxis
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.graph.ChartYAxisDurationFormatter
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter
import velrato.android.features.progress.presentation.screen.detail.model.graph.DeltaValueFormatter
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity
import velrato.android.features.progress.presentation.screen.detail.view.graph.CallOut
import velrato.android.features.progress.presentation.screen.detail.view.graph.GraphListener
import velrato.android.logging.Logger
import velrato.androd.features.progress.databinding.ViewHolderProgressDetailGraphItemBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class ProgressDetailGraphItemDelegateAdapter(
    private val listener: Listener
) : ViewTypeDelegateAdapter {

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches item views itself,
     * then binds the generated view binding to the new view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = lazy(LazyThreadSafetyMode.NONE) {
            inflater.inflate(
                R.layout.view_holder_progress_detail_graph_item,
                parent,
                false,
            ).let {
                ViewHolderProgressDetailGraphItemBinding.bind(it)
            }
        }
        // The lazy value is read at once, so inflation happens on every holder creation.
        return ViewHolder(binding.value)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // These casts throw ClassCastException if this delegate is registered for another view
        // type or item class.
        holder as ViewHolder
        item as ProgressDetailGraphItem

        // Stored first because bindMetric and the tap handler read item.definition and
        // item.bodyMetrics.
        holder.item = item

        val definition = item.definition

        // Only duration metrics get a custom right-axis label formatter. Setting it to null for
        // other metrics stops a recycled holder from keeping the duration formatter.
        if (definition.unitType == BodyMetricDefinition.UnitType.DURATION) {
            holder.binding.graph.axisRight.valueFormatter =
                holder.chartYAxisDurationFormatter
        } else {
            holder.binding.graph.axisRight.valueFormatter = null
        }

        holder.binding.graph.showEntries(item.graphDayEntries, item.timeFrame)

        val callOutView = holder.binding.callOut
        // Only the call-out's action buttons depend on the item; the call-out itself stays hidden
        // until a point is tapped.
        if (item.showCallOut) {
            callOutView.binding.actionButtons.visibility = View.VISIBLE
        } else {
            callOutView.binding.actionButtons.visibility = View.GONE
        }

        // A selection survives a rebind. If the refreshed list still has an entry on the selected
        // metric's day, the call-out shows that entry's values. Otherwise the selection is cleared
        // and the call-out is hidden.
        val selectedMetric = holder.selectedMetric
        if (selectedMetric != null) {
            val newSelectedMetric = item.bodyMetrics.firstOrNull {
                it.timestamp.isSameDay(selectedMetric.timestamp)
            }
            holder.selectedMetric = newSelectedMetric
            if (newSelectedMetric != null) {
                holder.bindMetric(newSelectedMetric)
            } else {
                callOutView.invisible()
            }
        }
        // Without a current metric the value shows a dash.
        val currentMetric = item.currentMetric
        val lastValue =
            if (currentMetric != null) {
                holder.valueUnitFormatter.formatValue(currentMetric, definition)
            } else {
                "-"
            }
        holder.binding.currentValue.text = lastValue

        // Show the delta since the start of the graph.
        val delta = if (item.bodyMetrics.size >= 2) {
            val first = item.bodyMetrics.first()
            val last = item.bodyMetrics.last()
            holder.bodyMetricUnitSystemConverter.convertValue(last, definition) -
                holder.bodyMetricUnitSystemConverter.convertValue(first, definition)
        } else {
            null
        }

        // With no delta the text is empty; otherwise the time frame's "since" phrase is appended
        // after a space.
        var deltaResult = (delta?.let {
            holder.deltaValueFormatter.formatDelta(
                delta,
                definition,
            )
        }).orEmpty()

        if (delta != null) {
            deltaResult += " ${item.timeFrame.sinceTimeAgo}"
        }

        holder.binding.delta.text = deltaResult
    }

    /** The screen that the graph rows act on. */
    interface Listener {
        /**
         * The activity's presenter receives the call-out's edit and delete actions.
         */
        val activity: ProgressTrackerDetailActivity
    }

    /**
     * Inner, so the call-out callbacks can reach the adapter's listener.
     */
    inner class ViewHolder(val binding: ViewHolderProgressDetailGraphItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        @Inject
        lateinit var chartYAxisDurationFormatter: ChartYAxisDurationFormatter

        @Inject
        lateinit var valueUnitFormatter: BodyMetricValueUnitFormatter

        @Inject
        lateinit var deltaValueFormatter: DeltaValueFormatter

        @Inject
        lateinit var dateFormatter: DateFormatter

        @Inject
        lateinit var accentColor: AccentColor

        @Inject
        lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

        /**
         * Set on every bind; bindMetric and the tap handler read it, so they need a bind first.
         */
        lateinit var item: ProgressDetailGraphItem

        /**
         * The metric whose call-out is open, or null if none. It stays with the holder through
         * recycling and is matched again by day on the next bind.
         */
        var selectedMetric: BodyMetric? = null

        /**
         * Injection must run first, because the lateinit accent colour and formatters are used
         * right after it.
         */
        init {
            InjectorProgress.getViewComponent(itemView)
                .injectProgressDetailGraphItemViewHolder(this)
            val fillColor = accentColor.resolveColor()
            val lineColor = accentColor.resolveColor()
            val pointColor = accentColor.resolveColor()
            binding.graph.setLineColor(lineColor)
            binding.graph.setFillColor(fillColor)
            binding.graph.setPointColor(pointColor)
            binding.graph.setListener(object : GraphListener {
                override fun onSingleTap(e: MotionEvent?) {
                    if (e == null) return
                    val x = e.x
                    // The tapped entry's index in the chart data set is used as an index into
                    // item.bodyMetrics, so the two must line up one to one.
                    val entry = binding.graph.dataSet.getEntryForX(x)
                    val index = binding.graph.dataSet.getEntryIndex(entry)
                    // The entry's pixel position against the right axis is where the call-out is
                    // placed.
                    val position = binding.graph
                        .getPosition(entry, YAxis.AxisDependency.RIGHT)
                    val positionPoint = PointF(position.x, position.y)

                    // Any failure here, such as an index outside bodyMetrics, is logged, and the
                    // call-out is left as it was.
                    try {
                        val selectedMetric = item.bodyMetrics[index]
                        this@ViewHolder.selectedMetric = selectedMetric
                        bindMetric(selectedMetric)

                        with(binding.callOut) {
                            positionAt(positionPoint.x, positionPoint.y)
                            visible()
                        }
                    } catch (e: Exception) {
                        Logger.logException(Exception("Error in chart entry tapped: $e"))
                    }
                }

                // Panning or zooming hides the call-out, since its pixel position no longer
                // matches the point.
                override fun onTranslate() = binding.callOut.invisible()
                override fun onScale() = binding.callOut.invisible()
            })

            binding.callOut.setListener(object : CallOut.Listener {
                override fun onEdit() {
                    // Edit and delete do nothing without a selected metric; delete passes a
                    // one-element list to the view's delete dialog.
                    selectedMetric?.let {
                        listener.activity.presenter.onBodyMetricClicked(it)
                    }
                }

                override fun onDelete() {
                    selectedMetric?.let {
                        val presenter = listener.activity.presenter
                        val bodyMetrics = arrayListOf(it)
                        presenter.view.showDeleteBodyMetricsDialog(bodyMetrics)
                    }
                }
            })

            // The call-out starts hidden until a point is tapped.
            binding.callOut.invisible()
        }

        /**
         * Fills the call-out with the metric's localized date as primary text and its formatted
         * value as secondary text. It reads item.definition, so item must already be set.
         */
        fun bindMetric(m: BodyMetric) {
            val dateFormatted =
                dateFormatter.formatLocalized(m.timestamp, DateFormatter.DateFormat._1_JAN_1970, false)
            val valueFormatted = valueUnitFormatter.formatValue(m, item.definition)
            binding.callOut.setPrimaryValue(dateFormatted)
            binding.callOut.setSecondaryValue(valueFormatted)
        }
    }
}
