/*
 * Shows the detail view of one stream post in Compose and routes camera and gallery results into
 * its view model. onCreate restores the pending camera URI and injects dependencies. It then
 * builds the first state from intent extras, which are read lazily, and creates the view model by
 * hand. Finally it sets the Compose content and starts loading the post, comments and likers.
 * onActivityResult passes picked or captured images to the view model. onBackPressed returns the
 * current stream item as the result. cameraImageUri is public, is not assigned in this file apart
 * from its restore, and survives activity recreation through the saved instance state.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.comment.CommentRepository
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen.PostDetailScreen
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class PostDetailActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var reportPresenter: ReportPresenter

    @Inject
    lateinit var streamItemLikersInteractor: StreamItemLikersInteractor

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var imageInteractor: FitnessImageInteractor

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var imageApiRepository: ImageApiRepository

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var baseApiClient: BaseApiClient

    @Inject
    lateinit var pollApiRepository: PollApiRepository

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var networkDetector: NetworkDetector

    /**
     * Holds the URI the camera is writing to. The camera branch of onActivityResult does nothing
     * while this is null, so it must be set before the capture result comes back.
     */
    var cameraImageUri: Uri? = null

    /**
     * This is false when no JSON extra was given, because streamItem is then null.
     */
    private val isPinned: Boolean by lazy {
        (streamItem?.socialUpdate?.isPinned == true)
    }

    /**
     * The item is parsed once, on first access. A missing or empty extra yields null, and
     * malformed JSON makes Gson throw on that access.
     */
    private val streamItem: StreamItem? by lazy {
        val json: String? = intent.getStringExtra(EXTRA_ENTITY_JSON)
        if (!TextUtils.isEmpty(json)) {
            Gson().fromJson(json, StreamItem::class.java)
        } else {
            null
        }
    }

    private val entityId: Int by lazy {
        // This falls back to 0 when the extra is absent. createIntent always sets it.
        intent.getIntExtra(EXTRA_ENTITY_ID, 0)
    }

    private val entityType: StreamItem.Type by lazy {
        // Every intent opening this screen must carry a StreamItem.Type under this key, as
        // createIntent does, because the cast runs on first access in onCreate.
        intent.getSerializableExtra(EXTRA_ENTITY_TYPE) as StreamItem.Type
    }

    private val showEmoji: Boolean by lazy {
        // Emojis are shown unless the caller passes false.
        intent.getBooleanExtra(EXTRA_SHOW_EMOJI, true)
    }

    /**
     * The view model is created in onCreate rather than injected, so code that can run earlier
     * checks isInitialized.
     */
    lateinit var viewModel: PostDetailViewModel

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var socialUpdateRepository: SocialUpdateApiRepository

    @Inject
    lateinit var commentRepository: CommentRepository

    @Inject
    lateinit var userCompactApiRepository: UserCompactApiRepository

    @Inject
    lateinit var messageApiRepository: MessageApiRepository

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            CAMERA_REQUEST_CODE_EDIT_IMAGE -> {
                // The captured photo is taken from the stored URI that was handed to the camera as
                // its output.
                cameraImageUri?.let {
                    // Only a cancelled capture is skipped; RESULT_OK and any other code add the
                    // image.
                    if (resultCode != Activity.RESULT_CANCELED) {
                        try {
                            viewModel.addImage(it)
                        } catch (exception: Exception) {
                            viewModel.showError(resources.getString(R.string.custom_picture_error))
                            Logger.recordException(exception)
                        }
                    }
                }
            }
            // For a gallery pick the image URI comes from the returned intent's data, which may be
            // null and is passed on as is.
            RESULT_PICK_IMAGE ->
                if (intent != null) {
                    val selectedImageUri: Uri? = intent.data
                    viewModel.addImage(selectedImageUri)
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the URI lets a camera result that arrives after recreation still find the file.
        outState.putParcelable(STATE_CAMERA_IMAGE_URI, cameraImageUri)
    }

    override fun onBackPressed() {
        // Before the view model exists, a back press does nothing and the activity stays open.
        if (::viewModel.isInitialized) {
            (viewModel.state.value as PostDetailState).streamItem?.let {
                getIntent().putExtra(EXTRA_STREAM_ITEM, it)
                // The returned item is the one in the current state, which may differ from the one
                // passed in.
                setResult(Activity.RESULT_OK, getIntent())
            }
            finish()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restore must run before any result delivery that reads cameraImageUri.
        cameraImageUri = savedInstanceState?.getParcelable<Uri>(STATE_CAMERA_IMAGE_URI)

        // Injection must come before the view model is built, since its constructor takes the
        // injected repositories.
        Injector.getActivityComponent(this).injectPostDetailActivity(this)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // The lazy extras are first evaluated here, so a missing entity type fails at this point.
        val state: PostDetailState = PostDetailState.initial.copy(
            streamItem = streamItem,
            streamItemId = entityId,
            streamItemType = entityType,
            isPinnedPost = isPinned,
            showEmojis = showEmoji
        )

        // The activity itself is passed into the view model as one of its dependencies.
        viewModel = PostDetailViewModel(
            state,
            socialUpdateRepository,
            commentRepository,
            userCompactApiRepository,
            reportPresenter,
            messageApiRepository,
            streamItemLikersInteractor,
            externalActionHandler,
            imageApiRepository,
            this,
            navigator,
            userDetails,
            baseApiClient,
            networkDetector
        )
        setContent {
            FitnessMaterialTheme() {
                PostDetailScreen(
                    viewModel,
                    imageLoader,
                    deeplinkHandler,
                    imageInteractor,
                    permissionRequester,
                    durationFormatter,
                    userDetails,
                    dateFormatter,
                    pollApiRepository
                )
            }
        }
        // lifecycleScope cancels this work when the activity is destroyed.
        lifecycleScope.launch {
            // The three load calls run in order while the list is built, before forEachParallel
            // sees their results. The lambda just returns each element.
            listOf(
                viewModel.loadPost(streamItem, entityId, entityType),
                viewModel.loadComments(),
                viewModel.loadLikers()
            ).forEachParallel { it }
        }
    }

    companion object {
        const val EXTRA_ENTITY_JSON = "extra_entity_json"
        const val EXTRA_ENTITY_ID = "extra_entity_id"
        const val EXTRA_ENTITY_TYPE = "extra_entity_type"
        const val EXTRA_SHOW_EMOJI = "extra_show_emoji"
        const val EXTRA_STREAM_ITEM = "extra_stream_item"
        /**
         * This key is used only for this activity's own saved state.
         */
        private const val STATE_CAMERA_IMAGE_URI = "state_camera_image_uri"
        /**
         * This request code routes a camera capture result to the camera branch of
         * onActivityResult.
         */
        const val CAMERA_REQUEST_CODE_EDIT_IMAGE = 39
        /**
         * This request code routes a gallery pick result, whose image URI comes from the returned
         * intent's data.
         */
        const val RESULT_PICK_IMAGE = 40

        /** Opens the post of the given type and id; the screen loads it by that id. */
        @JvmStatic
        fun createIntent(context: Context, entityType: StreamItem.Type, entityId: Int): Intent =
            Intent(context, PostDetailActivity::class.java)
                .putExtra(EXTRA_ENTITY_TYPE, entityType)
                .putExtra(EXTRA_ENTITY_ID, entityId)
    }
}
