/*
 * Runs the add-client stepper screen and turns its completed forms into a new coach client. When
 * the stepper finishes, onStepperCompleted hides the keyboard, checks the network and launches
 * addCoachClient in a coroutine, which shows a loading dialog and reads the basic-info, address,
 * bank and advanced forms. It then builds a CoachClient, stores and selects it locally, sends it
 * remotely and tracks analytics before closing the screen. Any exception from that chain ends in
 * an error dialog. The view property must be assigned before any method runs, because every method
 * reads it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * The constructor and the network, analytics, remote, mapper and date-formatter fields are
 * injected, but view is not, so a caller must set it.
 */
class AddClientPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var view: AddClientActivity

    @Inject
    lateinit var addCoachClientRemoteInteractor: AddCoachClientRemoteInteractor

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * onPause clears this, which unsubscribes everything in it while leaving it usable for new
     * subscriptions.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Called only from the coroutine in onStepperCompleted, so anything thrown here, including a
     * failed cast or remote call, reaches that coroutine's catch and shows the error dialog.
     */
    suspend fun addCoachClient() {
        // The complete button is disabled before any work starts, so a second tap cannot begin
        // another add while this one runs.
        view.binding.stepperLayout.setCompleteButtonEnabled(false)
        view.binding.stepperLayout.setCompleteButtonColor(ContextCompat.getColor(view, R.color.button_background_disabled))

        val loadingDialog = view.dialogFactory.getLoadingDialog(view.resources.getString(R.string.loading))
        loadingDialog.show()
        // The finally block dismisses the loading dialog whether the add finishes or throws.
        try {

        val avatar = null
        val basicInfoView = view.getBasicInfoView()
        val addressView = view.getAddressView()
        // Step 1 is expected to be the advanced-info fragment; if it is any other type, the cast
        // throws ClassCastException.
        val bankInfoView: ClientBankInfoPresenter.View = (view.binding.stepperLayout.adapter.findStep(1) as AddClientAdvancedInfoFragment).binding.bankForm
        val advancedPresenter = (view.binding.stepperLayout.adapter.findStep(1) as AddClientAdvancedInfoFragment).binding.advancedForm

        // Create new coach client
        val selectedDate = basicInfoView.getBirthDate()
        // The birth date is optional. A picked date is turned into a Timestamp from its
        // milliseconds and formatted with the hyphenated pattern; with no date picked, the field
        // stays null.
        val birthDate = if (selectedDate != null) {
            val date = Timestamp.Factory.fromMillis(selectedDate.time.toLong())
            dateFormatter.formatDate(date, DateFormatter.DateFormat._01_01_1970_HYPHENATED, false)
        } else {
            null
        }

        // The arguments are positional, so their order must match CoachClient's constructor
        // exactly. A shift between neighbouring String arguments would compile and silently store
        // values in the wrong fields. All typed text is trimmed, so " Anna " is stored as "Anna".
        val coachClient = CoachClient(
            null,
            null,
            null,
            UserDetails.clubId,
            0f,
            0f,
            avatar,
            basicInfoView.getFirstName().trim(),
            basicInfoView.getLastName().trim(),
            basicInfoView.getEmail().trim(),
            null,
            basicInfoView.getPhone().trim(),
            birthDate,
            basicInfoView.getLocale().language,
            addressView.getStreetName().trim(),
            addressView.getStreetExtra().trim(),
            addressView.getZipcode().trim(),
            addressView.getCity().trim(),
            addressView.getSelectedCountryCode().trim(),
            basicInfoView.getGender(),
            bankInfoView.accountNumber.trim(),
            bankInfoView.accountHolder.trim(),
            bankInfoView.holderPlace.trim(),
            bankInfoView.bicCode.trim(),
            false,
            null,
            null,
            null,
            true,
            true,
            Timestamp.Factory.now(),
            null,
            advancedPresenter.ownMemberId,
            null
        )

        // Store the newly created coach client to the database and also select the new coach client
        coachClientDataMapper.replaceAsync(coachClient)
        // The new client is also stored as the selected coach client.
        CoachClientDataMapper.storeSelectedCoachClient(coachClient)

        // This is the coach's member id from shared preferences; it is 0 when the key is absent.
        val coachMemberId = VelratoAppBase.Companion.prefs.sharedPreferences.getLong("member.member_id", 0L)
        // If this call throws, the analytics event and the navigation below are skipped.
        addCoachClientRemoteInteractor.addCoachClient(coachClient, coachMemberId)
        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_NEW_CLIENT_ADDED)

        // finish must come before overridePendingTransition(0, 0) so that the closing animation is
        // suppressed; the navigator then opens the next screen.
        with(view.navigator) {
            activity.finish()
            // Remove transition animation
            activity.overridePendingTransition(0, 0)
            openBriroTo(false, true)
        }
        } finally {
            loadingDialog.dismiss()
        }
    }

    /** Each stepper page counts as its own screen view: basic info first, then the advanced info. */
    fun trackPageView() {
        // Position 0 is the basic-info page; every other position counts as advanced info.
        val screen = if (view.getCurrentStepPosition() == 0) {
            AnalyticsScreen.COACH_ADD_CLIENT_BASIC_INFO
        } else {
            AnalyticsScreen.COACH_ADD_CLIENT_ADVANCED_INFO
        }
        analyticsInteractor.trackScreenView(screen)
    }

    /** Back closes the add-client screen; nothing entered so far is kept. */
    fun onBackPressed() {
        view.finish()
    }

    /** Requests still running when the screen goes away report to nobody, so they are dropped. */
    fun onPause() {
        subscriptions.clear()
    }

    /** Coming back, the complete button is usable again (an add that failed had disabled it). */
    fun onResume() {
        view.binding.stepperLayout.setCompleteButtonEnabled(true)
        view.binding.stepperLayout.setCompleteButtonColor(ContextCompat.getColor(view, R.color.accent))
    }

    /**
     * Runs when the user completes the last stepper page.
     */
    fun onStepperCompleted() {
        // The keyboard is hidden only when some view has focus, because that view supplies the
        // window token.
        if (view.currentFocus != null) {
            val inputMethodManager = view.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // When offline, only a message dialog is shown and nothing is stored or sent.
        if (networkDetector.isConnected()) {
            coroutineScope.launch {
                try {
                    addCoachClient()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val dialogFactory = view.dialogFactory.getMessageDialog(view.resources.getString(R.string.error_adding_client))
                    dialogFactory.show()
                }
            }
        } else {
            val dialogFactory = view.dialogFactory.getMessageDialog(view.resources.getString(R.string.error_action_requires_network))
            dialogFactory.show()
        }
    }

    /** The add-client screen: its stepper pages hold the basic info and the address form. */
    interface View {
        fun getBasicInfoView(): ClientBasicInfoView
        fun getAddressView(): ClientAddressPresenter.View
        /**
         * trackPageView reads this to choose the analytics screen: 0 means basic info.
         */
        fun getCurrentStepPosition(): Int
    }
}
