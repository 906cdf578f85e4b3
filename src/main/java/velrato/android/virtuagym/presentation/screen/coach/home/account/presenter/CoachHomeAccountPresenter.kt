package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter

import android.content.Intent
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.huxsport.R
import app.dialog.click.DialogClickListener
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * Shows the image-pick options when the profile picker bus emits. It also serves as
 * ImagePickerController's activity starter and forwards those calls to the fragment.
 */
class CoachHomeAccountPresenter @Inject constructor() : ScreenPresenter(), ImagePickerController.ActivityStarter {

    interface View {
        fun startActivityForResult(intent: Intent, requestCode: Int)
    }

    @Inject lateinit var bitmapResizer: BitmapResizer
    @Inject lateinit var userProfileImageInteractor: UserProfileImageInteractor
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var profilePickerBus: ProfilePickerBus
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var imagePickerController: ImagePickerController

    /**
     * Set only by subscribeProfileImageClicked. trackScreen and startActivityForResult throw if
     * they are called before it.
     */
    lateinit var view: CoachHomeAccountFragment

    val subs = CompositeSubscription()

    fun subscribeProfileImageClicked(view: CoachHomeAccountFragment) {
        this.view = view

        // Requires the profile picker bus to be injected
        profilePickerBus
        // Events are collected only while the presenter's coroutineScope is active.
        CoroutineBus.subscribe(ProfilePickerBus.events, coroutineScope) {
            // Connectivity is checked per event, not when subscribing. When offline, only an error
            // message appears and the picker never opens.
            if (networkDetector.isConnected()) {
                with(this.view) {
                    val options = ArrayList(resources.getStringArray(R.array.image_pick_options).asList())
                    // Inside with(this.view), `this` is the fragment, so the fragment receives the
                    // option clicks.
                    dialogFactory.getOptionsDialog(options, DialogClickListener(this, 0), null).show()
                }
            } else {
                with(this.view) {
                    dialogFactory.getMessageDialog(
                        resources.getString(R.string.error_action_requires_network)
                    ).show()
                }
            }
        }
    }

    fun trackScreen() {
        view.run {
            // No screen view is tracked unless the fragment reports itself active.
            if (isActive) {
                analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_HOME_ACCOUNT)
            }
        }
    }

    /** The fragment attaches once its views exist; profile image taps are handled from then on. */
    fun attachView(view: CoachHomeAccountFragment) {
        subscribeProfileImageClicked(view)
        trackScreen()
    }

    /** The tab is selected or the screen resumed: the profile card shows the stored data again. */
    fun refresh() {
        view.binding.coachUserProfileCard.refresh()
        trackScreen()
    }

    /** A camera or gallery result for the profile image goes through the picker to the upload. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (ImagePickerController.isPickerRequest(requestCode)) {
            imagePickerController.onActivityResult(requestCode, resultCode, data, CoachHomeAccountImageListener(this))
        }
    }

    /** The settings item of the toolbar opens the fitness settings. */
    fun navigateToSettings() {
        navigator.startActivityWithTransition(
            Intent(navigator.activity, FitnessSettingsActivity::class.java),
            ActivityTransition.PUSH_IN_FROM_RIGHT,
        )
    }

    /** Paused: pending work of this screen is dropped. */
    fun stop() {
        subs.clear()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }
}
