/*
 * Binds FilterEquipmentItem rows to RecyclerView item views, with each holder receiving its
 * colour, image loader and dimension converter by injection. The key picks the image: the
 * without_equipment key shows a placeholder, keys containing unknown_key_ show the bundled
 * kettlebell icon, and any other key loads a thumbnail from a path built from it. A selected row
 * gets a 2 dp primary-colour stroke and the black typeface, and other rows get a 1 dp grey stroke
 * and the regular typeface. Row clicks go to the Listener together with the holder.
 */
package velrato.android.common.presentation.screen.selmero.view

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.common.databinding.ViewHolderEquipmentListItemBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class FilterEquipmentAdapter(
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Item IDs come from key hashes, so each key in items should be unique for stable IDs to
     * identify rows correctly.
     */
    init {
        setHasStableIds(true)
    }

    interface Listener {
        /**
         * The default body is empty, so an implementer that does not override it ignores clicks.
         */
        fun onFilterOptionClicked(viewHolder: ViewHolder) {}
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, so RecyclerView shows changes
     * only after a notify call.
     */
    var items = ArrayList<FilterEquipmentItem>()

    inner class ViewHolder(
        val binding: ViewHolderEquipmentListItemBinding,
        val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {
        // Injection runs at construction, before any bind, so the lateinit dependencies below are
        // ready when onBindViewHolder uses them.
        init {
            // Inject dependencies.
            CommonInjector.getViewComponent(itemView).injectFilterEquipmentViewHolder(this)
        }

        @Inject
        lateinit var primaryColor: PrimaryColor

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var dimensionConverter: DimensionConverter

        // onBindViewHolder assigns item before applyStrokeStyle reads it; a read before the first
        // bind throws.
        lateinit var item: FilterEquipmentItem

        // Builds a fresh drawable on each call, so no styling carries over from a recycled row.
        // The without_equipment row gets no fill, and every other row is filled white. Zero dash
        // width and gap make the stroke a solid line.
        fun applyStrokeStyle(dpWidth: Float, color: Int) {
            val shape = GradientDrawable()
            val strokeWidth = dimensionConverter.dpToPixels(dpWidth)
            if (item.key != "without_equipment") {
                shape.setColor(Color.White.toArgb())
            }

            shape.setStroke(strokeWidth, color, 0f, 0f)
            shape.cornerRadius =
                itemView.resources.getDimension(R.dimen.items_corner_radius)

            binding.strokeView.background = shape
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ViewHolderEquipmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    /**
     * Two keys with equal hashCode values give equal IDs.
     */
    override fun getItemId(position: Int) = items[position].key.hashCode().toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        holder as ViewHolder
        val item = items[position]
        holder.item = item

        with(holder.binding) {
            equipmentName.text = item.name
            // No Equipment is a distinct option that shows a placeholder instead of an equipment image.
            val isWithoutEquipmentKey = item.key == "without_equipment"

            // Setup imagery.
            if (isWithoutEquipmentKey) {
                noContentImage.setVisible()
                equipmentThumbnail.setGone()
            } else {
                noContentImage.setGone()
                equipmentThumbnail.setVisible()

                val fallBackImage = R.drawable.ic_kettlebell

                // contains matches unknown_key_ anywhere in the key, not only at its start.
                if (item.key.contains("unknown_key_")) {
                    equipmentThumbnail.setImageResource(fallBackImage)
                } else {
                    // For example, the key dumbbell gives the path images/equipment/dumbbell.png.
                    val equipmentImageUrlApi = "images/equipment/${item.key}.png"

                    val builder = holder.imageLoader.loadThumb(
                        equipmentImageUrlApi,
                        ImageQualityPath.ACTIVITY_EQUIPMENT_600_600
                    )
                    // A failed load falls back to the same kettlebell icon used for unknown keys.
                    builder.setErrorResource(fallBackImage)
                    builder.centerCrop()
                    builder.into(equipmentThumbnail)
                }
            }

            // Both branches set the stroke, colour and typeface, so a recycled view never keeps
            // the previous row's selected styling.
            if (holder.item.isSelected) {
                val primaryColor = holder.primaryColor.resolveColor()
                holder.applyStrokeStyle(2f, primaryColor)
                equipmentName.setTextColor(primaryColor)
                val typeface =
                    ResourcesCompat.getFont(holder.itemView.context, R.font.sofia_pro_black)
                equipmentName.typeface = typeface
            } else {
                val secondaryGrey = ContextCompat.getColor(holder.itemView.context, R.color.secondary_grey)
                holder.applyStrokeStyle(1f, secondaryGrey)
                equipmentName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.fg_text_primary))
                val typeface =
                    ResourcesCompat.getFont(holder.itemView.context, R.font.sofia_pro_regular)
                equipmentName.typeface = typeface
            }
        }

        // A new click listener replaces the old one on every bind. It passes the holder, so the
        // receiver can read the holder's current item.
        holder.itemView.setOnClickListener {
            holder.listener.onFilterOptionClicked(holder)
        }
    }
}
