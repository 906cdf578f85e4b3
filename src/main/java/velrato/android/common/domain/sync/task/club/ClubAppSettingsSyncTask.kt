/*
 * Serves as an RxJava Single source that downloads club app settings and stores them, but only
 * when at least one local club has the custom home screen feature enabled. On subscription, call
 * queries the matching clubs, hands the list to SyncIfAny, and sends the emitted number to a
 * callback that updates the club app settings sync timestamp. Any failure goes to OnSyncError
 * instead. The download runs in ClubAppSettingsSyncTaskSyncIfAnyCallClosure1x1 and blocks the
 * subscribing thread.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRepository
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

class ClubAppSettingsSyncTask @Inject constructor() : Single.OnSubscribe<Any> {

    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var clubAppSettingsRepository: ClubAppSettingsRepository
    @Inject lateinit var replaceClubAppSettings: ReplaceClubAppSettings

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        val sinkTrackerCallback = CommonOnSuccessUpdateSyncTimestamp(singleSubscriber, "club app settings downloaded : sync task finished", CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS)

        val onError = OnSyncError(singleSubscriber)

        // The inner join keeps only club rows that have a feature row named CUSTOM_HOME_SCREEN
        // with the enabled column equal to 1.
        clubRepository
            .queryClubs(SqlQueryBuilder()
                .select("${ClubTable.tableName}.*")
                .from(ClubTable.tableName)
                .addClause("INNER JOIN", ClubFeatureTable.TABLE_NAME)
                .on(String.format("%s.%s = %s.%s",
                    ClubTable.tableName, ClubTable.idColumn,
                    ClubFeatureTable.TABLE_NAME, ClubFeatureTable.COLUMN_CLUB_ID
                ))
                .where("${ClubFeatureTable.TABLE_NAME}.${ClubFeatureTable.COLUMN_NAME}")
                .equalTo(ClubFeatureOption.CUSTOM_HOME_SCREEN)
                .and("${ClubFeatureTable.TABLE_NAME}.${ClubFeatureTable.COLUMN_ENABLED}")
                .equalTo(1)
                .build())
            .flatMap(SyncIfAny())
            .subscribe(sinkTrackerCallback, onError)
    }

    /** Starts process only if a club list has indeed been passed to this instance. */
    inner class SyncIfAny : Func1<List<Any>, Single<Number>> {
        override fun call(clubs: List<Any>): Single<Number> {
            // With no qualifying club there is nothing to fetch, so the task emits 0 without
            // calling the settings API and the success callback still runs.
            if (clubs.isEmpty()) {
                return Single.just(0)
            }
            // fromCallable defers the work until subscription. runBlocking then waits there for
            // the closure, whose Number becomes the emission, and a thrown exception reaches
            // onError.
            return Single.fromCallable {
                runBlocking(block = ClubAppSettingsSyncTaskSyncIfAnyCallClosure1x1(this@ClubAppSettingsSyncTask))
            }
        }
    }
}
