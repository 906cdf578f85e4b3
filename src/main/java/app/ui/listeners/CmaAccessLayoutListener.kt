package app.ui.listeners

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.features.progress.presentation.screen.detail.view.graph.CallOut
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity

/**
 * Global layout listener shared by the CMA access screen, the keyboard resize helper and the graph call out.
 */
class CmaAccessLayoutListener(val target: Any, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass, so each branch must stay cheap and idempotent after its first
     * run.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // Remember the layout height from the first layout pass and
                // keep it as minimum height on later passes.
                with(target as CmaAccessActivity) {
                    // Zero marks the first pass; a laid-out height of 0 would be stored again on
                    // the next pass instead of being fixed as a minimum.
                    if (pendingRequestCode == 0) {
                        pendingRequestCode = binding.containerLayout.height
                    } else {
                        // Keeps the content from shrinking below its first height, for example
                        // when the keyboard resizes the window.
                        binding.containerLayout.minHeight = pendingRequestCode
                    }

                    // If the club logo would overlap the login container, don't show the club logo.
                    val clubLogoViewRect = binding.imageView.globalRect
                    val textViewRect = binding.bottomLayout.globalRect

                    // Rect.intersect also shrinks clubLogoViewRect to the overlap; only the
                    // boolean result is used here.
                    if (clubLogoViewRect.intersect(textViewRect)) {
                        binding.imageView.setGone()
                    } else {
                        binding.imageView.setVisible()
                    }

                    // Set up initial animation
                    if (shouldShowInitialState) {
                        val viewHeight = binding.bottomLayout.height
                        // Saved before the container is pushed down, so the animation returns it
                        // to its laid-out position.
                        val loginContainerTranslationY = binding.bottomLayout.translationY

                        // Login container
                        binding.bottomLayout.translationY = viewHeight.toFloat()
                        binding.bottomLayout.animate()
                                .setDuration(500)
                                .translationY(loginContainerTranslationY)
                                .setInterpolator(DecelerateInterpolator(3f))
                                .setStartDelay(300)
                                .start()

                        // Club logo
                        binding.imageView.alpha = 0f
                        binding.imageView.animate()
                                .setDuration(500)
                                .setStartDelay(300)
                                .setInterpolator(DecelerateInterpolator(3f))
                                .alpha(1.0f)
                                .start()

                        // Cleared so later layout passes do not restart the entry animation.
                        shouldShowInitialState = false
                    }
                }
            }
            1 -> {
                with(target as AdjustResizeKeyboardHelper) {
                    val visibleBound = Rect()
                    childOfContent.getWindowVisibleDisplayFrame(visibleBound)
                    // Only acts when the visible bottom changed, which stops the requestLayout
                    // below from looping through this listener.
                    if (visibleBound.bottom != visibleHeight) {
                        val rootViewHeight = childOfContent.rootView.height
                        val keyboardHeight = rootViewHeight - visibleBound.bottom

                        // A gap over a quarter of the root height is taken as the keyboard; for a
                        // 2000 px root, anything above 500 px counts.
                        if (keyboardHeight > rootViewHeight / 4) {
                            // Keyboard is visible, make layout fill the rest of the view
                            (childOfContent.layoutParams as FrameLayout.LayoutParams).height = rootViewHeight - keyboardHeight
                        } else {
                            // Keyboard is gone, fill screen
                            (childOfContent.layoutParams as FrameLayout.LayoutParams).height = visibleBound.bottom
                        }

                        childOfContent.requestLayout()
                        // Stored after the layout request so the next pass with the same frame is
                        // skipped.
                        visibleHeight = visibleBound.bottom
                    }
                }
            }
            else -> {
                with(target as CallOut) {
                    // Update size of call out and reposition it
                    calloutHeight = measuredHeight.toFloat()
                    calloutWidth = measuredWidth.toFloat()
                    // Size is read after measuring so positionAt can place the call out using its
                    // current width and height.
                    positionAt(anchorX, anchorY)
                }
            }
        }
    }
}

// Bounds of the view in screen coordinates, using its measured size
private val View.globalRect: Rect
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        // Uses the measured size, so the rect is only accurate after the view has been measured.
        return Rect(location[0], location[1], location[0] + measuredWidth, location[1] + measuredHeight)
    }
