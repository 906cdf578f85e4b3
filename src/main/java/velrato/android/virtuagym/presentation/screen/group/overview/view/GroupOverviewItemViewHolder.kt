/*
 * Holds one group overview row. The delegate adapter's injection call fills the injected fields,
 * and binding and item are set on create and bind; reading any of them earlier throws
 * UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.virtuagym.client.android.databinding.ViewHolderGroupOverviewItemBinding
import javax.inject.Inject

class GroupOverviewItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var groupOverviewBus: GroupOverviewBus

    lateinit var binding: ViewHolderGroupOverviewItemBinding
    lateinit var item: GroupOverviewItem
}
