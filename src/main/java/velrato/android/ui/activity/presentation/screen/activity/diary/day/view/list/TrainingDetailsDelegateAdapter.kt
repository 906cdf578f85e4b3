/*
 * Supplies training-detail rows to a delegate-based list adapter. Creating a row inflates its
 * layout and hands the binding to the injected builder. Binding a row casts the holder and item to
 * their concrete types, so any other holder or item type throws ClassCastException.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderTrainingDetailsActivityListItemBinding
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import kotlin.LazyThreadSafetyMode

class TrainingDetailsDelegateAdapter(
    private val viewHolderBuilder: TrainingDetailsActivityItemViewHolderBuilder
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy delegate inflates on first read, which is the builder call below; inflating
        // with attachToParent false leaves adding the row to RecyclerView.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderTrainingDetailsActivityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return viewHolderBuilder.createViewHolder(binding) as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as TrainingDetailsActivityItemViewHolder).bind(item as ActivityDiaryDayItem)
    }
}
