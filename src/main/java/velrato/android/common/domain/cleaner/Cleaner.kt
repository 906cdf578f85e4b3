package velrato.android.common.domain.cleaner

import velrato.android.common.domain.model.club.Club

/**
 * Wipes stored data so it can be fetched again (the app's implementation decides what).
 */
interface Cleaner {

    /** Resets the sync markers of the downloaded data; no rows are deleted. */
    fun clear()

    /** Deletes the data that belongs to the given clubs. */
    suspend fun cleanClubLinkedData(clubs: List<Club>)

    /** Deletes the data stored in the units of the old unit setting. */
    suspend fun cleanUnitRelatedData()

    /** Deletes everything the signed-in user had stored (language change, sign-out). */
    suspend fun clearAllData()

    // The same jobs under the names some callers use.

    suspend fun cleanClubs(clubs: List<Club>) = cleanClubLinkedData(clubs)

    suspend fun cleanFeatures() = cleanUnitRelatedData()

    /** Sign-out: nothing of the previous user stays. */
    suspend fun cleanGoals() = clearAllData()
}
