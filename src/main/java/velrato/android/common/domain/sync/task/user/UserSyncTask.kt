/*
 * Reconciles the locally stored user with the one the server returns and runs the follow-up work
 * the sync needs. createSyncSingle wraps SyncUser, which zips a database read with a blocking
 * remote fetch. SyncUserZipFunction then picks a follow-up Single: store the remote user, push a
 * merged user, or emit 0. The resulting count goes to UserSyncResultHandler and then to the shared
 * success and error callbacks. Along the way it may wipe local data on a language mismatch, clean
 * feature data on unit changes, and reset club sync state while switching the primary club.
 */
package velrato.android.common.domain.sync.task.user

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.await
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.IUserRequester
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.db.club.ClubDataMapper
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.db.club.operation.DeleteAllClubData
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * Fields are filled by member injection, so none may be read before the injector has run on the
 * instance; SyncUser and the private helpers all reach them through this outer instance.
 */
class UserSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var userRequester: IUserRequester
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var userDataMapper: UserDataMapper
    @Inject lateinit var cleaner: Cleaner
    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var clubDataMapper: ClubDataMapper
    @Inject lateinit var switchClub: SwitchClub
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var firebaseRemoteConfigInteractor: FirebaseRemoteConfigInteractor

    /**
     * Only logs and builds a Single; each subscription invokes a fresh SyncUser call, so the whole
     * reconciliation runs again per subscriber.
     */
    override fun createSyncSingle(): Single<Number> {
        Logger.log("Run user sync task")

        return Single.create(SyncUser())
    }

    inner class SyncUser : Single.OnSubscribe<Number> {

        override fun call(subscriber: SingleSubscriber<in Number>) {

            // Success updates the USER sync timestamp; exceptions thrown anywhere in the chain,
            // including inside the zip function's blocking calls, reach OnSyncError instead.
            val onSuccess = CommonOnSuccessUpdateSyncTimestamp(subscriber, "user sync task finished", CommonSyncTimestampTracker.Options.USER)
            val onError = OnSyncError(subscriber)
            val localUser: Single<User?> = Single.fromCallable { userRepository.findUser() }
            // runBlocking turns the suspend request into a callable and blocks the io thread until
            // it answers; a null answer makes the zip function emit 0 and change nothing locally.
            val remoteUser: Single<User?> = Single.fromCallable { runBlocking { userRequester.getCurrent() } }
            val resultHandler = UserSyncResultHandler(this@UserSyncTask)
            // The zip function returns a Single instead of a value, so the flatMap below runs it;
            // a non-numeric result maps to 0, while an insert that returns 1 passes 1 to the
            // handler.
            Single.zip(localUser, remoteUser, SyncUserZipFunction())
                    // Runs the follow-up the zip function chose (store, send or nothing).
                    .flatMap { next -> next }
                    .map { result -> resultHandler((result as? Number)?.toInt() ?: 0) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(onSuccess, onError)
        }

        /**
         * Work such as cleaning runs synchronously inside call, before the returned Single is
         * subscribed; only the insert or PUT happens later in the chain.
         */
        inner class SyncUserZipFunction : Func2<User?, User?, Single<out Any?>> {
            override fun call(localUser: User?, remoteUser: User?): Single<out Any?> {
                return when {
                    remoteUser == null -> Single.just(0)
                    localUser == null -> {
                        // There's no local user data anymore.
                        // If the remote user's language differs from the app language,
                        // clear all local data
                        if (Language.supportedLocale.language == remoteUser.language) {
                            insertUser(remoteUser)
                        } else {
                            runBlocking { cleaner.clearAllData() }
                            insertUser(remoteUser).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        }
                    }
                    else -> {
                        // A unit change clears feature data before the language check, so it
                        // happens even when the branch below then wipes everything.
                        val isWeightUnitChanged = localUser.weight.unit != remoteUser.weight.unit
                        val isHeightUnitChanged = localUser.height.unit != remoteUser.height.unit
                        if (isWeightUnitChanged || isHeightUnitChanged) {
                            runBlocking { cleanFeatures() }
                        }

                        if (localUser.language == remoteUser.language) {
                            // Users with coaching features compare only the clubs they coach;
                            // everyone else compares all club memberships.
                            val (localClubList, remoteClubList) = if (userDetails.hasCoachingFeatures()) {
                                localUser.clubIdsWhereUserIsCoach.toMutableList() to remoteUser.clubIdsWhereUserIsCoach
                            } else {
                                localUser.clubIds.toMutableList() to remoteUser.clubIds
                            }
                            // The comparison depends on order: local [3, 7] against remote [7, 3]
                            // counts as changed and triggers the club reset.
                            if (!localClubList.toIntArray().contentEquals(remoteClubList.toIntArray())) {
                                CommonSyncTimestampTracker.clear(CommonSyncTimestampTracker.Options.CLUB)
                                CommonSyncTimestampTracker.clear(CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS)
                                CommonSyncTimestampTracker.clear(CommonSyncTimestampTracker.Options.BANNER)
                                CommonSyncTimestampTracker.clear(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
                                CommonSyncTimestampTracker.clear(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                                // Removes every sync preference whose key starts with the club
                                // goals key, so all entries under that prefix go at once.
                                VelratoAppBase.syncPrefs.removeWithPrefix(CommonSyncTimestampTracker.Options.CLUB_GOALS.key)

                                // Runs to completion inside call, before the returned insert
                                // Single is subscribed; it also mutates localClubList while
                                // choosing a replacement primary club.
                                runBlocking {
                                    cleanRemovedClubs(localClubList, remoteClubList)
                                }
                                insertUser(remoteUser)
                            } else if (remoteUser.lastModified.getMillis() < localUser.lastModified.getMillis()) {
                                // The local user is newer: keep its profile fields and send them to the server

                                val selectedMetrics = localUser.selectedMetrics

                                // A missing local metrics set is sent as an empty set rather than
                                // null.
                                remoteUser.selectedMetrics = selectedMetrics ?: LinkedHashSet()
                                remoteUser.updateTimestamp()
                                remoteUser.gender = localUser.gender
                                remoteUser.updateTimestamp()
                                remoteUser.birthday = localUser.birthday
                                remoteUser.updateTimestamp()
                                remoteUser.weight = localUser.weight
                                remoteUser.updateTimestamp()
                                remoteUser.height = localUser.height
                                remoteUser.updateTimestamp()
                                remoteUser.userAvatar = localUser.userAvatar
                                remoteUser.updateTimestamp()
                                remoteUser.coverPhoto = localUser.coverPhoto
                                remoteUser.updateTimestamp()
                                remoteUser.contentLanguage = localUser.contentLanguage
                                remoteUser.updateTimestamp()
                                remoteUser.firstName = localUser.firstName
                                remoteUser.lastName = localUser.lastName
                                // Whatever the PUT answers, the merged user is then stored locally.
                                Single.fromCallable { runBlocking { userRequester.putCurrent(remoteUser) } }.flatMap { insertUser(remoteUser) }
                            } else {
                                insertUser(remoteUser)
                            }
                        } else {
                            // Languages differ: all local data is wiped and the remote user is
                            // stored, so clubs and timestamps are never compared on this path.
                            runBlocking { cleaner.clearAllData() }
                            insertUser(remoteUser).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        }
                    }
                }
            }

            /**
             * The Int this Single emits is what the outer map passes to UserSyncResultHandler.
             */
            fun insertUser(user: User): Single<Int> = InsertUser(user).toSingle()
        }

    }

    /**
     * Suspend wrapper so the zip function can reach the cleaner through runBlocking.
     */
    private suspend fun cleanFeatures() {
        cleaner.cleanFeatures()
    }

    /**
     * Deletes the clubs' rows first, then runs the cleaner for them, blocking the caller until
     * both finish; it is called from inside cleanRemovedClubs, which already runs under
     * runBlocking.
     */
    private fun deleteClubs(clubs: List<Club>) {
        runBlocking {
            DeleteAllClubData(clubs).executeSuspend()
            cleaner.cleanClubs(clubs)
        }
    }

    private suspend fun cleanRemovedClubs(clubIds: MutableList<Int>, remoteClubIds: List<Int>) {
        // Reads every stored club; any whose id is absent from remoteClubIds counts as removed.
        val sql = SqlQueryBuilder().selectAll().from(ClubTable.tableName).build()
        val clubs = clubRepository.queryClubs(sql).await()
        val removedClubs = mutableListOf<Club>()
        clubs.forEach { club ->
            if (!remoteClubIds.contains(club.clubId.toInt())) {
                removedClubs.add(club)
            }
        }

        val selectedClubId = VelratoAppBase.prefs.primaryClubId
        // If the primary club is not among the removed ones, they are deleted with no switch; an
        // empty removal list also takes this path.
        if (removedClubs.none { it.clubId == selectedClubId }) {
            deleteClubs(removedClubs)
            return
        }

        // selected club has been removed
        val currentClubPosition = clubIds.indexOf(selectedClubId.toInt())
        if (currentClubPosition > -1) {
            clubIds.removeAt(currentClubPosition)
        }
        // Falls back to the first remaining local club that is still in the remote list; for
        // example, locals [5, 8] with 5 selected and removed leave [8], so 8 is chosen.
        val newClubId = clubIds.firstOrNull { remoteClubIds.contains(it) }

        if (newClubId != null) {
            // Removed clubs are deleted only if the switch succeeds; on failure they stay in the
            // database.
            val hasSwitchedSuccessfully = switchClub.switchTo(newClubId.toLong()).isSuccess
            if (hasSwitchedSuccessfully) {
                deleteClubs(removedClubs)
            }
        } else {
            // No remaining club to fall back to, so every primary club preference is dropped
            // before the removed clubs are deleted.
            VelratoAppBase.prefs.removePreferencesWithPrefix("primary_club.")
            deleteClubs(removedClubs)
        }
    }
}
