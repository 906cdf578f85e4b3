/*
 * Presenter for a coach profile screen. attachView must run first: it wires the activity, reads
 * the connected coach ids from the intent and the bus, sets the title and republishes any profile
 * the activity already holds. loadData fetches the intent's coach profile on the presenter's
 * coroutine scope and passes a mapped result to onWelriNexLoaded, which stores it, starts a
 * one-shot 200 ms timer and logs a screen view. The click handlers read the stored profile.
 */
package velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.devices.domain.model.DeviceLazyProvider
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.view.BrideDexActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import rx.Observable
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BrideDexPresenter @Inject constructor(): ScreenPresenter() {

    interface View {
    }

    companion object {
        /**
         * Default coach id, sent with the request when the intent has no coach id extra.
         */
        private val INVALID_ID = 0
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var coachDetailsBus: CoachDetailsBus

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var welriNexRequester: WelriNexRequester

    @Inject
    lateinit var welriNexMapper: WelriNexMapper

    /**
     * Set only by attachView; every method that touches it fails before that call.
     */
    lateinit var view: BrideDexActivity

    /**
     * Starts as the intent's list and is replaced by each value that arrives on the bus.
     */
    lateinit var myConnectedCoachIds: ArrayList<Long>

    /**
     * Filled by attachView from the activity or by onWelriNexLoaded; the click handlers throw
     * while it is null.
     */
    var welriNex: WelriNex? = null

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    public fun loadData() {
        // The loader is shown before the connectivity check, so each path below that loads no
        // profile hides it again.
        view.binding.loader.visibility = android.view.View.VISIBLE
        if (networkDetector.isConnected()) {
            coroutineScope.launch {
                try {
                    val clubId = userDetails.getClubId()
                    val coachId = view.intent.getLongExtra("extra_coach_id", INVALID_ID.toLong())
                    val response = welriNexRequester.getProfileDetails(clubId, coachId, true)
                    // A missing body or a null result falls to the run branch, and the screen
                    // shows its content without a new profile.
                    response.body()?.result?.let {
                        onWelriNexLoaded(welriNexMapper.fromJsonModel(it))
                    } ?: run {
                        view.hideLoader()
                        view.showContent()
                    }
                } catch (exception: Throwable) {
                    view.hideLoader()
                    view.showContent()
                }
            }
        } else {
            view.hideLoader()
            view.showContent()
        }
    }

    /**
     * Unlike the other loadData outcomes, this path does not itself hide the loader or show the
     * content.
     */
    fun onWelriNexLoaded(welriNex: WelriNex) {
        this.welriNex = welriNex

        // Handle the loaded profile once, after a short delay
        val timerSub = RxJavaExtensionsUtils.subscribeWithAction<Long>(
            RxJavaExtensionsUtils.applySchedulers(
                Observable.timer(200, TimeUnit.MILLISECONDS, Schedulers.computation()).take(1)
            ),
            // The timer's tick value is not needed; the provider handles the loaded profile.
            Action1<Long> { DeviceLazyProvider(this, 26).invoke() }
        )
        subscriptions.add(timerSub)

        // Users without coaching features get the profile's full name and user id attached to the
        // screen view; users with them get a bare screen view.
        if (!userDetails.hasCoachingFeatures()) {
            val params = AnalyticsParameterBuilder()
            params.addParameter(AnalyticsParameterEvent.CONTENT_NAME, this.welriNex!!.fullName)
            params.addParameter(AnalyticsParameterEvent.CONTENT_ID, this.welriNex!!.userId.toString())

            analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.COACH_DETAIL, params)
        } else {
            analyticsInteractor.trackScreenView(AnalyticsScreen.COACH_DETAIL)
        }
    }

    /** The schedule button: the club schedule, filtered to this coach's classes. */
    fun onScheduleCoachClicked() {
        val filterModel = ScheduleFilterModel()
        // The schedule filter holds just one instructor, this coach's member id.
        filterModel.instructorMemberIds = listOf(welriNex!!.memberId)
        navigator.openCurrentClubSchedule(filterModel)
    }

    /**
     * The coach's link button: autologin forward links go through the autologin page, all others
     * open as a plain web page titled with the link label.
     */
    fun onCallToActionClicked() {
        // Both the profile and its link must be set, or this throws.
        val actionLink = welriNex!!.actionLink!!
        val title = welriNex!!.actionLinkLabel ?: resourceRetriever.getString(R.string.link)
        // For example, a link containing autologin?member_information_forward= opens the autologin
        // page, while any other link opens as a web page with the flag true.
        if (actionLink.contains("autologin?member_information_forward=")) {
            navigator.openAutologinWebPage(actionLink, title)
        } else {
            navigator.openWebPage(actionLink, title, true)
        }
    }

    /**
     * The intent must carry the connected coach ids extra as an ArrayList<Long>, because the
     * unchecked cast does not allow null.
     */
    fun attachView(view: BrideDexActivity) {
        this.view = view
        myConnectedCoachIds = view
            .intent
            .getSerializableExtra("extra_connected_coach_ids") as ArrayList<Long>

        // Later bus emissions overwrite the list for as long as the coroutine scope lives.
        coachDetailsBus.subscribe(CoachDetailsBus.connectedCoachIdsFlow, coroutineScope) { connectedCoachIds ->
            myConnectedCoachIds = connectedCoachIds
        }

        if (userDetails.hasCoachingFeatures()) {
            view.setActionBarTitle(resourceRetriever.getString(R.string.professional_profile))
        } else {
            view.setActionBarTitle(resourceRetriever.getString(R.string.coach_profile))
        }

        val welriNex = view.welriNex
        this.welriNex = welriNex
        // Publishing happens only when the activity already holds a profile; the connected ids go
        // out after it, taken from the list as it stands at this point.
        if (welriNex != null) {
            // The profile cards (header, skills, products, contact) bind from the coach details
            // bus.
            coachDetailsBus.publish(CoachDetailsBus.coachDetailsFlow, welriNex)
            CoachDetailsBus.emitConnectedCoachIds(coachDetailsBus, myConnectedCoachIds)
        }
    }
}
