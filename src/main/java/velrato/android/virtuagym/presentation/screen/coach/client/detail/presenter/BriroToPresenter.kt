/*
 * Drives a coach's client detail screen by loading the selected client from the repository,
 * filling the bound activity's views (avatar, name, age, gender, goal, contact buttons) and
 * building the contact options offered for that client. reloadData launches the client load and a
 * second block on the presenter's coroutineScope without either waiting for the other. It is
 * called whenever any sync work reports success, and a fresh client load also follows a profile
 * image upload. The view and navigationItems fields must be assigned before these calls, while
 * client is set only once a selected client is found. The presenter also tracks whether the
 * navigation FAB is expanded and maps the current tab to an analytics screen.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import androidx.work.WorkInfo
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MemberPictureInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MessageOption
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

/**
 * Implements ImagePickerController.ActivityStarter by forwarding intents to the view, so view must
 * be assigned before the picker starts an activity.
 */
class BriroToPresenter @Inject constructor() : ScreenPresenter(), ImagePickerController.ActivityStarter {

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var imagePickerController: ImagePickerController
    @Inject lateinit var activity: AppCompatActivity
    @Inject lateinit var bitmapResizer: BitmapResizer
    @Inject lateinit var memberPictureInteractor: MemberPictureInteractor
    @Inject lateinit var memberPermissionsRepository: MemberPermissionsRepository
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var coachClientGoalInteractor: CoachClientGoalInteractor
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var navigationFabInteractor: NavigationFabInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    lateinit var view: BriroToActivity
    /**
     * Assigned only by loadSelectedClientData when a selected client exists, so reading it before
     * a successful load throws.
     */
    lateinit var client: CoachClient
    lateinit var navigationItems: List<NavigationItem>
    /**
     * Read by trackScreen, where 0 to 3 select specific screens and every other value, such as 4
     * or -1, falls to the account screen.
     */
    var tabIndex = 0
    var navigationFabExpanded = false
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var externalActionHandler: ExternalActionHandler

    private val whatsappPackageName = "com.whatsapp"
    var streamItems: List<StreamItem> = ArrayList()
    /**
     * Replaced with a new list on every client load, so it reflects only the latest client.
     */
    var messageOptions = ArrayList<MessageOption>()

    val subscriptions = CompositeSubscription()

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    /**
     * The upload finishes before the reload is launched, so an exception from resizing or
     * uploading skips the reload and reaches the caller.
     */
    internal suspend fun onImageRetrieved(bitmap: Bitmap) {
        val imageToUpload = BitmapResizer.resize(bitmap)
        memberPictureInteractor.uploadProfileImage(imageToUpload)
        coroutineScope.launch { loadSelectedClientData() }
    }

    /**
     * Once the selected client's sync has succeeded, the screen shows the synced client data.
     */
    fun observeSelectedClientSync(workInfos: List<WorkInfo>) {
        // For example, states [RUNNING, SUCCEEDED] trigger one reload, while an empty list or a
        // list without SUCCEEDED does nothing.
        if (workInfos.any { it.state == WorkInfo.State.SUCCEEDED }) {
            reloadData()
        }
    }

    fun toggleNavigationFab() {
        if (navigationFabExpanded) {
            collapseNavigationFab()
        } else {
            navigationFabExpanded = true
            view.showNavigationItems(navigationItems)
        }
    }

    fun reloadData() {
        // Both blocks are launched independently on coroutineScope and may run concurrently.
        coroutineScope.launch { loadSelectedClientData() }
        coroutineScope.launch(block = BriroToPresenterReloadDataClosure(this))
    }

    private suspend fun loadSelectedClientData() {
        // With no selected client, the method returns and leaves the views and messageOptions
        // untouched.
        val coachClient = coachClientRepository.findSelectedAsync() ?: return
        client = coachClient

        val hasEmail = !coachClient.email.isNullOrEmpty()
        val hasPhoneMobile = !coachClient.phoneMobile.isNullOrEmpty()
        val hasPhoneLandline = !coachClient.phoneLandline.isNullOrEmpty()

        // Detect whether WhatsApp is installed on the device.
        var whatsappInstalled = false
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and the
            // catch leaves whatsappInstalled false.
            view.packageManager.getPackageInfo(whatsappPackageName, PackageManager.GET_ACTIVITIES)
            whatsappInstalled = true
        } catch (_: PackageManager.NameNotFoundException) {
        }

        // Options are added in the order email, call, text, WhatsApp. A client with only a
        // landline gets [CALL], while a mobile number with WhatsApp installed gives [CALL, TEXT,
        // WHATSAPP].
        messageOptions = ArrayList()
        if (hasEmail) {
            messageOptions.add(MessageOption.EMAIL)
        }
        if (hasPhoneMobile || hasPhoneLandline) {
            messageOptions.add(MessageOption.CALL)
        }
        if (hasPhoneMobile) {
            messageOptions.add(MessageOption.TEXT)
        }
        if (hasPhoneMobile && whatsappInstalled) {
            messageOptions.add(MessageOption.WHATSAPP)
        }

        // Button visibility depends only on isPro and not on which contact options were built.
        if (coachClient.isPro) {
            view.binding.callButton.setVisible()
            view.binding.messageButton.setVisible()
        } else {
            view.binding.callButton.setInvisible()
            view.binding.messageButton.setInvisible()
        }

        // Set data.
        view.imageLoader
                .loadThumb(coachClient.getPictureOrDefault()!!, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
                .centerCrop()
                .into(view.binding.avatar)

        view.binding.nameText.text = coachClient.firstname + " " + coachClient.lastname

        if (coachClient.isBirthdayToday) {
            view.binding.birthdayIcon.visibility = android.view.View.VISIBLE
        }
        if (coachClient.age != null) {
            // The age is formatted into the coach_client_age string as a text argument.
            view.binding.ageText.text = resourceRetriever.getFormattedStringWithArg(R.string.coach_client_age, coachClient.age.toString())
        }
        // The gender icon appears only when the club allows gender options and the gender has a
        // drawable, otherwise the icon and age margin are left as they are.
        if (!clubFeatures.isGenderOptionsHidden && coachClient.gender != null && coachClient.gender!!.drawableResId != null) {
            view.binding.genderIcon.setImageResource(coachClient.gender!!.drawableResId!!)
            view.binding.genderIcon.setVisible()

            // Adjust the ageText component's margin.
            val layoutParams = view.binding.ageText.layoutParams as ConstraintLayout.LayoutParams
            // The start margin is set to content_spacing so the age text sits apart from the newly
            // shown gender icon.
            layoutParams.marginStart = view.resources.getDimensionPixelSize(R.dimen.content_spacing)
            view.binding.ageText.layoutParams = layoutParams
        }

        if (messageOptions.isEmpty()) {
            view.hideContactMenu()
        }

        // Show the invitation dialog when the intent asks for it.
        if (view.intent.getBooleanExtra(KEY_SHOW_CLIENT_INVITATION_DIALOG, false)) {
            view.showInviteDialogIfNeeded(coachClient.firstname, coachClient.email!!)
        }
    }

    fun collapseNavigationFab() {
        // The flag is cleared before the view call, so toggleNavigationFab then takes the expand
        // branch.
        navigationFabExpanded = false
        view.hideNavigationFab()
    }

    internal suspend fun loadMainGoal() {
        val mainGoal = coachClientGoalInteractor.getSelectedMainGoal()
        // The goal text is shown only when a main goal with a goal exists, and a null result hides
        // it with setGone.
        if (mainGoal?.goal != null) {
            val goalTitle = mainGoal.goal.name
            view.binding.goalText.setVisible()
            view.binding.goalText.text = goalTitle
        } else {
            view.binding.goalText.setGone()
        }
    }

    fun trackScreen() {
        val screen = when (tabIndex) {
            0 -> AnalyticsScreen.COACH_CLIENT_DETAIL_PLAN
            1 -> AnalyticsScreen.COACH_CLIENT_DETAIL_PERFORMANCE
            2 -> AnalyticsScreen.COACH_CLIENT_DETAIL_NOTES
            3 -> AnalyticsScreen.COACH_CLIENT_DETAIL_COACHING
            else -> AnalyticsScreen.COACH_CLIENT_DETAIL_ACCOUNT
        }
        analyticsInteractor.trackScreenView(screen)
    }

    companion object {
        /**
         * Intent extra key checked in loadSelectedClientData to decide whether to offer the
         * invitation dialog.
         */
        const val KEY_SHOW_CLIENT_INVITATION_DIALOG = "show_client_invitation_dialog"
    }

    interface View {
        fun startActivityForResult(intent: Intent, requestCode: Int)
        fun showFab()
        fun hideFab()
    }
}
