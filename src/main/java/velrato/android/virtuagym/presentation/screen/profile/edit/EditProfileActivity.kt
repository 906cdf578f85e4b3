/*
 * Runs the edit profile screen. onCreate first injects dependencies. It then reads the avatar,
 * cover and names from user details and preferences, builds the view model with that starting
 * state and a reference back to this activity, and sets the Compose content. When the camera or
 * gallery returns, the result reaches onActivityResult, which passes the image uri to
 * viewModel.setPickedImage. That method stores it as the avatar or the cover, depending on which
 * change the user chose earlier. For camera photos, the uri is the one the view model stored in
 * imageUri before launching the camera.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Class used to handle the edit profile screen, using a compose screen to display the UI
 */
class EditProfileActivity : BaseActivity() {

    /**
     * Built by hand in onCreate rather than injected, so onActivityResult checks isInitialized
     * before using it.
     */
    lateinit var viewModel: EditProfileViewModel

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var externalActionHandler: ExternalActionHandler

    @Inject lateinit var userMapper: UserMapper

    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var userRequester: UserRequesterRepository

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var userProfileImageInteractor: UserProfileImageInteractor

    @Inject lateinit var permissionRequester: PermissionRequester

    @Inject lateinit var imageInteractor: FitnessImageInteractor

    /**
     * Set by the view model's takePicture to the location the camera writes to, and read back when
     * the camera request returns; stays null when no photo was started.
     */
    var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before any @Inject field below is read, which is why it follows
        // super.onCreate directly.
        Injector.getActivityComponent(this).injectEditProfileActivity(this@EditProfileActivity)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_WITHOUT_STATUSBAR_PADDING_REGULAR_NAV)

        val userAvatar = imageLoader.getThumbUrl(userDetails.getAvatarUrl(), ImageQualityPath.COMMUNITY_THUMB_220_220)
        // Cover image path stored under "profile.coverimg"; an empty string is used when none is
        // saved and goes to getThumbUrl unchanged.
        val coverImage = VelratoAppBase.getPrefs().getString(
            "profile.coverimg",
            "",
        )
        val coverUrl = imageLoader.getThumbUrl(coverImage, ImageQualityPath.USER_PROFILE_COVER_THUMB_1000_250)
        val firstName = userDetails.getFirstName()
        val lastName = userDetails.getLastName()
        val userName = userDetails.getUsername()

        // The starting state is EMPTY with the current names and image urls filled in. On save,
        // the view model uploads only images whose url starts with content: or file:.
        viewModel = EditProfileViewModel(
            state = EditProfileState.EMPTY.copy(
                firstName = firstName,
                lastName = lastName,
                username = userName,
                userAvatar = userAvatar,
                userCover = coverUrl,
            ),
            userDetails = userDetails,
            navigator = navigator,
            externalActionHandler = externalActionHandler,
            userMapper = userMapper,
            userRequester = userRequester,
            activity = this,
            userProfileImageInteractor = userProfileImageInteractor,
        )

        setContent {
            FitnessMaterialTheme {
                // The screen receives the image interactor and the permission requester together
                // with the view model.
                EditProfileScreen(viewModel, imageInteractor, permissionRequester)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results are ignored if the view model was never built, since both branches below call
        // it.
        if (!::viewModel.isInitialized) return

        when (requestCode) {

            // Comes from Taking a New Picture on a Camera App
            TAKE_PICTURE_FROM_CAMERA_INTENT_ID -> {
                // The photo uri comes from imageUri, not from the result intent, and nothing
                // happens when it is null. Any result code other than RESULT_CANCELED counts as a
                // taken photo.
                imageUri?.run {
                    if (resultCode != RESULT_CANCELED) {
                        try {
                            viewModel.setPickedImage(imageUri.toString())
                        } catch (exception: Exception) {
                            Toast.makeText(
                                this@EditProfileActivity,
                                this@EditProfileActivity.resources.getString(R.string.custom_picture_error),
                                Toast.LENGTH_LONG,
                            ).show()
                            Logger.recordException(exception)
                        }
                    }
                }
            }

            // Comes from Choosing a Photo from the Gallery
            PICK_PHOTO_INTENT_ID -> {
                // The gallery result needs a non-null intent, RESULT_OK and non-null data; its uri
                // string then goes to the view model like a camera photo.
                intent?.run {
                    if (resultCode == RESULT_OK) {
                        data?.let { viewModel.setPickedImage(it.toString()) }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult; the view model passes
         * TAKE_PICTURE_FROM_CAMERA_INTENT_ID when it starts the camera.
         */
        const val TAKE_PICTURE_FROM_CAMERA_INTENT_ID = 39
        const val PICK_PHOTO_INTENT_ID = 40
    }
}
