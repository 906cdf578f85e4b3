/*
 * When a login succeeded, the dev act-as-user flag is off and a user is present, call sets that
 * user's language to the supported locale's language. It then returns a Single that PUTs the user
 * on an IO thread and yields the same response, or the PUT's error, through AccessResultMapper. In
 * every other case the response passes through unchanged.
 */
package velrato.android.common.domain.access

import kotlinx.coroutines.runBlocking
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.sync.OnSuccessLogTime
import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

class SetPlatformLanguage(
        val userRequesterRepository: UserRequesterRepository
) : Func1<AccessResponse, Single<AccessResponse>> {

    override fun call(response: AccessResponse): Single<AccessResponse> {
        // The flag defaults to false when it is unset, so the update is skipped only when the flag
        // has been turned on explicitly.
        if (response.isSuccessful() && !VelratoAppBase.prefs.preferences.getBoolean("dev.act_as_user", false) && response.user != null) {
            val updatedUser = response.user as User
            // The cast does not copy the user, so this edits the user object held by the response
            // itself.
            updatedUser.language = Language.getSupportedLocale().language
            updatedUser.updateTimestamp()
            val logTime = OnSuccessLogTime<Any>("platform language sent")
            val safeExceptionLogging = OnErrorLogException()
            // The PUT runs when the Single is subscribed, on an IO thread.
            val single: Single<ApiResult<Unit>> = Single.fromCallable {
                runBlocking { userRequesterRepository.putCurrent(updatedUser) }
            }
            val resultMapper = AccessResultMapper(logTime, response, safeExceptionLogging)
            return single
                    .flatMap { result -> resultMapper(result) }
                    .subscribeOn(Schedulers.io())
        }
        return Single.just(response)
    }
}
