/*
 * Empty type that serves as the equipment repository's type parameter.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model

class WorkoutFilterEquipmentItem
