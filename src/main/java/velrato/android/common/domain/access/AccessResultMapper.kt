package velrato.android.common.domain.access

import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.logging.Logger
import rx.Single

class AccessResultMapper(
    private val logTime: OnSuccessLogTime<*>,
    private val accessResponse: AccessResponse,
    @Suppress("UNUSED_PARAMETER")exception: OnErrorLogException,
) : (Any?) -> Any? {
    /**
     * A non-ApiResult input throws ClassCastException here.
     */
    override fun invoke(result: Any?): Any = (result as ApiResult).run {
        when (this) {
            is ApiResult.Success -> {
                // Elapsed time is only logged when the put succeeds.
                logTime.finish()
                Single.just(accessResponse)
            }
            is ApiResult.Error -> {
                // An error result is logged and turned into a failed Single, so the access flow
                // fails instead of returning the response.
                Logger.recordException(exception)
                Single.error(exception)
            }
            else -> Single.just(accessResponse)
        }
    }
}
