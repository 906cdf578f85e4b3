/*
 * Packs many small stateless functions into one (Any) -> Any class, with an integer kind choosing
 * which one runs. They cover AnimatedContent enter and exit transitions, slide-offset helpers,
 * integer and float scalings, keys over domain models and alpha modifiers. Callers must pass the
 * type the chosen kind casts to, or a ClassCastException follows. Kinds 2 and 3 build further
 * instances of this class to serve as offset lambdas.
 */
package velrato.android.compose.extensions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.features.devices.domain.api.obvador.zones.jsonmodel.ObvadorZoneJsonModel
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habitactivity.HabitActivity

/** Several small lambda bodies in one class; [kind] selects which one runs. */
internal class ExtensionsLambda(private val kind: Int) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        return when (kind) {
            // Enters sliding toward the right over 300 ms, using the default full-width offset.
            0 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(300),
            )

            // Ignores p1 and returns IntSize(32, 8), because dp.value is the plain number.
            1 -> IntSize(32.dp.value.toInt(), 8.dp.value.toInt())

            2 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // tween(280, 120) means 280 ms after a 120 ms delay. The fade, the fixed 15 px
                // slide from kind 5 and the scale from 95% run together, because + merges the
                // transitions.
                fadeIn(animationSpec = tween(280, 120)) +
                    scope.slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        tween(280, 120),
                        ExtensionsLambda(5) as (Int) -> Int,
                    ) +
                    scaleIn(animationSpec = tween(280, 120), initialScale = 0.95f)
            }

            3 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // The exit fades only to half opacity, slides right by a fixed 85 px via kind 4
                // and shrinks to 95%, all over 300 ms.
                fadeOut(tween(300), 0.5f) +
                    scope.slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        tween(300),
                        ExtensionsLambda(4) as (Int) -> Int,
                    ) +
                    scaleOut(animationSpec = tween(300), targetScale = 0.95f)
            }

            // Kinds 4 and 5 ignore the full-slide distance they receive and return a fixed pixel
            // offset.
            4 -> 85

            5 -> 15

            // Negates the value, so a full-slide offset of 1080 becomes -1080 and the slide comes
            // from the other side.
            6 -> -(p1 as Int)

            7 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(300),
            )

            8 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(300),
            )

            // Scalings: 9 halves a Float, 10 halves an Int with truncation (1081 gives 540), 11
            // doubles and 12 takes 35%.
            9 -> (p1 as Float) * 0.5f

            10 -> (p1 as Int) / 2

            11 -> (p1 as Int) * 2

            12 -> (p1 as Float) * 0.35f

            13 -> Unit

            14 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(300),
            )

            15 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(300),
            )

            16 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(300),
            )

            17 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(300),
            )

            // Division happens before negation, so 1081 yields -540.
            18 -> -((p1 as Int) / 2)

            19 -> Unit

            20 -> (p1 as FilterEquipmentItem).equipment

            // Negating the client count gives zones with more clients smaller keys. For example, 7
            // gives -7, which sorts before -3 in ascending order.
            21 -> -(p1 as ObvadorZoneJsonModel).connected_clients

            22 -> (p1 as ObvadorZoneJsonModel).name

            23 -> {
                val habitActivity = p1 as HabitActivity
                // True only for cardio with intensity above 4.5; an intensity of exactly 4.5 is
                // excluded.
                habitActivity.type == Type.CARDIO && habitActivity.intensity > 4.5
            }

            24 -> {
                val habitActivity = p1 as HabitActivity
                val type = habitActivity.type
                // && binds tighter than ||, so any STRENGTH activity qualifies, while CARDIO needs
                // intensity above 3.0. For example, CARDIO at 3.5 passes.
                if (type == Type.STRENGTH || type == Type.CARDIO && habitActivity.intensity > 3.0) {
                    val count = habitActivity.activity.count
                    // A qualifying activity yields true when its count is null or zero.
                    count == null || count == 0
                } else {
                    false
                }
            }

            25 -> (p1 as HabitActivity).timestamp

            // Maps a habit to its kind's ordinal, so ordering follows the enum's declaration
            // order.
            26 -> (p1 as Habit).getKind().ordinal

            // Kinds 27 and 28 both dim the incoming modifier to 40% opacity.
            27 -> (p1 as Modifier).alpha(0.4f)

            28 -> (p1 as Modifier).alpha(0.4f)

            // Only the kinds above are used (navigation transitions and alpha modifiers).
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
    }
}
