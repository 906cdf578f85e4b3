/*
 * Deletes each club's plan definitions in list order. An exception for one club ends the loop and
 * leaves the later clubs untouched, and an empty list does nothing. The coroutine scope is not
 * used.
 */
package velrato.android.virtuagym.domain.cleaner

import velrato.android.common.domain.model.club.Club

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the plan definitions of every given club.
 */
internal class FitnessCleanerCleanClubLinkedDataClosure(
    private val clubs: List<Club>,
    private val cleaner: FitnessCleaner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (club in clubs) {
            cleaner.clubPlanDefinitionsCleanTask.deleteAllForClub(club.clubId)
        }
    }
}
