package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import android.view.MotionEvent
import android.view.View
import velrato.android.common.VelratoAppBase
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailViewModel
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenClubInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenHeaderItem
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileItem
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Two-argument callback shared by several screens; [type] selects which target and action it serves.
 */
@Suppress("UNCHECKED_CAST")
class CoachHomeFeedCallbackDispatcher(private val target: Any?, private val type: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts target, p1 and p2 to fixed types for its type value; a mismatched pairing
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (type) {
        0 -> {
            val imageUris = p1 as List<String>
            val index = p2 as Int
            (target as CoachHomeFeedViewModel).navigator.openImageViewer(index, imageUris)
            Unit
        }
        1 -> {
            val imageUris = p1 as List<String>
            val index = p2 as Int
            (target as GroupDetailViewModel).navigator.openImageViewer(index, imageUris)
            Unit
        }
        2 -> {
            val imageUris = p1 as List<String>
            val index = p2 as Int
            (target as CommunityViewModel).navigator.openImageViewer(index, imageUris)
            Unit
        }
        // Builds the club home list: header first, then tiles, then one banner item only when
        // banners exist.
        3 -> {
            val tiles = p1 as List<CustomHomeScreenTileItem>
            val banners = p2 as List<Nothing>
            val interactor = target as CustomHomeScreenClubInteractor
            val items = ArrayList<Any>()
            // Missing preferences fall back to empty strings, which are passed through unchanged.
            val backgroundType = VelratoAppBase.prefs().getString("primary_club.header_background_type", "")
            val logo = VelratoAppBase.prefs().getString("primary_club.logo", "")
            val logoBackground = VelratoAppBase.prefs().getString("primary_club.logo_bg", "")
            val type = CustomHomeScreenHeaderItem.BackgroundType.fromString(backgroundType)
            items.add(CustomHomeScreenHeaderItem(logo, logoBackground, type))
            // Tiles linking to the fitness part of the app are left out for these users
            val visibleTiles = if (interactor.userDetails.isFitnessDisabled()) {
                tiles.filter { tile -> !tile.link.contains("fitapp://app.example/fitness/app", false) }
            } else {
                tiles
            }
            items.addAll(visibleTiles)
            if (banners.isNotEmpty()) {
                items.add(CustomHomeScreenBannerItem(banners.toMutableList()))
            }
            items
        }
        4 -> {
            val imageUris = p1 as List<String>
            val index = p2 as Int
            (target as UserProfileViewModel).navigator.openImageViewer(index, imageUris)
            Unit
        }
        // Fold step over a coroutine context: p1 is the running count, p2 one element, compared
        // with the collector's stored element under the same key.
        5 -> {
            val count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = (target as SafeCollector<*>).b[key]
            // For the Job key, the emitting job must resolve to the collector's job or an
            // exception is thrown.
            if (key === Job) {
                val collectJob = collectElement as Job?
                var parentJob: Job? = null
                var current: Job? = element as Job
                // Walk up past scope coroutines to find the job that emits
                while (current != null) {
                    // Stops at the collector's job or at the first job that is not a
                    // ScopeCoroutine; reaching the root leaves parentJob null.
                    if (current === collectJob || current !is ScopeCoroutine<*>) {
                        parentJob = current
                        break
                    }
                    val handle = JobSupport.b.get(current) as ChildHandle?
                    current = handle?.parent
                }
                if (parentJob !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            parentJob + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A null collector job adds nothing to the count, so two jobless contexts still
                // match.
                if (collectJob != null) count + 1 else count
            } else {
                // Int.MIN_VALUE marks a mismatch so the folded total can no longer equal the
                // expected element count.
                if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
        else -> {
            // Touch handler for a diary item; returns true only when a click was dispatched, so
            // other events stay unconsumed.
            p1 as View
            val event = p2 as MotionEvent
            val holder = target as TrainingDetailsActivityItemViewHolder
            var handled = false
            if (holder.isSwipeEnabled() || holder.isClickEnabled()) {
                // The down position is the reference for all later slop checks.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    holder.downX = event.x
                    holder.downY = event.y
                } else {
                    val actionMasked = event.actionMasked
                    val swipeListener = holder.partialSwipeListener
                    val touchSlop = holder.touchSlop
                    if (actionMasked == MotionEvent.ACTION_MOVE) {
                        // Only horizontal movement past touch slop starts a swipe; vertical
                        // movement is ignored here.
                        if (abs(holder.downX - event.x) > touchSlop) {
                            holder.isSwiping = true
                            swipeListener?.onPartialSwipe(holder, true)
                        }
                    } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                        val deltaX = abs(holder.downX - event.x)
                        val deltaY = abs(holder.downY - event.y)
                        // E.g. down at 1000 ms, up at 1120 ms gives 120, a click only if below
                        // clickTimeout.
                        val duration = abs(event.downTime - event.eventTime)
                        val slop = touchSlop.toFloat()
                        // A short touch that barely moved counts as a click
                        if (deltaX < slop && deltaY < slop && duration < holder.clickTimeout) {
                            holder.itemClickListener?.onItemClicked(holder.getDiaryItem())
                            handled = true
                        } else {
                            holder.isSwiping = false
                            swipeListener?.onPartialSwipe(holder, false)
                        }
                    }
                }
            }
            handled
        }
    }
}
