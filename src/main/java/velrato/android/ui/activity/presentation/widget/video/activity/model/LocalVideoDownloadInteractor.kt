package velrato.android.ui.activity.presentation.widget.video.activity.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.domain.asset.requester.VideoRequester
import java.io.File
import java.io.IOException
import javax.inject.Inject
import rx.Single

@StabilityInferred(parameters = 0)
class LocalVideoDownloadInteractor @Inject constructor() {

    /**
     * Field injected after construction; reading videoRequester before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var videoRequester: VideoRequester

    /**
     * Downloads the definition's video (the file of the avatar's gender) into the app's files
     * directory and emits the stored file's path; a definition without a video, or a file that
     * could not be written, ends in an error.
     */
    fun downloadVideo(definition: ActivityDefinition): Single<String> {
        val fileName = LocalUriRetrieveInteractor.videoFileName(definition)
        if (fileName.isEmpty()) {
            return Single.error(IOException("No video for activity definition ${definition.remoteId}"))
        }
        return videoRequester.downloadVideo(fileName).map { stored ->
            if (!stored) {
                throw IOException("Video $fileName could not be stored")
            }
            File(videoRequester.context.filesDir, fileName).path
        }
    }
}
