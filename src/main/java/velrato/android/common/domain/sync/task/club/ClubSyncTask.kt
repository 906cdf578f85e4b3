package velrato.android.common.domain.sync.task.club

import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction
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
            // The food tracker app downloads clubs and then applies ElraLorFunction with
            // 22; all other apps use SyncClubsOnSubscribe.
            userDetails.isFoodTrackerApp -> Single.create(downloadClubs).flatMap(ElraLorFunction(22))
            else -> Single.create(SyncClubsOnSubscribe(this))
        }

        return downloadClubObservable
    }
}
