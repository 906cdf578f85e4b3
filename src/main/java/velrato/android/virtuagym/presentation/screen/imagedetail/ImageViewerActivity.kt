/*
 * Shows a full-screen image viewer in Compose. On creation it injects the image loader and reads
 * image strings or URIs and a start index from the launching intent. It then seeds a view model
 * with that state and renders the viewer screen in the app theme.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class ImageViewerActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var viewModel: ImageViewerViewModel

    companion object {
        /**
         * Intent extra keys read in onCreate; a launcher must put its values under the same keys.
         */
        private const val EXTRA_IMAGE_STRINGS = "extra_image_strings"
        private const val EXTRA_IMAGE_URIS = "extra_image_uris"
        private const val EXTRA_SELECTED_IMAGE_INDEX = "extra_selected_image_index"
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before setContent, because the screen reads the lateinit
        // imageLoader.
        Injector.getActivityComponent(this).injectImageViewerActivity(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.DARK_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // A missing extra becomes an empty list, so the viewer can start with no images.
        val stringsList: List<String> = intent.getStringArrayListExtra(EXTRA_IMAGE_STRINGS)?.toList() ?: emptyList()
        val uriList: List<Uri> = intent.getStringArrayListExtra(EXTRA_IMAGE_URIS)?.map { Uri.parse(it) } ?: emptyList()

        // Defaults to 0 and is not checked against the list size here.
        val currentIndex = intent.getIntExtra(EXTRA_SELECTED_IMAGE_INDEX, 0)

        // Strings win over URIs: two strings and three URIs give the two strings.
        val initialState = ImageViewerState(if (stringsList.isNotEmpty()) stringsList else uriList, currentIndex)
        viewModel = ImageViewerViewModel(MutableStateFlow(initialState))

        setContent {
            FitnessMaterialTheme {
                ImageViewerScreen(
                    viewModel = viewModel,
                    imageLoader = imageLoader
                )
            }
        }
    }
}
