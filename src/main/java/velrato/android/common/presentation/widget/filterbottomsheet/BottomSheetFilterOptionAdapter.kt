/*
 * Binds filter options into bottom-sheet rows for a RecyclerView, and DiffUtil matches items by
 * uniqueId. The caller sets listener and selectionType before the first row is created. Each
 * ViewHolder keeps the values it was created with, and binding reads them from the holder. Each
 * bind shows a thumbnail only when the item has an image id, sets the title, and shows a radio
 * button, checkbox or check mark for the selection mode. User changes are reported through
 * onItemToggled.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.common.databinding.ViewHolderBottomSheetFilterOptionBinding

import javax.inject.Inject

class BottomSheetFilterOptionAdapter @Inject constructor() :
    ListAdapter<BottomSheetFilterOptionItem, RecyclerView.ViewHolder>(ItemDiff) {

    /**
     * Items are the same when their unique ids match; contents are the same when every bound
     * field matches, so matched items report changes in selection, name or image.
     */
    private object ItemDiff : DiffUtil.ItemCallback<BottomSheetFilterOptionItem>() {
        override fun areItemsTheSame(oldItem: BottomSheetFilterOptionItem, newItem: BottomSheetFilterOptionItem) =
            oldItem.uniqueId == newItem.uniqueId

        override fun areContentsTheSame(oldItem: BottomSheetFilterOptionItem, newItem: BottomSheetFilterOptionItem) =
            oldItem.uniqueId == newItem.uniqueId &&
                oldItem.selected == newItem.selected &&
                oldItem.name == newItem.name &&
                oldItem.imageId == newItem.imageId &&
                oldItem.imageFallbackResId == newItem.imageFallbackResId
    }

    /**
     * SINGLE shows a radio button and MULTIPLE a checkbox. SINGLE_WITHOUT_BUTTON shows only a
     * check mark on selected rows, and a row tap always reports selected = true.
     */
    enum class SelectionType() {
        SINGLE,
        SINGLE_WITHOUT_BUTTON,
        MULTIPLE,
    }

    /**
     * onCreateViewHolder reads this, so it must be assigned first or the lateinit access throws.
     */
    lateinit var listener: ViewHolder.Listener

    lateinit var selectionType: SelectionType

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderBottomSheetFilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders capture the loader, mode and listener here. Inside onBindViewHolder these names
        // resolve to the holder's copies, so later reassigning the adapter's fields affects only
        // holders created afterwards.
        return ViewHolder(binding, imageLoader, selectionType, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewHolder) {
            // The click and checked-change lambdas below capture this item, and each bind replaces
            // them, so a recycled row reports the item it currently shows.
            val filterOptionItem = getItem(position)
            with(itemBinding) {

                // A row click checks the radio button or flips the checkbox (whose listeners report
                // the change); without a control the item is reported as selected at once.
                root.setOnClick {
                    when (selectionType) {
                        SelectionType.SINGLE -> radioButton.isChecked = true
                        SelectionType.MULTIPLE -> checkbox.isChecked = !checkbox.isChecked
                        SelectionType.SINGLE_WITHOUT_BUTTON -> listener.onItemToggled(filterOptionItem, true)
                    }
                }

                val imageId = filterOptionItem.imageId
                if (imageId != null) {
                    image.setVisible()
                    // The fallback resource is set as the error image only when the item supplies
                    // one.
                    imageLoader.loadThumb(imageId, ImageQualityPath.COACH_HOME_THUMB_220_220).apply {
                        filterOptionItem.imageFallbackResId?.let { fallbackRes -> setErrorResource(fallbackRes) }
                        centerCrop()
                        into(image)
                    }
                } else {
                    image.setGone()
                }

                title.text = filterOptionItem.name

                when (selectionType) {
                    SelectionType.SINGLE -> {
                        checkbox.setGone()
                        radioButton.setVisible()

                        // Detaching first keeps restoring the bound state from firing a toggle.
                        // For example, a recycled row still holding item A's listener and checked
                        // state, rebound to unselected item B, would otherwise report A as
                        // deselected.
                        radioButton.setOnCheckedChangeListener(null)
                        radioButton.isChecked = filterOptionItem.selected
                        radioButton.setOnCheckedChangeListener { _, isChecked -> listener.onItemToggled(filterOptionItem, isChecked) }
                    }
                    SelectionType.SINGLE_WITHOUT_BUTTON -> {
                        checkbox.setGone()
                        radioButton.setGone()

                        // Selection shows only as the check mark, and a tap in this mode can
                        // select but never deselect.
                        if (filterOptionItem.selected) { checkMark.setVisible() } else { checkMark.setGone() }
                    }
                    SelectionType.MULTIPLE -> {
                        radioButton.setGone()
                        checkbox.setVisible()

                        checkbox.setOnCheckedChangeListener(null)
                        checkbox.isChecked = filterOptionItem.selected
                        checkbox.setOnCheckedChangeListener { _, isChecked -> listener.onItemToggled(filterOptionItem, isChecked) }
                    }
                }
            }
        }
    }

    /**
     * Carries the row binding plus the loader, mode and listener copied from the adapter when the
     * holder is created.
     */
    class ViewHolder(
        val itemBinding: ViewHolderBottomSheetFilterOptionBinding, val imageLoader: ImageLoader,
        val selectionType: SelectionType,
        val listener: Listener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        interface Listener {
            fun onItemToggled(item: BottomSheetFilterOptionItem, selected: Boolean)
        }

        companion object {
            const val viewType = 0
        }

    }
}
