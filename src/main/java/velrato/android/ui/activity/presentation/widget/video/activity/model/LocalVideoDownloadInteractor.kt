package velrato.android.ui.activity.presentation.widget.video.activity.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.asset.requester.VideoRequester
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class LocalVideoDownloadInteractor @Inject constructor() {

    /**
     * Field injected after construction; reading videoRequester before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var videoRequester: VideoRequester
}
