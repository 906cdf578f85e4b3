/*
 * Callback that takes boundary timestamps and stores them as the presenter's diary start and end
 * days. It sets the loaded end day three months past the requested timestamp, then launches
 * loadInitialDiaryDays on the presenter's coroutine scope.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.launch
import java.util.Calendar

class DiaryReloadAction(
    val presenter: DiaryPresenter,
    val timestamp: Timestamp,
    val data: DiaryModifiedActivitiesData?
) : (List<Timestamp>) -> Unit {

    override fun invoke(it: List<Timestamp>) {
        presenter.run {
            // An unset boundary falls back to the requested day
            val start = it.first()
            // A timeInMillis of zero or less counts as unset.
            diaryStartDay = if (start.timeInMillis > 0) start else timestamp

            val end = it.last()
            diaryEndDay = if (end.timeInMillis > 0) end else timestamp

            val threeMonthsFromInitialDay = timestamp.toCalendar().run {
                add(Calendar.MONTH, 3)
                timeInMillis
            }

            // endOfDay pushes the three-month point to the end of that day.
            loadedEndDay = Timestamp.fromMillis(threeMonthsFromInitialDay).endOfDay()

            coroutineScope.launch {
                loadInitialDiaryDays(timestamp, data)
            }
        }
    }
}
