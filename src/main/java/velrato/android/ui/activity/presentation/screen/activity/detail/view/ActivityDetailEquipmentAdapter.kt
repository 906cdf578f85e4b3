/*
 * Binds a list of equipment entries into rows, each showing an image and a name. The diff callback
 * compares entries by technicalName, so entries sharing a technicalName count as the same row. The
 * image source is chosen from the technicalName: names starting with "unknown_key_" get a fixed
 * kettlebell drawable, and all others get a thumbnail from the injected image loader.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.ui.activity.databinding.ViewHolderActivityDetailEquipmentItemBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class ActivityDetailEquipmentAdapter @Inject constructor() : ListAdapter<ActivityDetailEquipmentItem, RecyclerView.ViewHolder>(UIExtensionsUtilsCreateItemDiffCallbackClosure<ActivityDetailEquipmentItem>({ new, old -> new.technicalName == old.technicalName }, null)) {

    inner class ViewHolder(val itemBinding: ViewHolderActivityDetailEquipmentItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    // Field-injected, so it must be set before the first bind; the constructor alone does not fill
    // it.
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The return line reads the lazy delegate at once, so inflation still happens in this
        // call, not attached to parent.
        val binding by lazy(LazyThreadSafetyMode.NONE) { ViewHolderActivityDetailEquipmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds this ViewHolder type.
        val viewHolder = holder as ViewHolder

        val item = getItem(position)
        val technicalName = item.technicalName
        val isCustomEquipment = technicalName.startsWith("unknown_key_")

        with(viewHolder.itemBinding) {
            if (isCustomEquipment) {
                // Equipment with an "unknown_key_" technical name has no image of its own.
                // Display it using a default image.
                image.setImageResource(R.drawable.ic_kettlebell)
            } else {
                // For a technicalName of "barbell", the path is "images/equipment/barbell.png".
                val path = "images/equipment/" + technicalName + ".png"
                imageLoader.loadThumb(path, ImageQualityPath.ACTIVITY_EQUIPMENT_600_600).apply {
                    // A failed load falls back to the same kettlebell image used for custom
                    // equipment.
                    setErrorResource(R.drawable.ic_kettlebell)
                    centerCrop()
                }.into(image)
            }
            label.text = item.name
        }
    }

}
