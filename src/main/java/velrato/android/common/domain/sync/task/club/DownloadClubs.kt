/*
 * Downloads the logged-in user's clubs, stores them, then refreshes the cached features enabled by
 * any club, reporting the outcome to the given subscriber. The step functions and the fetch
 * closure read the injected requester, mappers and user details through this instance, so
 * injection must finish before call runs.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.IClubRequester
import velrato.android.common.domain.db.club.ClubDataMapper
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

/**
 * Downloads all clubs and club features for logged-in user.
 */
class DownloadClubs @Inject constructor() : Single.OnSubscribe<Any> {

    @Inject
    lateinit var clubRequester: IClubRequester

    @Inject
    lateinit var clubDataMapper: ClubDataMapper

    @Inject
    lateinit var clubFeatureDataMapper: ClubFeatureDataMapper

    @Inject
    lateinit var clubSubscribedContentDataMapper: ClubSubscribedContentDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {

        val onSuccess = CommonOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "clubs downloaded",
            CommonSyncTimestampTracker.Options.CLUB)
        val onError = OnSyncError(singleSubscriber)

        val storeClubs = DownloadClubsStepFunction(this, 0)
        val countFeatures = DownloadClubsStepFunction(this, 1)
        // The suspending fetch runs blocked on the subscribing thread; its clubs feed the store
        // step, and the feature step runs only after the stores finish and ignores their total.
        // The feature count goes to onSuccess with the CLUB timestamp option, and any failure goes
        // to onError.
        Single.fromCallable { runBlocking { DownloadClubsCallClosure1x1(this@DownloadClubs).invoke(this) } }
            .flatMap { clubs -> storeClubs(clubs) as Single<*> }
            .flatMap { countFeatures(it as Any) as Single<*> }
            .subscribe(onSuccess, onError)
    }
}
