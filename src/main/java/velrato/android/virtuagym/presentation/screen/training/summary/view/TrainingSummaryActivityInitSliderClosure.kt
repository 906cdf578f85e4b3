/*
 * Slider listener of the training summary that switches the background when an option is selected;
 * the index picks a BackgroundOption by its declaration order.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.slider.SliderView
import velrato.android.virtuagym.presentation.screen.training.summary.presenter.TrainingSummaryPresenter

class TrainingSummaryActivityInitSliderClosure(val activity: TrainingSummaryActivity) : SliderView.Listener {

    /**
     * Starting or settling a drag needs no action; only a selected option changes the background.
     */
    override fun onDragStarted() {}

    override fun onOptionSelected(index: Int) {
        val presenter = activity.presenter
        // The index must lie within BackgroundOption.values(), so the slider's options must be in
        // the same order as the enum.
        val backgroundOption = TrainingSummaryPresenter.BackgroundOption.values()[index]

        when (backgroundOption) {
            TrainingSummaryPresenter.BackgroundOption.MAP -> {
                // Swap the image background for the map background
                val view = presenter.view
                view.isMapBackgroundSelected = true
                // Share draws the map as the backdrop while showImage is set
                view.showImage = true
                view.binding.image.setGone()
                view.binding.backgroundImageOverlay.setGone()
                view.binding.gpsShareMap.setVisible()
                // The map overlay comes back only if it has not been hidden.
                if (!view.isMapOverlayHidden) {
                    view.binding.mapOverlay.setVisible()
                }
            }
            TrainingSummaryPresenter.BackgroundOption.IMAGE -> {
                presenter.view.showMapLayout()
            }
        }
    }

    override fun onDragSettled() {}
}
