/*
 * Maps a club id to one Single that zips the entity syncs that apply to this user. Users without
 * coaching features get banners and app settings, and club goals are added when the custom-goals
 * flag is on and the account is not a test account.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.functions.Func1

class DownloadClubEntities @Inject constructor() : Func1<Any?, Any?> {

    @Inject
    lateinit var clubBannerSyncTask: ClubBannerSyncTask

    @Inject
    lateinit var clubAppSettingsSyncTask: ClubAppSettingsSyncTask

    @Inject
    lateinit var clubGoalSyncTask: ClubGoalSyncTask

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    override fun call(clubId: Any?): Any? {
        clubId as Long?
        val singles = ArrayList<Single<*>>()

        if (!userDetails.hasCoachingFeatures()) {
            // The banner sync runs under runBlocking inside fromCallable, so the subscribing
            // thread waits until it finishes.
            singles.add(Single.fromCallable<Any?> {
                runBlocking(block = DownloadClubEntitiesCallClosure1x1(this@DownloadClubEntities))
            })
            singles.add(Single.create(clubAppSettingsSyncTask))
        }

        // The flag defaults to false, so goals sync only if it was stored as true.
        if (VelratoAppBase.prefs.preferences.getBoolean("feature.enable_custom_goals", false) && !userDetails.isTestAccount) {
            singles.add(Single.create(clubGoalSyncTask))
        }

        return Single.create(ZipSinglesAction(singles))
    }
}
