/*
 * Builds the club-event sync as an RxJava Single over SyncTaskOnSubscribe, passing this task and
 * the literal 0, and casts each emitted value to Number.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event

import androidx.compose.runtime.internal.StabilityInferred
import app.sync.dispatch.SyncTaskOnSubscribe
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single

/**
 * Holds the repository and the club-event downloader; SyncTaskOnSubscribe's club event case runs
 * the download.
 */
@StabilityInferred(parameters = 0)
class CoachClientClubEventSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var downloadClubEvents: CoachClientDownloadClubEvents

    /**
     * If the emitted value is not a Number, the cast throws inside map and the Single fails with a
     * ClassCastException.
     */
    override fun createSyncSingle(): Single<Number> = Single.create(SyncTaskOnSubscribe(this, 0)).map { it as Number }
}
