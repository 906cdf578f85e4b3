/*
 * Groups three marker objects that name kinds of activity adapter views.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

object ActivityAdapterViewType {

    object WorkoutDetails
    object TrainingDetails
    object Browser
}
