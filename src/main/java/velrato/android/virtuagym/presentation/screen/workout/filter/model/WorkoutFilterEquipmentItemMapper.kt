/*
 * Declares an injectable Mapper subclass that adds no members of its own.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model

import velrato.android.common.data.Mapper
import javax.inject.Inject

class WorkoutFilterEquipmentItemMapper @Inject constructor() : Mapper()
