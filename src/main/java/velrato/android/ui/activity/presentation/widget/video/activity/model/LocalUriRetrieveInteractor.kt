package velrato.android.ui.activity.presentation.widget.video.activity.model

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import rx.Single

@StabilityInferred(parameters = 0)
class LocalUriRetrieveInteractor @Inject constructor() : UriRetrieveInteractor() {

    /**
     * Field injected after construction, so context is unset until the injector has run; reading
     * it earlier throws.
     */
    @Inject
    lateinit var context: Context

    /**
     * Emits the URI of the activity's video when it has been downloaded into the app's files
     * directory; a video that is not stored there ends in an error.
     */
    fun getActivityInfoLocalUri(activityInfo: ActivityInfo): Single<Uri> =
        Single.fromCallable {
            val file = File(context.filesDir, videoFileName(activityInfo.definition))
            if (!file.isFile) {
                throw FileNotFoundException(file.path)
            }
            Uri.fromFile(file)
        }

    companion object {
        /** The name of the definition's video file for the avatar's gender ("" when it has none). */
        fun videoFileName(definition: ActivityDefinition): String =
            definition.selectGenderedValue(definition.femaleVideoFileName, definition.maleVideoFileName).orEmpty()
    }
}
