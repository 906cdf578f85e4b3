/*
 * Acts as an RxJava Single source that fetches club goals from the API and passes the result to a
 * step function. The outcome goes to the given subscriber, either through a success handler that
 * updates the CLUB_GOALS sync timestamp or through OnSyncError.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubgoal.repository.ClubGoalApiRepository
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

class ClubGoalSyncTask @Inject constructor(
) : Single.OnSubscribe<Any?> {

    /**
     * The constructor takes nothing, so these fields must be injected before call runs; reading an
     * uninjected lateinit field throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dataMapper: ClubGoalDataMapper

    @Inject
    lateinit var goalMapper: ClubGoalMapper

    @Inject
    lateinit var clubGoalApiRepository: ClubGoalApiRepository

    @Inject
    lateinit var userDetails: UserDetails

    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        // runBlocking turns the suspending API call into a plain callable, blocking the
        // subscribing thread until it returns.
        Single.fromCallable<Any?> {
            runBlocking(block = ClubGoalSyncTaskCallClosure1x1(this@ClubGoalSyncTask))
        }.flatMap { result ->
            // The fetched goals replace the stored ones (an API error fails the sync).
            ClubSyncStepFunction(this@ClubGoalSyncTask, 2).invoke(result as Any) as Single<*>
        }.subscribe(
            CommonOnSuccessUpdateSyncTimestamp(
                singleSubscriber,
                "club goals downloaded",
                CommonSyncTimestampTracker.Options.CLUB_GOALS
            ), OnSyncError(singleSubscriber)
        )
    }
}
