/*
 * Delegate for the trailing add-day entry in the day strip; it creates the entry's holder and
 * wires a tap to the shared bus event.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus
import velrato.virtuagym.client.android.databinding.ViewHolderJalsaRelAddDayBinding

class JalsaRelAddDayItemDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderJalsaRelAddDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // The holder's init runs injection, so its bus and accent color exist before the first
        // bind.
        return JalsaRelAddDayItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as JalsaRelAddDayItemViewHolder
        val binding = holder.binding
        // The listener and tint are reset on every bind; the item carries no data, so it is
        // ignored.
        binding.colorBackground.setOnClickListener {
            // Unit is the payload because the event needs no value.
            holder.jalsaRelBus.publish(JalsaRelBus.addDayClicked, Unit)
        }
        val backgroundColor: ColorStateList = ColorStateList.valueOf(holder.accentColor.resolveColor())
        binding.colorBackground.backgroundTintList = backgroundColor
    }
}
