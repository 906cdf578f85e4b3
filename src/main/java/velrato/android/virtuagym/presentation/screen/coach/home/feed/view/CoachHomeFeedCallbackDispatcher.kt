/*
 * Routes a two-argument callback by type. Types 0, 1, 2 and 4 read the arguments as a list of
 * image URIs and an index, and open the image viewer through the matching view model's navigator.
 * Type 3 builds items from tiles and banners and returns what it builds. Any other type reads the
 * arguments as a View and a MotionEvent on a training-details item holder. It stores the down
 * position on the holder, reports partial swipes once the finger passes the touch slop, and on up
 * or cancel decides between a click and the end of a swipe, returning whether it handled the
 * event.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import velrato.android.common.VelratoAppBase
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailViewModel
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenClubInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileItem
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlin.math.abs

/**
 * Two-argument callback shared by several screens; [type] selects which target and action it serves.
 */
@Suppress("UNCHECKED_CAST")
class CoachHomeFeedCallbackDispatcher(private val target: Any?, private val type: Int) : Function2<Any?, Any?, Any?> {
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
        3 -> {
            val tiles = p1 as List<CustomHomeScreenTileItem>
            val banners = p2 as List<ClubBannerItem>
            (target as CustomHomeScreenClubInteractor).createItems(tiles, banners)
        }
        4 -> {
            val imageUris = p1 as List<String>
            val index = p2 as Int
            (target as UserProfileViewModel).navigator.openImageViewer(index, imageUris)
            Unit
        }
        else -> {
            p1 as View
            val event = p2 as MotionEvent
            val holder = target as TrainingDetailsActivityItemViewHolder
            var handled = false
            // The touch is handled only when the holder can swipe or has a click listener;
            // otherwise the event is ignored and false is returned.
            if (holder.swipeEnabled || holder.itemClickListener != null) {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // The down coordinates live on the holder because the later MOVE and UP events
                    // of the same gesture arrive in separate invoke calls and must measure their
                    // distance from this starting point.
                    holder.downX = event.x
                    holder.downY = event.y
                } else {
                    val actionMasked = event.actionMasked
                    val swipeListener = holder.partialSwipeListener
                    // Touch slop is the platform's scaled distance, in pixels, that a finger may
                    // wander before a touch counts as a drag.
                    val touchSlop = ViewConfiguration.get(p1.context).scaledTouchSlop
                    if (actionMasked == MotionEvent.ACTION_MOVE) {
                        // Only horizontal travel counts here. With a slop of 8, a move from x=100
                        // to x=109 gives 9 > 8 and reports an ongoing partial swipe (true), and
                        // this can repeat on many MOVE events.
                        if (abs(holder.downX - event.x) > touchSlop) {
                            swipeListener?.onPartialSwipe(holder, true)
                        }
                    } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                        val deltaX = abs(holder.downX - event.x)
                        val deltaY = abs(holder.downY - event.y)
                        // downTime and eventTime use the same clock in milliseconds, so this is
                        // how long the press has lasted.
                        val duration = abs(event.downTime - event.eventTime)
                        val slop = touchSlop.toFloat()
                        // A short touch that barely moved counts as a click
                        if (deltaX < slop && deltaY < slop && duration < ViewConfiguration.getLongPressTimeout()) {
                            holder.itemClickListener?.onItemClicked(holder.item)
                            // Only the click path returns true; DOWN, MOVE and swipe-ending events
                            // all return false.
                            handled = true
                        } else {
                            // Any gesture that moved at least the slop on either axis, or lasted
                            // at least the long-press timeout, ends the partial swipe with false.
                            swipeListener?.onPartialSwipe(holder, false)
                        }
                    }
                }
            }
            handled
        }
    }
}
