package velrato.android.features.connections.domain.model.healthconnect

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import javax.inject.Inject

/**
 * Knows which Health Connect permissions the user granted the app. The granted set is read from
 * Health Connect on every check (the user may have changed it in Health Connect's settings), and
 * [refresh] tells whether it changed since the last read; without a Health Connect client on the
 * phone nothing counts as granted.
 */
class HealthConnectPermissionInteractor @Inject constructor() {

    @Inject
    lateinit var vgHealthConnectClient: VgHealthConnectClient

    @Inject
    lateinit var healthConnect: HealthConnect

    private var grantedPermissions: Set<String>? = null

    companion object {
        /** The permissions the app asks for, all at once. */
        enum class HealthConnectPermissions(val permission: String) {
            STEPS(HealthPermission.getReadPermission(StepsRecord::class)),
            EXERCISE(HealthPermission.getReadPermission(ExerciseSessionRecord::class)),
            DISTANCE(HealthPermission.getReadPermission(DistanceRecord::class)),
            ENERGY(HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class)),
            HEART_RATE(HealthPermission.getReadPermission(HeartRateRecord::class)),
        }
    }

    private suspend fun granted(): Set<String> = readGrantedPermissions().also {
        grantedPermissions = it
    }

    private suspend fun readGrantedPermissions(): Set<String> =
        vgHealthConnectClient.getClientIfAvailable()?.permissionController?.getGrantedPermissions().orEmpty()

    private suspend fun has(permission: HealthConnectPermissions): Boolean =
        granted().contains(permission.permission)

    /** Reads the granted permissions again; true when they changed. */
    suspend fun refresh(): Boolean {
        val before = grantedPermissions
        val now = readGrantedPermissions()
        grantedPermissions = now
        return before != now
    }

    /** Whether any of the app's permissions is granted. */
    suspend fun hasPermissions(): Boolean =
        HealthConnectPermissions.values().any { has(it) }

    suspend fun hasAllPermissions(): Boolean =
        HealthConnectPermissions.values().all { has(it) }

    suspend fun hasGrantedAllPermissions(): Boolean = hasAllPermissions()

    suspend fun hasStepsPermission(): Boolean = has(HealthConnectPermissions.STEPS)

    suspend fun hasExercisePermission(): Boolean = has(HealthConnectPermissions.EXERCISE)

    suspend fun hasDistancePermission(): Boolean = has(HealthConnectPermissions.DISTANCE)

    suspend fun hasEnergyPermission(): Boolean = has(HealthConnectPermissions.ENERGY)

    suspend fun hasHeartRatePermission(): Boolean = has(HealthConnectPermissions.HEART_RATE)

    /** Both kinds of activity data, steps and exercise sessions, may be read. */
    suspend fun hasActivityPermission(): Boolean = hasStepsPermission() && hasExercisePermission()

    /** At least one kind of activity data may be read, so a sync has something to fetch. */
    suspend fun hasSyncPermission(): Boolean = hasStepsPermission() || hasExercisePermission()

    /** Switches the connection off; disabledManually tells whether the user did it. */
    fun disableHealthConnect(disabledManually: Boolean) {
        HealthConnect.disable(disabledManually)
    }

    /** Gives back every permission and switches the connection off. */
    suspend fun revokePermissions(disabledManually: Boolean) {
        vgHealthConnectClient.getClientIfAvailable()?.permissionController?.revokeAllPermissions()
        grantedPermissions = emptySet()
        HealthConnect.disable(disabledManually)
    }
}
