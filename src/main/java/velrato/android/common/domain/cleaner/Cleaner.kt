package velrato.android.common.domain.cleaner

import velrato.android.common.domain.model.club.Club

/**
 * Wipes stored club data so it can be fetched again.
 */
interface Cleaner {
    suspend fun cleanClubs(clubs: List<Club>)
    fun clear2()
    suspend fun cleanFeatures()
    suspend fun cleanGoals()
}
