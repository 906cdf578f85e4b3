/*
 * Stores filter ids for each club in app preferences as a string set under
 * user_club_schedule_filter.<clubId>.<key>. Saving stringifies the ids and merges duplicates.
 * Loading parses each entry with toLong, which throws on non-numeric strings.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

class ScheduleFilterPrefsInteractor @Inject constructor() {

    fun loadFilterIds(clubId: Long, key: String): ArrayList<Long> {
        return VelratoAppBase.prefs.getStringSet(getPrefsKey(clubId, key), emptySet()).mapTo(arrayListOf(), String::toLong)
    }

    fun getPrefsKey(clubId: Long, key: String): String {
        return "user_club_schedule_filter.$clubId.$key"
    }

    fun saveFilterIds(clubId: Long, key: String, list: List<Any>) {
        VelratoAppBase.prefs.putStringSet(getPrefsKey(clubId, key), list.map(Any::toString).toSet())
    }
}
