/*
 * Delegate for the SUB_HEADER view type. It inflates the sub-header layout into a
 * SubHeaderItemViewHolder and fills the header_title TextView from the item's title resource.
 */
package velrato.android.common.presentation.adapter.subheader

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflateView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.huxsport.R

class SubHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.view_holder_sub_header)
        return SubHeaderItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if this delegate is registered for some other view
        // type or item class.
        val vh = holder as SubHeaderItemViewHolder
        val subHeaderItem = item as SubHeaderItem
        // Because title is an Int, setText treats it as a string resource id, not as text.
        vh.itemView.findViewById<TextView>(R.id.header_title)!!.setText(subHeaderItem.title)
    }
}
