/*
 * Builds the divider row by inflating its layout and binds nothing, since the row shows no data
 * from its list item.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflateView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.huxsport.R

class BodyMetricsDividerDelegateAdapter : ViewTypeDelegateAdapter {
    /**
     * Each call inflates a fresh view into a new holder, which the list then recycles for later
     * divider rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = parent.inflateView(R.layout.view_holder_body_metrics_divider_item)
        .let {
            ViewHolder(it)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // nothing to bind here
    }

    /**
     * As an inner class the holder keeps a reference to the delegate that created it.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
