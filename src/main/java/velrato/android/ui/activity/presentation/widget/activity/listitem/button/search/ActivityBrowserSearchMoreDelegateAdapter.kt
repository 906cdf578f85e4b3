/*
 * Renders a button row in the activity browser list that asks a listener to load more search
 * results. Each holder captures the listener when it is created. Every bind re-wires the button's
 * click to call that holder's listener.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.viewBinding
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderActivityListSearchMoreItemBinding
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivitySearchMoreListener

class ActivityBrowserSearchMoreDelegateAdapter
    : ViewTypeDelegateAdapter {

    // Must be assigned before the first onCreateViewHolder call, or reading it throws
    // UninitializedPropertyAccessException. Reassigning it later does not reach holders that
    // already exist.
    lateinit var searchMoreListener: ActivityBrowserActivitySearchMoreListener

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by parent.viewBinding(ViewHolderActivityListSearchMoreItemBinding::inflate)
        return ViewHolder(binding, searchMoreListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val searchMoreViewHolder = holder as ViewHolder
        searchMoreViewHolder.binding.button.setOnClickListener { searchMoreViewHolder.listener.onLoadMoreSearchItemsClicked() }
    }

    interface Listener : ActivityBrowserActivitySearchMoreListener

    class ViewHolder(
        val binding: ViewHolderActivityListSearchMoreItemBinding,
        val listener: ActivityBrowserActivitySearchMoreListener
    ) : RecyclerView.ViewHolder(binding.root)
}
