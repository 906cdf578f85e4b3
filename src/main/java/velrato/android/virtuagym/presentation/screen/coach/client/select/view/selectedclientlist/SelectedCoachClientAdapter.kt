/*
 * Shows the chosen coach clients as rows, each with the client's name and a centre-cropped
 * thumbnail, and reports taps on a row to a listener. Item count and binding both read the items
 * field, not the list that ListAdapter holds. Both items and listener are lateinit, so they must
 * be set before the RecyclerView asks for rows. Each ViewHolder injects its own ImageLoader when
 * it is created, and bind later fills in the name, the picture and the click handler.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.virtuagym.client.android.databinding.ViewHolderSelectCoachClientItemLayoutBinding

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

public class SelectedCoachClientAdapter (
    callback: DiffUtil.ItemCallback<CoachClientListItem>
) : ListAdapter<CoachClientListItem, RecyclerView.ViewHolder>(callback) {

    /**
     * getItemCount and onBindViewHolder index this list, so the rows shown follow its contents and
     * size.
     */
    public lateinit var items: ArrayList<CoachClientListItem>
    public lateinit var listener: OnClickListener

    /**
     * The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lazy value is read immediately on return, so inflation happens once per call.
        // Passing false leaves attaching the view to the RecyclerView.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderSelectCoachClientItemLayoutBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        }
        // The listener is captured when the holder is created, so a listener assigned later only
        // reaches holders created after that.
        return ViewHolder(binding, listener)
    }

    public interface OnClickListener {
        public fun onItemClicked(item: CoachClientListItem)
    }

    public inner class ViewHolder(
        public val itemBinding: ViewHolderSelectCoachClientItemLayoutBinding,
        public val listener: OnClickListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        @Inject
        public lateinit var imageLoader: ImageLoader

        public lateinit var item: CoachClientListItem

        /**
         * Injection goes through the item view, and it runs before any bind, so imageLoader is set
         * by the time bind uses it.
         */
        init {
            Injector.getViewComponent(itemView).injectSelectedCoachClientViewHolder(this)
        }

        public fun bind (item: CoachClientListItem) {
            this.item = item
            itemBinding.clientName.setText(item.coachClient.fullName)
            // The thumbnail is requested at the 220 by 220 profile-picture quality and
            // centre-cropped into the picture view.
            imageLoader
                .loadThumb(
                    item.coachClient.getPictureOrDefault(),
                    ImageQualityPath.PROFILE_PICTURE_THUMB_220_220
                )
                .centerCrop()
                .into(itemBinding.clientPicture)
            // The click handler is replaced on every bind, so a tap always reports the item
            // currently bound to this row.
            itemView.setOnClick { listener.onItemClicked(item) }
        }
    }
}
