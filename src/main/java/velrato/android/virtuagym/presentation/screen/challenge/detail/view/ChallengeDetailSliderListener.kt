package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import velrato.android.common.presentation.widget.slider.SliderView

/**
 * The counterpart of ChallengeDetailPageChangeListener, which pushes pager changes back to the
 * slider.
 */
class ChallengeDetailSliderListener(private val activity: ChallengeDetailActivity) : SliderView.Listener {

    override fun onDragStarted() {
        // Don't need this event
    }

    override fun onDragSettled() {
        // Don't need this event
    }

    override fun onOptionSelected(index: Int) {
        // Update the Viewpager when the Slider is updated by the user
        activity.binding.pager.currentItem = index
    }
}
