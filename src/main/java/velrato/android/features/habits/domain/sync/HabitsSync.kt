/*
 * Synchronizes habit records between the local database and a remote habits API as a SyncTask. The
 * Dagger injection in the init block fills the interactor, mapper, API client, user details and
 * repository before any sync method runs. Pulling works page by page: each remote habit is matched
 * by remote id and either inserted or written over the local row that has the same local id.
 * Pushing sends new habits with a POST and edited ones with a PUT, clears the dirty flag and saves
 * on success, and deletes the local habit when the server answers with a 4xx error. Each sync
 * method logs its exceptions and does not rethrow them.
 */
package velrato.android.features.habits.domain.sync

import velrato.android.common.data.api.LazyApiClientInitializer
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.habit.client.HabitsApiClient
import velrato.android.common.domain.api.habit.requestbody.HabitPostRequestBody
import velrato.android.common.domain.api.habit.requestbody.HabitPutRequestBody
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.HabitMapper
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.db.habit.HabitSyncInteractor
import velrato.android.features.habits.domain.db.habit.operation.DeleteHabit
import velrato.android.features.habits.domain.db.habit.operation.InsertHabits
import velrato.android.features.habits.domain.db.habit.operation.UpdateHabitByLocalId
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.injection.component.DaggerHabitDatabaseOperationComponent
import velrato.android.logging.Logger
import velrato.android.networking.api.extension.has4XXError
import javax.inject.Inject

class HabitsSync : SyncTask<Habit>(){
    @Inject
    lateinit var syncInteractor: HabitSyncInteractor
    @Inject
    lateinit var habitDataMapper: HabitDataMapper
    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var habitRepository: HabitRepository


    /**
     * Injection runs at construction because every sync method reads the lateinit fields above,
     * and reading them before they are set throws.
     */
    init{
        DaggerHabitDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build()
            .injectSync(this)
    }

    override fun isBatchSync(): Boolean {
        return false
    }

    override fun getInteractor(): SyncableObjectInteractor<Habit> {
       return syncInteractor
    }

    override suspend fun getRemoteChanges(page: Int) {
        try{
            // A value of 0 means no sync timestamp has been stored yet; it is sent to the server
            // and checked again after the page is processed.
            val timestamp = syncInteractor.getLastSyncTimestamp()
            val clubId = userId
            val effectiveUserId = userDetails.effectiveUserId.toLong()
            // Asks for at most SYNC_PAGINATION_LIMIT (200) habits on the given page, filtered by
            // club id, effective user and last sync time.
            val response = (LazyApiClientInitializer(apiClient, 14).invoke() as HabitsApiClient).getHabitsAsync(clubId,effectiveUserId,timestamp,page,SYNC_PAGINATION_LIMIT)
            if (response.raw().isSuccessful){
                val body = response.body()!!
                // Remote habits are handled in parallel, each looked up by remote id; the !! below
                // throws if a mapped habit has no remote id.
                ExtensionsUtils.forEachParallel(HabitMapper.fromJsonModels(body.data)) { remoteHabit ->
                    val currentHabit = habitRepository.findByRemoteId(remoteHabit.remoteId!!)
                    if (currentHabit == null){
                        InsertHabits(listOf(remoteHabit)).executeSuspend()
                    }else{
                        // Copying the existing local id makes UpdateHabitByLocalId overwrite that
                        // row instead of the remote copy becoming a second one.
                        remoteHabit.localId = currentHabit.localId
                        val list = arrayListOf<Habit>()
                        list.add(remoteHabit)
                        UpdateHabitByLocalId(list).executeSuspend()
                    }
                }
                // Reached only after a successful response, with the page's meta and the server
                // timestamp.
                handlePagination(body.meta, body.timestamp)
            }
            // first full sync: fix up end timestamps of the stored habits
            if (timestamp == 0L){
                habitRepository.performHabitTimestampEndCorrectionIfNeeded()
            }
        } catch (e: Exception) {
        Logger.recordException(e)
    }
    }

    override suspend fun sendRequestForUnsyncedObject(habit: Habit) {
        try {
            // An open-ended habit sends 1 in the open-ended field and others send 0; a missing end
            // timestamp is sent as 0 millis.
            val response = (LazyApiClientInitializer(apiClient, 14).invoke() as HabitsApiClient)
                .postHabitAsync(
                    HabitPostRequestBody(
                        habit.typeTechnicalValue,
                        habit.joinPreferredDays(),
                        habit.dailyGoal,
                        if (habit.isOpenEnded()) 1 else 0,
                        1,
                        habit.created.timeInMillis,
                        habit.timestampEnd?.timeInMillis?: 0
                    ), userId, userDetails.effectiveUserId.toLong()
                )

            if (response.raw().isSuccessful) {
                // Storing the server guid as remoteId is what later lets the PUT path run, since
                // that path requires remoteId to be non-null.
                habit.dirty = false
                habit.remoteId = response.body()!!.data.guid
                val list = arrayListOf<Habit>()
                list.add(habit)
                UpdateHabitByLocalId(list).executeSuspend()
            } else if (response.has4XXError()) {
                // Only a 4xx reply removes the local habit; other failures leave it unchanged and
                // still dirty.
                DeleteHabit(habit).executeSuspend()
            }

        } catch (e: java.lang.Exception) {
            Logger.recordException(e)
        }
    }

    override suspend fun sendRequestForUpdatedObject(habit: Habit) {
        try {
            // A habit that was never posted has no remoteId, so the !! throws and the exception is
            // caught and logged below.
            val response = (LazyApiClientInitializer(apiClient, 14).invoke() as HabitsApiClient)
                .putHabitAsync(
                    HabitPutRequestBody(
                        if (habit.enabled) 1 else 0,
                        1,
                        habit.created.timeInMillis,
                        habit.modified.timeInMillis,
                        habit.timestampEnd?.timeInMillis?: 0,
                        habit.joinPreferredDays(),
                        habit.dailyGoal
                    ), userId, userDetails.effectiveUserId.toLong(), habit.remoteId!!
                )

            if (response.raw().isSuccessful) {
                // The habit keeps its local id, so this update rewrites the same row with dirty
                // cleared.
                habit.dirty = false
                val list = arrayListOf<Habit>()
                list.add(habit)
                UpdateHabitByLocalId(list).executeSuspend()


            } else if (response.has4XXError()) {
                DeleteHabit(habit).executeSuspend()

            }

        } catch (e: java.lang.Exception) {
            Logger.recordException(e)
        }
    }

    // club id of the user, falling back to 1 when none is set
    val userId: Long
        get() {
            // Example: a clubId of 42 is returned as is, and 0 becomes 1.
            var clubId = UserDetails.clubId
            if (clubId == 0L) {
                clubId = 1
            }
            return clubId
        }

    companion object {
        /**
         * Page size sent with every pull request.
         */
        private const val SYNC_PAGINATION_LIMIT = 200
    }
}
