/*
 * Shrinks the activity's root content view so it fits above the soft keyboard. After
 * attachToActivity registers a global layout listener, each layout pass measures the visible
 * window frame. When that height has changed, the content child's height is set either to the
 * visible height or back to the height copied at attach time. attachToActivity needs the content
 * frame to already hold a child view.
 */
package velrato.android.common.presentation.keyboard

import android.graphics.Rect
import android.widget.FrameLayout
import android.view.View
import velrato.android.common.presentation.base.BaseActivity
import javax.inject.Inject

@Suppress("UNUSED")

class AdjustResizeKeyboardHelper @Inject constructor() {

    lateinit var childOfContent: View
    /**
     * Last visible height that was measured. It starts at 0, so the first layout pass always runs
     * the resize check.
     */
    var visibleHeight = 0
    private lateinit var contentLayoutParams:FrameLayout.LayoutParams

    fun attachToActivity(activity: BaseActivity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        childOfContent = content.getChildAt(0)
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener {
            val r = Rect()
            childOfContent.getWindowVisibleDisplayFrame(r)
            val usableHeightNow = r.bottom - r.top
            if (usableHeightNow != visibleHeight) {
                val refreshedLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
                val usableHeightSansKeyboard = childOfContent.getRootView().getHeight()
                val heightDifference = usableHeightSansKeyboard - usableHeightNow
                // If more than a quarter of the root height is covered, the keyboard counts as
                // shown. For example, root 2000 and visible 1200 give a difference of 800, which
                // is more than 500, so the height becomes 1200.
                if (heightDifference > usableHeightSansKeyboard / 4) {
                    // Keyboard probably just became visible
                    refreshedLayoutParams.height = usableHeightSansKeyboard - heightDifference
                } else {
                    // Keyboard probably just became hidden
                    refreshedLayoutParams.height = contentLayoutParams.height
                }
                childOfContent.requestLayout()
                visibleHeight = usableHeightNow
            }
        }

        // This copy is a separate object, so changing the live params' height does not touch the
        // original height that the hidden branch restores.
        contentLayoutParams = FrameLayout.LayoutParams(childOfContent.layoutParams as FrameLayout.LayoutParams)
    }
}
