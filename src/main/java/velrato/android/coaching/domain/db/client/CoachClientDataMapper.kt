/*
 * Runs coach-client database writes through the operation objects ReplaceCaltaDor and
 * UpdateCoachClient, switching to Dispatchers.IO and handing each the injected mapper. Both
 * replace paths also pass a callback that copies one client's fields into app preferences under
 * "selected_coach_client." keys; ReplaceCaltaDor decides when, and for which client, that callback
 * runs. The mapper is field-injected, so it must be set before any method is called.
 */
package velrato.android.coaching.domain.db.client

import velrato.android.coaching.domain.db.client.operation.ReplaceCaltaDor
import velrato.android.coaching.domain.db.client.operation.UpdateCoachClient
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.DataMapper
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoachClientDataMapper @Inject constructor() : DataMapper() {

    /**
     * Injected after construction; using it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mapper: CoachClientMapper

    /**
     * Runs on Dispatchers.IO so callers may invoke it from the main thread; returns the count
     * reported by ReplaceCaltaDor.
     */
    suspend fun replace(caltaDor: List<CoachClient>): Int = withContext(Dispatchers.IO) {
        ReplaceCaltaDor(
            caltaDor,
            mapper, { storeSelectedCoachClient(it) }
        ).executeSuspend()
    }

    /**
     * Wraps the single client in a one-element list so it follows the same path as replace,
     * including the preference callback.
     */
    suspend fun replaceAsync(coachClient: CoachClient): Int = withContext(Dispatchers.IO) {
        ReplaceCaltaDor(
            caltaDor = listOf(coachClient),
            mapper, { storeSelectedCoachClient(it) }
        ).executeSuspend()
    }

    /**
     * No preference callback is passed, so this update leaves the stored selected-client values
     * unchanged.
     */
    suspend fun updateByLocalIdAsync(coachClient: CoachClient): Int = withContext(Dispatchers.IO) {
        UpdateCoachClient(
            coachClient,
            mapper
        ).executeSuspend()
    }

    companion object {
        /**
         * Lets Java code call it on the class without going through Companion.
         */
        @JvmStatic
        fun storeSelectedCoachClient(coachClient: CoachClient) {
            Logger.log("Update selected coach client : local member id : " + coachClient.localId)
            Logger.log("Update selected coach client : remote member id: " + coachClient.memberId)
            // A null id is stored as 0, so readers cannot tell a missing id from a real 0.
            VelratoAppBase.prefs.putInt((coachClient.userId ?: 0).toInt(), "selected_coach_client.user_id")
            VelratoAppBase.prefs.putInt((coachClient.localId ?: 0).toInt(), "selected_coach_client.local_member_id")
            VelratoAppBase.prefs.putInt((coachClient.memberId ?: 0).toInt(), "selected_coach_client.member_id")
            // putInt and putFloat take the value first, while putString and putBoolean take the
            // key first; keep that order when adding keys.
            VelratoAppBase.prefs.putString("selected_coach_client.picture", coachClient.getPictureOrDefault())
            VelratoAppBase.prefs.putString("selected_coach_client.name", coachClient.firstname + " " + coachClient.lastname)
            VelratoAppBase.prefs.putFloat(coachClient.length, "selected_coach_client.length")
            VelratoAppBase.prefs.putFloat(coachClient.weight, "selected_coach_client.weight")
            VelratoAppBase.prefs.putString("selected_coach_client.birthday", coachClient.birthday)
            VelratoAppBase.prefs.putBoolean("selected_coach_client.is_pending", coachClient.userActivationPending)
            VelratoAppBase.prefs.putBoolean("selected_coach_client.is_pro", coachClient.isPro)
            VelratoAppBase.prefs.putInt(coachClient.maxHeartRate ?: 0, "selected_coach_client.max_heart_rate")

            // Without a gender the key is removed (a null value), so it never describes another
            // client and readers fall back to their default.
            VelratoAppBase.prefs.putString("selected_coach_client.gender", coachClient.gender?.initial)
        }
    }

}
