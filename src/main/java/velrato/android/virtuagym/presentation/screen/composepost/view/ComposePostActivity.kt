/*
 * Sets up the compose-post screen. onCreate injects the dependencies, builds the starting
 * ComposePostState from the launch intent, creates ComposePostViewModel around it and renders
 * ComposePostScreen in the app theme. Results from the camera, the image picker and the recipient
 * search come back through onActivityResult. It either adds photos to the view model or replaces
 * the state with a new friend or group recipient.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.gson.Gson
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.ComposePostOptions
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostStateProvider
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import javax.inject.Inject

/**
 * Writes a post: on the member's own timeline (the default), to a friend ("extra_id"/"extra_name")
 * or in a group ("extra_group_club_id" too), with photos from the camera or the gallery. A
 * successful post ends the screen.
 */
class ComposePostActivity : FitnessBaseActivity() {

    /**
     * Every injected field is filled by injectComposePostActivity at the start of onCreate, so
     * none of them may be read before that call.
     */
    @Inject
    lateinit var imageApiRepository: ImageApiRepository

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var fitnessImageInteractor: FitnessImageInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var composePostExternalActionHandler: ExternalActionHandler

    @Inject
    lateinit var composePostNavigator: Navigator

    @Inject
    lateinit var stateProvider: ComposePostStateProvider

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var messageApiRepository: MessageApiRepository

    @Inject
    lateinit var baseApiClient: BaseApiClient

    /**
     * Created in onCreate; onActivityResult relies on it, and Android always runs onCreate before
     * delivering a result.
     */
    lateinit var viewModel: ComposePostViewModel

    /** The file the camera writes the photo to; read when the camera result comes back. */
    var cameraImage: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getActivityComponent(this).injectComposePostActivity(this)

        // A missing extra, or one of another type, falls back to posting on the member's own
        // timeline.
        val postOption = intent.getSerializableExtra(EXTRA_TYPE) as? ComposePostOptions ?: ComposePostOptions.POST_ON_MY_TIMELINE
        // A shared image starts the post with that one photo; without it, the images list is
        // empty.
        val image: Uri? = intent.getParcelableExtra(EXTRA_IMAGE)
        val state = ComposePostState.EMPTY.copy(
            postOption = postOption,
            postRecipientName = intent.getStringExtra(EXTRA_NAME),
            // A post on the member's own timeline goes to the member's own user id.
            postRecipientId = intent.getIntExtra(EXTRA_ID, userDetails.getUserId()),
            images = listOfNotNull(image),
            // Only a post started for the member's own timeline may be moved to a friend or group.
            canUserChangeTargetAudience = postOption == ComposePostOptions.POST_ON_MY_TIMELINE,
            // A post to a friend carries no photos (see ComposePostViewModel.hasContent).
            canUserPostImage = postOption != ComposePostOptions.POST_TO_MY_FRIEND,
            isFromCommunityTab = intent.getBooleanExtra(EXTRA_IS_FROM_COMMUNITY_TAB, false)
        )
        // The state built above is handed over here; from then on it is read through
        // viewModel.state and replaced with setState.
        viewModel = ComposePostViewModel(
            state,
            composePostNavigator,
            composePostExternalActionHandler,
            userDetails,
            clubFeatures,
            imageApiRepository,
            this,
            analyticsInteractor,
            messageApiRepository,
            baseApiClient
        )
        setContent {
            FitnessMaterialTheme() {
                ComposePostScreen(viewModel, imageLoader, fitnessImageInteractor, permissionRequester)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a camera launch that set cameraImage beforehand adds anything, and any result
            // code other than RESULT_CANCELED adds it.
            CAMERA_REQUEST_CODE -> cameraImage?.let {
                // The photo is read from cameraImage, not from the result intent.
                if (resultCode != Activity.RESULT_CANCELED) viewModel.addImage(it)
            }
            // The picked image's Uri is the result intent's data, passed on as is, even when there
            // is no intent.
            RESULT_PICK_IMAGE -> viewModel.addImage(data?.data)
            // The user or group search hands the chosen recipient back as JSON.
            REQUEST_RECIPIENT -> {
                // Without an intent, or without its search extra, the state stays as it was.
                val json = data?.getStringExtra("extra_social_search_item") ?: return
                // The new state is a copy of the current one, so text and photos already added are
                // kept through a change of recipient.
                val current = viewModel.state.value
                // Any other result code leaves the state unchanged.
                when (resultCode) {
                    RESULT_USER_PICKED -> {
                        val user = Gson().fromJson(json, UserCompact::class.java)
                        // Choosing a friend turns photos off and sets the group staff flag to
                        // false; hasTargetAudienceChanged records that the audience was picked
                        // here.
                        viewModel.setState(current.copy(
                            postOption = ComposePostOptions.POST_TO_MY_FRIEND,
                            postRecipientName = user.name,
                            postRecipientId = user.userId,
                            isStaffMemberOfSelectedGroup = false,
                            canUserPostImage = false,
                            hasTargetAudienceChanged = true
                        ))
                    }
                    RESULT_GROUP_PICKED -> {
                        val group = Gson().fromJson(json, Group::class.java)
                        // Choosing a group turns photos back on but leaves
                        // isStaffMemberOfSelectedGroup as the current state has it.
                        viewModel.setState(current.copy(
                            postOption = ComposePostOptions.POST_IN_A_GROUP,
                            postRecipientName = group.name,
                            postRecipientId = group.groupId,
                            canUserPostImage = true,
                            hasTargetAudienceChanged = true
                        ))
                    }
                }
            }
        }
    }

    /**
     * Request codes 39, 40 and 8 tell the three results apart in onActivityResult. 601 and 602 are
     * result codes of the recipient search, so they must match the codes that screen sets.
     */
    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_ID = "extra_id"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_IMAGE = "extra_image"
        const val EXTRA_IS_FROM_COMMUNITY_TAB = "extra_is_from_community_tab"
        const val CAMERA_REQUEST_CODE = 39
        const val RESULT_PICK_IMAGE = 40
        const val REQUEST_RECIPIENT = 8
        const val RESULT_USER_PICKED = 601
        const val RESULT_GROUP_PICKED = 602
    }
}
