/*
 * A suspend function object over a CoroutineScope that fetches a diary day's on-demand and club
 * video workout items concurrently and joins them into one list. It holds the interactor, the
 * day's activity group and the heart rate flag. Both loaders receive trainingSessionHasHeartRate
 * as their heart rate session flag.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DiaryVideoWorkoutItemInteractorGetDiaryVideoWorkoutItemsClosure2(
    private val interactor: DiaryVideoWorkoutItemInteractor,
    private val diaryDayActivityGroup: DiaryDayActivityGroup,
    private val isHrEnabled: Boolean,
) : suspend (CoroutineScope) -> List<DiaryVideoWorkoutItem> {

    override suspend fun invoke(scope: CoroutineScope): List<DiaryVideoWorkoutItem> {
        // Both async blocks start before awaitAll, so the two queries can overlap. flatten puts
        // on-demand items first, then club items. If either loader throws, awaitAll throws too.
        return listOf(
            scope.async {
                interactor.getVodDiaryVideoWorkoutItems(
                    diaryDayActivityGroup.vodVideoWorkoutInstanceIds,
                    isHrEnabled,
                    diaryDayActivityGroup.trainingSessionHasHeartRate
                )
            },
            scope.async {
                interactor.getClubDiaryVideoWorkoutItems(
                    diaryDayActivityGroup.clubVideoWorkoutInstanceIds,
                    isHrEnabled,
                    diaryDayActivityGroup.trainingSessionHasHeartRate
                )
            }
        ).awaitAll().flatten()
    }
}
