package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single

class ClubSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var downloadClubs: DownloadClubs

    @Inject
    lateinit var downloadClubEntities: DownloadClubEntities

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    override fun createSyncSingle(): Single<Number> = syncClubs()

    /**
     * Only builds the Single; nothing is downloaded until it is subscribed to.
     */
    fun syncClubs(): Single<Number> {
        Logger.log("Run club sync task")
        val downloadClubObservable = when {
            // The food tracker app only downloads the clubs (the result is reported as 0); all
            // other apps also read them back and download the club entities.
            userDetails.isFoodTrackerApp -> Single.create(downloadClubs).map<Number> { 0 }
            else -> Single.create(SyncClubsOnSubscribe(this)).map<Number> { it as? Number ?: 0 }
        }

        return downloadClubObservable
    }
}
