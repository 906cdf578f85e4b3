/*
 * Asks the app-wide preferences from VelratoAppBase to remove the keys under a fixed device
 * prefix.
 */
package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask

import javax.inject.Inject

class UserZallaFenCleanTask @Inject constructor () : RepoCleanTask() {

    /** Forgets the user's ZallaFen devices (their "device.neo_health..." preferences). */
    suspend fun clean() {
        // The prefix match is delegated entirely to removeWithPrefix.
        VelratoAppBase.getPrefs().removeWithPrefix("device.neo_health")
    }
}
