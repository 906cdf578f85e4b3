/*
 * Shows the items list as rows, creating a WorkoutHistoryItemViewHolder for each and binding it
 * with the item at that position and the shared delete listener.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutHistoryItemBinding

import javax.inject.Inject

class WorkoutHistoryAdapter
@Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Must be set before the first bind; onBindViewHolder forces it non-null and throws if it is
    // still null.
    var listener: DeleteItemListener? = null
    // Assigning a new list does not notify the adapter by itself, so the caller must trigger a
    // refresh.
    var items: List<WorkoutHistoryItem> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as WorkoutHistoryItemViewHolder).bind(items[position], listener!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder = ViewHolderWorkoutHistoryItemBinding.inflate(layoutInflater, parent)
        return WorkoutHistoryItemViewHolder(holder)
    }
}
