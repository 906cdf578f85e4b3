/*
 * Presenter for the video collection widget. The widget sets view to itself in onShown, and item
 * clicks come back to the widget through view.showVideo.
 */
package velrato.android.features.vod.presentation.widget.videocollection.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import javax.inject.Inject

class VideoWorkoutCollectionPresenter
    @Inject constructor() : Presenter() {

    interface View {
        fun showVideo(item: VideoWorkoutListItem)
    }

    // Declared lateinit, so reading it before the widget's onShown assigns it throws.
    lateinit var view: VideoWorkoutCollectionWidget
}
