/*
 * Delegate for activity list rows: it builds each holder through the injected builder and binds
 * activity items to it, and both steps depend on runtime casts.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderActivityListItemBinding
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityItem

class JalsaRelActivityDelegateAdapter(
    private val builder: ActivityListItemViewHolderBuilder<JalsaRelActivityItem>
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy delegate is read right away on the next line, so inflation still happens once
        // for each created holder.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderActivityListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        }

        val viewHolderBuilder = builder.createViewHolder(binding)

        // The builder's result must be a RecyclerView.ViewHolder, or this cast throws
        // ClassCastException.
        return viewHolderBuilder as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Fails with ClassCastException if the holder was created by a different delegate.
        holder as ActivityListItemViewHolder
        // The item must be a JalsaRelActivityItem, or the cast throws.
        holder.bind(item as JalsaRelActivityItem)
    }
}
