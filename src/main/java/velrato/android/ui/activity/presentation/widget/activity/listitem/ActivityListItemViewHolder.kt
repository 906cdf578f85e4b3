/*
 * Binds one activity row, filling in the thumbnail, pro marker, note icon, equipment, title and
 * subtitle, plus an optional selection checkbox. Options are copied from the builder at
 * construction, and the image loader is injected in init before any bind. currentItem holds the
 * last bound item. The click and checkbox listeners read it when they fire, so a recycled holder
 * reports its latest item. updateSelection redraws only the checkbox area from currentItem.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.graphics.Rect
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.widget.RelativeLayout
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.features.ui.activity.databinding.ViewHolderActivityListItemBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanMoveActivityItemViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivityListItemViewHolder(
    val binding: ViewHolderActivityListItemBinding,
    builder: ActivityListItemViewHolderBuilder<ActivityListItem>
) : CanMoveActivityItemViewHolder(binding.root), ActivityListItemViewHolderBuilder.IActivityListItemViewHolder,
    SelectableViewHolder {

    private val checkable: Boolean = builder.checkable
    private val cardElevated: Boolean = builder.cardElevated
    val onItemClickedListener: ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityListItem>? = builder.itemClickListener
    val baseActivity: BaseActivity? = builder.activity

    var currentItem: ActivityListItem? = null

    @Inject
    lateinit var imageLoader: ImageLoader

    init {
        InjectorActivityUI.viewComponent(itemView).injectActivityListItemViewHolder(this)
    }

    override fun updateSelection() {
        updateSelectionLayout(currentItem)
    }

    override fun bind(item: ActivityListItem) {
        // Only do a "full" update when the currentItem changes, otherwise only do a partial update.
        val current = currentItem
        // The thumbnail is reloaded only on the first bind or when the activity id changes.
        // Rebinding the same activity, for example after a selection change, keeps the loaded
        // image.
        if (current == null || item.activityId != current.activityId) {
            imageLoader.loadThumb(
                item.name,
                ImageQualityPath.ACTIVITY_THUMB_180_180
            )
                .setErrorResource(R.drawable.ic_activity_default)
                .into(binding.thumbnail)
        }
        currentItem = item

        binding.pro.visibility = if (item.selectable) View.VISIBLE else View.GONE

        // only display the note icon if this workout has a personal or workout note
        binding.note.visibility = View.VISIBLE.takeIf { item.activity?.workoutNote?.isNullOrEmpty() == false || item.activity?.personalNote?.isNullOrEmpty() == false } ?: View.GONE

        val equipment = item.subtitle

        // TextUtils.isEmpty treats both null and an empty string as empty, so either hides the
        // equipment view.
        if (TextUtils.isEmpty(equipment)) {
            binding.equipment.visibility = View.GONE
        } else {
            binding.equipment.visibility = View.VISIBLE
            binding.equipment.text = equipment
        }

        binding.title.text = item.title

        val subtitle = item.description ?: ""
        binding.subtitle.text = subtitle

        updateSelectionLayout(item)

        // Flattening happens only when the card is not elevated. An elevated card keeps the values
        // from the layout.
        if (!cardElevated) {
            binding.cardView.translationY = 0F
            binding.cardView.radius = 0F
            binding.cardView.elevation = 0F
        }

        itemView.setOnClickListener {
            val clickedItem = currentItem ?: return@setOnClickListener
            onItemClickedListener?.onItemClicked(clickedItem)
        }
    }

    private fun updateSelectionLayout(workout: ActivityListItem?) {
        if (checkable) {
            val parent = binding.checkbox.parent as View
            // Posted so the hit rect is read after layout, once the checkbox has real bounds.
            parent.post {
                // Let the parent forward touches on the checkbox area to the checkbox.
                val checkboxBounds = Rect()
                binding.checkbox.getHitRect(checkboxBounds)
                parent.touchDelegate = TouchDelegate(checkboxBounds, binding.checkbox)
            }

            binding.checkbox.visibility = View.VISIBLE
            // The listener is removed before isChecked is set, so the state change made in code
            // does not fire onCheckedChanged.
            binding.checkbox.setOnCheckedChangeListener(null)
            // When checkable, this needs a bound item, so updateSelection must follow bind.
            binding.checkbox.isChecked = workout!!.selected
            binding.checkbox.setOnCheckedChangeListener { _, _ ->
                val item = currentItem
                @Suppress("UNCHECKED_CAST")
                val onCheckBoxChangedListener =
                    baseActivity as? ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<ActivityListItem>

                if (onCheckBoxChangedListener != null && item != null) {
                    // The requested state is the inverse of the item's selected flag, not the
                    // checkbox value. For example, selected=false asks for checked=true. Only an
                    // activity that implements OnCheckBoxChangedListener is notified.
                    onCheckBoxChangedListener.onCheckedChanged(item, !item.selected)
                }
            }
            // The right action holder is 48 dp wide to fit the visible checkbox, against 16 dp
            // when the row is not checkable.
            val layoutParams = binding.rightActionHolder.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = UIExtensionsUtils.dipToPx(
                48,
                itemView.context
            )
            binding.rightActionHolder.layoutParams = layoutParams
        } else {
            UIExtensionsUtils.setGone(binding.checkbox)
            val layoutParams = binding.rightActionHolder.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = UIExtensionsUtils.dipToPx(
                16,
                itemView.context
            )
            binding.rightActionHolder.layoutParams = layoutParams
        }
    }
}
