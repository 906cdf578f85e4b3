/*
 * Draws the horizontal activity timeline of a player. Activities that link to the next one share a
 * group view. It keeps the title, checkmark and scroll position in step with the current activity.
 * populate builds the groups once and records where the current item sits, and setCurrentActivity
 * later recomputes those positions from activityInfos and refreshes each group's selection. Both
 * post scrollToCurrent so it reads laid-out x positions, then update the title. currentIndex,
 * currentGroupIndex, currentChildIndex and hasGroupedItems are the state shared between these
 * steps.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setSelectableBackground
import velrato.android.common.extensions.setVisible
import velrato.android.features.ui.activity.databinding.ViewActivityPlayerTimelineBinding
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.pro.huxsport.R

class ActivityPlayerTimelineView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    interface Listener {
        fun onCheckMarkClicked()
    }

    interface ItemListener

    lateinit var listener: Listener
    lateinit var itemListener: ItemListener
    /**
     * Flat position of the current activity in activityInfos, used for the title and the ungrouped
     * scroll path.
     */
    var currentIndex = 0
    private var activityInfos: List<ActivityInfo> = ArrayList()
    /**
     * Child index in activityList of the current group. Index 0 is the empty leading group, so
     * real groups start at 1, and -1 means no current item has been found yet.
     */
    private var currentGroupIndex = -1
    /**
     * Position of the current item inside its group, set only when that group holds more than one
     * item.
     */
    private var currentChildIndex = -1
    /**
     * Set once any item is part of a multi-item group and never cleared; it picks the scroll path
     * in scrollToCurrent.
     */
    private var hasGroupedItems = false

    private val binding: ViewActivityPlayerTimelineBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewActivityPlayerTimelineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun populate(
        listener: Listener,
        itemListener: ItemListener,
        activityInfos: List<ActivityInfo>,
        current: ActivityPlaylistItem,
    ) {
        // Listeners are assigned before createGroupView runs, since that reads the lateinit
        // itemListener.
        this.listener = listener
        this.itemListener = itemListener
        this.activityInfos = activityInfos
        // Views are built only on the first call. Later calls ignore current and keep the earlier
        // indices, so setCurrentActivity is what moves the selection.
        if (binding.activityList.childCount == 0) {
            // Starts with an empty group view, so the first real group lands at index 1 of
            // activityList.
            val groupedActivityInfos: MutableList<ActivityPlayerTimelineItemView> = mutableListOf(createGroupView())

            var currentActivityInSet = createGroupView()
            activityInfos
                .withIndex()
                .forEach { (index, activityInfo: ActivityInfo) ->
                    val isCurrent = current.activityInfo == activityInfo
                    if (isCurrent) {
                        currentIndex = index
                        // The group receiving this item is the next one added, at the list's
                        // present size.
                        currentGroupIndex = groupedActivityInfos.size
                    }
                    currentActivityInSet.addView(
                        ActivityPlayerTimelineItemImage(
                            context = currentActivityInSet.context,
                            activityInfo = activityInfo,
                            itemListener = currentActivityInSet.itemListener,
                        ).also {
                            it.loadImage(activityInfo.definition.imageUrl.value, isCurrent)
                        }
                    )

                    // True when this item links forward or joins a group that already holds an
                    // earlier item. For A linked, B unlinked, C unlinked with C current: A and B
                    // share one group, C gets its own, and currentGroupIndex becomes 2.
                    if (activityInfo.activity!!.linkedToNextInOrder || currentActivityInSet.childCount > 1) {
                        hasGroupedItems = true

                        if (isCurrent) {
                            currentChildIndex = currentActivityInSet.childCount - 1
                            currentActivityInSet.updateSelection(currentChildIndex, true)
                        }
                    }

                    // An unlinked item closes the group, and so does the last item, even if it
                    // still links forward.
                    if (!activityInfo.activity!!.linkedToNextInOrder || index == activityInfos.lastIndex) {
                        groupedActivityInfos.add(currentActivityInSet)
                        currentActivityInSet = createGroupView()
                    }
                }

            // Adding groups only after the loop keeps the empty leading group first.
            groupedActivityInfos.forEach {
                binding.activityList.addView(it)
            }
        }
        binding.activityList.post { scrollToCurrent(this) }
        updateTitle()
    }

    private fun createGroupView(): ActivityPlayerTimelineItemView {
        return ActivityPlayerTimelineItemView(context, itemListener)
    }

    fun hideCheckmark() {
        binding.checkmarkButton.setGone()
    }

    fun showCheckmark() {
        // Only wires the click. The button becomes visible through setCheckmarkDone or
        // setCheckmarkUndone, and hideCheckmark removes it.
        binding.checkmarkButton.setOnClick {
            listener.onCheckMarkClicked()
        }
    }

    fun setCheckmarkUndone(activity: ActivityPlayerActivity) {
        binding.checkmarkButton.setVisible()
        binding.checkmarkButton.setImageResource(R.drawable.ic_undone_outline_circle)

        val color = ContextCompat.getColor(activity, R.color.neutral)
        // SRC_ATOP tints the icon with the color while keeping its shape.
        binding.checkmarkButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setCheckmarkDone(activity: ActivityPlayerActivity) {
        binding.checkmarkButton.setVisible()
        binding.checkmarkButton.setImageResource(R.drawable.ic_done_outline_circle)

        val color = ContextCompat.getColor(activity, R.color.positive)
        binding.checkmarkButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setCurrentActivity(currentActivity: ActivityPlaylistItem) {
        // groupCount starts at 1 to match the empty leading group built in populate.
        var groupCount = 1
        var itemInGroupCount = 0
        activityInfos.withIndex().forEach { (index, activityInfo) ->
            val isSelected = currentActivity.activityInfo == activityInfo
            itemInGroupCount += 1
            if (isSelected) {
                currentIndex = index
                currentGroupIndex = groupCount
                // Same group test as populate, so a lone selected item leaves currentChildIndex at
                // its earlier value.
                if (activityInfo.activity!!.linkedToNextInOrder || itemInGroupCount > 1) {
                    currentChildIndex = itemInGroupCount - 1
                }
            }

            // An unlinked item closes its group, so the next item starts group groupCount + 1 at
            // position 0. For A linked, B unlinked, C with C selected: currentGroupIndex is 2 and
            // currentChildIndex keeps its earlier value.
            if (!activityInfo.activity!!.linkedToNextInOrder) {
                groupCount += 1
                itemInGroupCount = 0
            }
        }

        binding.activityList.children.forEachIndexed { index: Int, group: View ->
            if (group !is ActivityPlayerTimelineItemView) return@forEachIndexed
            group.updateSelection(
                index = if(group.childCount > 1) currentChildIndex else 0,
                isSelected = currentGroupIndex == index,
            )
        }
        // wait for layouting to finish so we can access the subviews
        binding.activityList.post { scrollToCurrent(this) }
        updateTitle()
    }

    private fun updateTitle() {
        val title = resources.getString(R.string.challenge_tab_activity)
        // One-based position, so currentIndex 2 of 5 activities reads 3/5.
        binding.timelineTitle.text = "$title ${currentIndex+1}/${activityInfos.size}"
    }

    fun setCheckMarkClickable(isClickable: Boolean) {
        binding.checkmarkButton.isClickable = isClickable
        // Clickable shows touch feedback; otherwise the background is cleared.
        if(isClickable) setSelectableBackground(binding.checkmarkButton)
        else binding.checkmarkButton.background = null
    }

    companion object {

        fun scrollToCurrent(view: ActivityPlayerTimelineView) {
            var current = 0f
            if (view.hasGroupedItems) {
                val groupedItem = view.binding.activityList.getChildAt(view.currentGroupIndex)
                // For a multi-item group the child's x is relative to the group, so the group x
                // and child x add up to its place in the list.
                current += groupedItem.x

                if (groupedItem is ActivityPlayerTimelineItemView && groupedItem.childCount > 1) {
                    current += groupedItem.getChildAt(view.currentChildIndex).x
                }
            } else {
                // Without grouping, each item's group sits at currentIndex + 1 because of the
                // empty leading group.
                current = view.binding.activityList.getChildAt(view.currentIndex + 1).x
            }

            // Subtracting one item size plus its margin keeps the previous item in view. For a
            // group at x 600 and a child at x 80, with a width of 120, the scroll target is 560.
            val itemWidth = view.resources.getDimensionPixelSize(R.dimen.timeline_item_size) +
                    view.resources.getDimensionPixelSize(R.dimen.keyline1)

            view.binding.scrollView.smoothScrollTo(current.toInt() - itemWidth, 0)
        }
    }
}
