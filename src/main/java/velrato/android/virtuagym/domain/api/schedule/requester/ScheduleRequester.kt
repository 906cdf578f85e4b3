/*
 * An ApiRequester carrying a DateFormatter and a RetrofitApiClient, both field-injected as
 * lateinit, so reading either before injection runs throws.
 */
package velrato.android.virtuagym.domain.api.schedule.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.conversion.DateFormatter

import javax.inject.Inject

class ScheduleRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient
}
