package velrato.android.common.domain.access

import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.logging.Logger
import rx.Single

/**
 * Turns the result of the language PUT back into the access response: on success the elapsed
 * time is logged and the access response passes on; an error is logged and fails the Single.
 */
class AccessResultMapper(
    private val logTime: OnSuccessLogTime<*>,
    private val accessResponse: AccessResponse,
    @Suppress("UNUSED_PARAMETER") exception: OnErrorLogException,
) : (ApiResult<*>) -> Single<AccessResponse> {

    override fun invoke(result: ApiResult<*>): Single<AccessResponse> = when (result) {
        is ApiResult.Success -> {
            logTime.finish()
            Single.just(accessResponse)
        }
        is ApiResult.Error -> {
            Logger.recordException(result.exception)
            Single.error(result.exception)
        }
        else -> Single.just(accessResponse)
    }
}
