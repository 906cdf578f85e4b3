/*
 * Lays out the diary list on a grid whose span count is the screen width in pixels, so each item's
 * span size is its width in pixels. Keyline items take the keyline margin and keyline content
 * takes the rest, so the two share one row, while other types fill the row or leave room for a
 * keyline depending on isFullGrid. View types are read from adapter.items by position, so that
 * list must match what RecyclerView lays out. An IndexOutOfBoundsException thrown during layout is
 * logged instead of crashing.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.pro.huxsport.R

class DiaryGridLayoutManager(val activity: DiaryActivity, val adapter: DiaryAdapter) : GridLayoutManager(activity, 1) {

    val screenWidth: Int
    val keylineMargin: Int

    init {

        // The span count equals the screen width in pixels, so span sizes are pixel widths
        run {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            super.setSpanCount(displayMetrics.widthPixels)
        }

        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // This equals the span count, so a span size of screenWidth fills exactly one row.
        screenWidth = displayMetrics.widthPixels

        // With a 1080 px screen and a 100 px margin, KEYLINE gets 100 and KEYLINE_CONTENT gets
        // 980, adding up to one full row.
        keylineMargin = activity.resources.getDimension(R.dimen.keyline_2_minus_16dp).toInt()

        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A position past the end of adapter.items throws here.
                val itemViewType = adapter.items[position].viewType
                if (itemViewType == DiaryViewType.KEYLINE) {
                    return keylineMargin
                } else if (itemViewType == DiaryViewType.KEYLINE_CONTENT) {
                    return screenWidth - keylineMargin
                } else if (itemViewType == DiaryViewType.DAY_INFO) {
                    return screenWidth
                } else if (itemViewType == DiaryViewType.FULL_WIDTH) {

                    return screenWidth
                }

                val diaryDayItem = adapter.items[position]
                // These card types fill the row when isFullGrid is set and otherwise leave the
                // keyline width free; the cast fails for an item that is not a DiaryDayItem.
                return if (itemViewType == DiaryViewType.WORKOUT || itemViewType == DiaryViewType.NOTE
                    || itemViewType == DiaryViewType.HABIT || itemViewType == DiaryViewType.MEASUREMENT
                    || itemViewType == DiaryViewType.ACTIVITY || itemViewType == DiaryViewType.CLUB_EVENT
                    || itemViewType == DiaryViewType.NUTRITION) {
                    if ((diaryDayItem as DiaryDayItem).isFullGrid) screenWidth else screenWidth - keylineMargin
                } else {
                    // Any other view type fills a whole row.
                    screenWidth
                }
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // If the superclass throws IndexOutOfBoundsException, this layout pass stops and the
            // error is only logged.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            ActivitySyncCallbacks.logException("recreating the adapter list")
        }
    }
}
