/*
 * Shows numbered instruction rows in a RecyclerView. It extends ListAdapter with an equality-based
 * diff callback, but the item count and bindings both read the adapter's own items list. Callers
 * must therefore assign items and then notify the adapter themselves. Each holder gets its
 * inflated binding right after construction, and the bind step fills the number badge and the
 * description.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.virtuagym.client.android.databinding.ActivityInstructionItemBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActivityInstructionAdapter @Inject constructor() :
    ListAdapter<ActivityInstruction, ActivityInstructionItemViewHolder>(
        UIExtensionsUtilsCreateItemDiffCallbackClosure(
            { oldItem: ActivityInstruction, newItem: ActivityInstruction -> oldItem == newItem },
            null
        )
    ) {

    // Assigning a new list does not refresh the view; a notify call has to follow.
    var items: List<ActivityInstruction> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityInstructionItemViewHolder {
        // The lazy value is read at once, so inflation happens here. attachToRoot is false because
        // RecyclerView attaches the row itself.
        val binding = lazy(LazyThreadSafetyMode.NONE) {
            ActivityInstructionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.value
        // The binding is stored on the holder's lateinit field before the holder is returned, so
        // onBindViewHolder can read it.
        return ActivityInstructionItemViewHolder(binding.root).apply{ this.binding = binding }
    }

    // The count comes from items, not from any list submitted to ListAdapter.
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ActivityInstructionItemViewHolder, position: Int) {
        val activityInstruction = items[position]
        // Positions are zero-based but the badge is one-based, so position 0 shows "1" and
        // position 4 shows "5".
        val number = position + 1
        holder.binding.circledCharacter.setCharacter(number.toString())
        holder.binding.textView.text = activityInstruction.description
    }
}
