/*
 * Holds one instruction row. Its binding is set by the adapter right after construction, and
 * reading it earlier throws UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import velrato.virtuagym.client.android.databinding.ActivityInstructionItemBinding

@StabilityInferred(parameters = 0)
class ActivityInstructionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var binding: ActivityInstructionItemBinding
}
