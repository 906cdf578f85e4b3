package velrato.android.virtuagym.presentation.screen.diary.overview.model

/**
 * A diary item that the user can mark as done; done items move down in the day's list.
 */
interface DoableDiaryItem {
    val isDone: Boolean
}
