/*
 * Binds one body-metric row for a RecyclerView's progress detail list: it shows the entry's date
 * and formatted value, plus a selection checkbox for deletion. The delegate creates each
 * ViewHolder from an inflated binding and casts the generic holder and ListItem before binding.
 * Each ViewHolder gets its formatters injected when it is built. It forwards every checkbox
 * change, including those from tapping the row, to the Listener along with the bound item.
 */
package velrato.android.features.progress.presentation.screen.detail.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import velrato.androd.features.progress.databinding.ViewHolderProgressDetailListItemBinding
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ProgressDetailListItemDelegateAdapter(val listItemListener: Listener) : ViewTypeDelegateAdapter {

    interface Listener {
        fun onItemCheckedChanged(item: ProgressDetailListItem, isChecked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Because the ViewHolder constructor reads binding.root, this lazy value is inflated at
        // once, so it is never actually deferred.
        val binding: ViewHolderProgressDetailListItemBinding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderProgressDetailListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).bind(item as ProgressDetailListItem)
    }

    inner class ViewHolder(val binding: ViewHolderProgressDetailListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @Inject
        lateinit var dateFormatter: DateFormatter

        @Inject
        lateinit var bodyMetricValueUnitFormatter: BodyMetricValueUnitFormatter

        init {
            // Injection runs in init, so both lateinit formatters are set before bind first reads
            // them.
            InjectorProgress.getViewComponent(itemView).injectProgressDetailListItemViewHolder(this)
        }

        fun bind(item: ProgressDetailListItem) {
            // region Date
            val dateString = when {
                // Today is checked before yesterday, and any older timestamp falls through to the
                // localized month-and-day format.
                item.bodyMetric.timestamp.isToday() -> {
                    itemView.resources.getString(R.string.today)
                }
                item.bodyMetric.timestamp.isYesterday() -> {
                    itemView.resources.getString(R.string.yesterday)
                }
                else -> dateFormatter.formatLocalized(item.bodyMetric.timestamp, DateFormatter.DateFormat._JANUARY_1, true)
            }

            binding.date.text = dateString
            // endregion

            // region Value
            val formattedValue = bodyMetricValueUnitFormatter.formatValue(item.bodyMetric, item.definition)
            binding.value.text = formattedValue
            // endregion

            // region Deletion checkbox
            // This is necessary to avoid triggering onCheckedChangeListeners
            binding.checkbox.setOnCheckedChangeListener(null)
            // While the listener is null, setting the recycled checkbox to this item's state
            // reports nothing to listItemListener.
            binding.checkbox.isChecked = item.selected
            // The lambda captures the current item, and every bind replaces it, so a recycled view
            // always reports the item it now shows.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                listItemListener.onItemCheckedChanged(item, isChecked)
            }

            // When the checkbox is hidden the row is also made non-clickable below, so the row tap
            // cannot toggle an invisible checkbox.
            binding.checkbox.isVisible = item.isDeletable
            // endregion

            // region Clicking
            itemView.setOnClickListener { binding.checkbox.toggle() }
            itemView.isClickable = item.isDeletable // Disable clicking on the item if deleting isn't allowed.
            // endregion
        }
    }
}
