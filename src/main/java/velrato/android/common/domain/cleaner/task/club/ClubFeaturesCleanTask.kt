/*
 * Clears stored club features: cleanFeatures deletes every feature row through a delete operation,
 * then removes all preferences whose keys start with "feature.".
 */
package velrato.android.common.domain.cleaner.task.club

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper
import velrato.android.common.domain.db.clubfeatures.operation.DeleteAllClubFeatures
import javax.inject.Inject

class ClubFeaturesCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var clubFeatureDataMapper: ClubFeatureDataMapper

    suspend fun cleanFeatures() {
        DeleteAllClubFeatures().executeSuspend()
        // Runs only after the delete returns; if the delete throws, the preferences stay
        // untouched.
        VelratoAppBase.getPrefs().removeWithPrefix("feature.")
    }
}
