/*
 * Performs basic-auth login and account saving as Rx Singles. The access requester makes the call,
 * and StoreSession writes the credentials into prefs when the response succeeds. Login then also
 * runs SetPlatformLanguage. Work is subscribed on an IO thread, and results are observed on the
 * Android main thread. The lateinit fields must be injected before either method is used.
 */
package velrato.android.common.domain.access.email

import velrato.android.common.domain.access.SetPlatformLanguage
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.prefs.VelratoPrefs
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import javax.inject.Inject

class EmailAccessRequester @Inject constructor() {

    @Inject
    lateinit var accessRequester: IAccessRequester

    @Inject
    lateinit var userRequesterRepository: UserRequesterRepository

    @Inject
    lateinit var userDetails: UserDetails

    fun requestAccessWithBasicAuth(
            email: String,
            password: String,
            verificationCode: String?
    ) : Single<AccessResponse> = accessRequester
            .getUserCurrentWithBasicAuth(email, password, verificationCode)
            .map(StoreSession(email, password))
            // After login the platform language is set to the app's (see SetPlatformLanguage).
            .flatMap(SetPlatformLanguage(userRequesterRepository))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun saveUserWithBasicAuth(
            email: String,
            password: String,
            linkChildAndParent: Boolean?
    ) : Single<AccessResponse>{
        // This is the same flow as login but without the platform-language step, and
        // linkChildAndParent goes to the requester unchanged.
        return accessRequester.putUserWithBasicAuth(email, password, linkChildAndParent)
                .map(StoreSession(email, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    inner class StoreSession(val email: String, val password: String) : Func1<AccessResponse, AccessResponse> {

        override fun call(response: AccessResponse): AccessResponse {
            // A failed response is returned untouched, and any session data already in prefs is
            // left as it was.
            if (response.isSuccessful()) {
                VelratoAppBase.prefs.putString("profile.authtype", AuthType.AUTH_TYPE_BASIC_AUTH.toString())
                VelratoAppBase.prefs.setEmail(email)
                val prefs: VelratoPrefs = VelratoAppBase.prefs
                // The password is stored only through the encrypted setter, while the email and
                // the auth type are written as plain strings.
                prefs.putEncryptedString("profile.password", password)
                // The timestamp is the save time in epoch milliseconds, and apply writes it
                // asynchronously.
                prefs.preferences.edit().putLong("credentials.timestamp", System.currentTimeMillis()).apply()
                VelratoAppBase.prefs.removePreference("acount_error")
            }
            return response
        }
    }
}
