/*
 * Runs the sign-in and sign-up connect requests for a club member and turns their failures into
 * errors on the screen. Both request paths first fetch a string over HTTP, use it as the IP
 * address in a ClubMemberConnectUserJsonRequestBody, and send that body through
 * clubMemberRequester. Success goes to ResultCallback and failure to CmaCustomAccessErrorHandler.
 * The username and password fields are stored before each request so those callbacks can read
 * them. handleRequestError turns the error body into ApiError values for view, and
 * switchToJustConnectedClub picks the club to switch to after login.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.domain.api.ApiError
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.sync.worker.DispatchingCallback
import velrato.android.virtuagym.domain.sync.worker.SelectorCallback
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.pro.huxsport.R
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CmaCustomAccessPresenter @Inject constructor() : Presenter() {

    /**
     * Club id sent in every connect request here, and returned by switchToJustConnectedClub when
     * no member or switched club is found.
     */
    private val VIRTUAGYM_CLUB_ID = 51_412L
    interface View {
        fun showErrors(errors: List<ApiError>)
    }

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var switchClub: SwitchClub

    @Inject
    lateinit var clubMemberRepository: ClubMemberRepository

    @Inject
    lateinit var accessRequester: AccessRequester

    @Inject
    lateinit var httpRequester: HttpRequester

    /**
     * Nullable, but both request paths dereference it with !!, so it must be injected before
     * connectUser or registerUser runs.
     */
    @Inject
    @JvmField
    var cryptLib: CryptLib? = null

    /**
     * Not injected: it must be assigned, and be an instance of the nested View, before
     * handleRequestError runs, or the cast there throws.
     */
    lateinit var view: ScreenPresenter
    @Inject
    lateinit var accessView: AccessView

    @Inject
    lateinit var accessPresenter: AccessPresenter

    @Inject
    lateinit var clubMemberRequester: ClubMemberRequester

    /**
     * Holds the subscriptions of both request chains so they can be cleared together.
     */
    val compositeSubscription = CompositeSubscription()

    /**
     * email is set by handleRequestError from an email_in_use_connect_allowed error; username and
     * password are overwritten by each connect or register call before its request starts.
     */
    var email = ""
    var username = ""
    var password = ""

    /**
     * Every return is a success: a throwing or empty member lookup, or a switch result without a
     * club, gives VIRTUAGYM_CLUB_ID; otherwise it gives the id of the club switched to.
     */
    suspend fun switchToJustConnectedClub(): Result<Long> {
        val member = try {
            clubMemberRepository.findNewestMemberInChain(VIRTUAGYM_CLUB_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (member == null) {
            return Result.success(VIRTUAGYM_CLUB_ID)
        }

        return Result.success(switchClub.switchTo(member.clubId).getOrNull()?.clubId ?: VIRTUAGYM_CLUB_ID)
    }

    @Suppress("UNCHECKED_CAST")
    fun connectUser(
        username: String,
        password: String,
        agreements: ArrayList<String>,
        allowCommunication: Boolean
    ) {
        this.username = username
        this.password = password
        // The fetched string is passed on as the IP address. SelectorCallback wraps the kind-0
        // ConnectUserOrFitTextAction, which turns that string into the connect request, and the
        // cast lets flatMap accept it as a Func1.
        compositeSubscription.add(httpRequester.fetch(resourceRetriever.getString(R.string.hostname_api_ipify)).flatMap(
            SelectorCallback(
                ConnectUserOrFitTextAction(this, agreements, username, password, allowCommunication),
                19
            ) as Func1<String, Single<ApiResponse>>
        ).subscribe(
            DispatchingCallback(ResultCallback(this, 24), 20),
            CmaCustomAccessErrorHandler(this, 0)
        ))
    }

    /** The club the custom access app is branded for, by the app's name. */
    val clubName: String
        get() = resourceRetriever.getString(R.string.app_name)

    /**
     * Registers the new member: the connect request with the member's identifiers creates the
     * account in the club, then ResultCallback logs in with the same credentials.
     */
    fun registerUser(email: String, password: String, identifiers: ArrayList<ClubMemberIdentifier>) {
        this.username = email
        this.password = password
        accessView.showSigningUpDialog()
        // Same chain as connectUser, except that the body carries the member identifiers and sends
        // false where connectUser passes allowCommunication.
        compositeSubscription.add(httpRequester.fetch(resourceRetriever.getString(R.string.hostname_api_ipify)).flatMap { ipAddress ->
            val requestBody = ClubMemberConnectUserJsonRequestBody(
                VIRTUAGYM_CLUB_ID,
                cryptLib!!,
                email,
                password,
                identifiers,
                false,
                ipAddress
            )
            RxJavaExtensionsUtils.applySchedulers(clubMemberRequester.connectUser(VIRTUAGYM_CLUB_ID, requestBody))
        }.subscribe(
            DispatchingCallback(ResultCallback(this, 24), 20),
            CmaCustomAccessErrorHandler(this, 0)
        ))
    }

    fun handleRequestError(httpError: HttpError?) {
        accessView.dismissLoadingDialog()

        var errors = mutableListOf<String>()
        // A null error leaves the list empty, so the user is shown ApiError.UNEXPECTED.
        if (httpError != null) {
            val response = httpError.httpResponse
            val response_body = response.body.toString()
            val json = try {
                JSONObject(response_body)
            } catch (e: JSONException) {
                null
            }
            val jsonArrErrors = json?.optJSONArray("errors")

            if (jsonArrErrors != null) {
                for (i in 0 until jsonArrErrors.length()) {
                    val error = jsonArrErrors.getJSONObject(i).getString("type")

                    // Example: an entry with type email_in_use_connect_allowed and information
                    // [{value: m}] sets email to m, and the type is still added to errors below.
                    if (error == "email_in_use_connect_allowed") {

                        val information = jsonArrErrors.getJSONObject(i)

                        val informationArr = information.optJSONArray("information")
                        if (informationArr != null) {
                            val obj = informationArr.optJSONObject(0)
                            val value = obj.optString("value")
                            email = value
                        }
                    }

                    errors.add(error)
                }
            }
            // If the body is not JSON or has no error types, this falls back to the response's
            // status message, if there is one.
            if (errors.count() == 0) {
                val message = response.statusMessage
                if (message != null) errors.add(message)
            }
        }

        var apiErrors = ApiError.getListOfApiErrors(errors)

        // If nothing was mapped (no error, no types and no status message), UNEXPECTED is shown,
        // so the view never gets an empty list.
        if (apiErrors.count() == 0) {
            apiErrors = listOf<ApiError>(ApiError.UNEXPECTED)
        }

        accessView.dismissLoadingDialog()
        (view as View).showErrors(apiErrors)
    }
}
