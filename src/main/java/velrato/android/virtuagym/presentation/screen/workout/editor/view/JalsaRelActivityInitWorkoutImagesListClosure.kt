package velrato.android.virtuagym.presentation.screen.workout.editor.view

/**
 * Implements the adapter's click listener without overriding any member.
 */
class JalsaRelActivityInitWorkoutImagesListClosure(private val activity: JalsaRelActivity) : JalsaRelImagesAdapter.ClickListener {
}
