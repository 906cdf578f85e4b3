/*
 * Computes one number for a strength history graph item from its set type and its per-set reps,
 * weights and goals, with selectorId choosing the measure. Results are Floats returned as Any, and
 * measures that don't fit the item's set type give 0f.
 */
package app.activity.graph

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemStrength
import kotlin.math.max

class StrengthGraphValueProvider(private val item: ActivityHistoryGraphItemStrength, private val selectorId: Int) :
    () -> Any {
    override fun invoke(): Any {
        return with(item.strengthData) {
            when (selectorId) {
                // Sums the reps over all sets, so reps [10, 8] give 18f.
                0 -> if (setType == SetType.REPS) reps.sum().toFloat() else 0f
                1 -> when (setType) {
                    SetType.REPS -> {
                        var totalWeight = 0f
                        // Total volume is reps times weight for each set: weights [20, 30] with
                        // reps [10, 5] give 200 + 150 = 350. The reps list needs an entry for each
                        // weight index.
                        weights.forEachIndexed { index, weight ->
                            totalWeight += reps[index] * weight
                        }
                        totalWeight
                    }
                    SetType.SECONDS -> weights.sum()
                    else -> 0f
                }
                2 -> if (setType == SetType.SECONDS) repGoals.sum().toFloat() else 0f
                // Only the first set's value is used, and an empty list gives 0.
                3 -> (if (setType == SetType.REPS) (reps.getOrNull(index = 0) ?: 0) else 0).toFloat()
                // Gives the heaviest weight for any set type, or 0f when there are no weights.
                4 -> weights.maxOrNull() ?: 0f
                5 -> (if (setType == SetType.SECONDS) (repGoals.getOrNull(index = 0) ?: 0) else 0).toFloat()
                else -> when (setType) {
                    SetType.REPS -> {
                        var maxWeight = 0f
                        // Weight 100 at 6 reps estimates 100 × 1.2 = 120. The largest estimate
                        // over all sets wins, starting from 0.
                        weights.forEachIndexed { index, weight ->
                            // Estimated one-rep max (Epley formula)
                            maxWeight = max(weight * (1f + (reps[index] / 30f)), maxWeight)
                        }
                        maxWeight
                    }
                    else -> 0f
                }
            }
        }
    }
}
