/*
 * Shows the goal items as a checkable list in a RecyclerView and passes taps to a listener. The
 * diff callback treats two items as the same row when their goal ids match. The view holder
 * carries both the binding and the listener, so binding can wire each row's click back to the item
 * it shows.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.android.virtuagym.presentation.screen.onboarding.goal.model.GoalIntakeItem
import velrato.virtuagym.client.android.databinding.ViewHolderGoalIntakeBinding

@StabilityInferred(parameters = 0)
class GoalIntakeAdapter(val listener: Listener) : ListAdapter<GoalIntakeItem, RecyclerView.ViewHolder>(
    UIExtensionsUtilsCreateItemDiffCallbackClosure(
        { oldItem: GoalIntakeItem, newItem: GoalIntakeItem -> oldItem.goal.id == newItem.goal.id },
        null
    )
) {

    interface Listener {
        fun onGoalClicked(item: GoalIntakeItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates GoalIntakeViewHolder.
        val itemViewHolder = holder as GoalIntakeViewHolder
        val goalIntakeItem = getItem(position)
        itemViewHolder.binding.option.setText(goalIntakeItem.goal.name)
        // The click action captures the bound item, so a tap reports the item object itself rather
        // than its position.
        itemViewHolder.binding.option.setChecked(
            goalIntakeItem.selected,
            clickAction = {
                itemViewHolder.listener.onGoalClicked(goalIntakeItem)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lazy binding is read at once on the next line, so each call inflates one row view
        // that is not yet attached to the parent.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderGoalIntakeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return GoalIntakeViewHolder(binding, listener)
    }

    companion object

    @StabilityInferred(parameters = 0)
    class GoalIntakeViewHolder(
        val binding: ViewHolderGoalIntakeBinding,
        val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root)
}
