/*
 * Injectable class whose body declares no members at all.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import javax.inject.Inject

class JalsaRelActivitiesRetrieveInteractor @Inject constructor() {
}
