/*
 * Acts as a one-argument function that takes a list of ElraLor plans and chooses its result by
 * kind. Kinds 0 and 2 both turn the plans into preview items, and kind 1 picks a shuffled,
 * interleaved sample of at most ten. Any other kind stores the plans' ids with the club id and a
 * timestamp in preferences and returns the list unchanged.
 */
package velrato.android.virtuagym.presentation.widget.fenbefen.model

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import org.json.JSONObject

class FenbeFenFunction(val interactor: FenbeFenInteractor, val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any {
        // The argument is cast without a check, so a non-list input throws ClassCastException.
        val plans = it as List<ElraLor>

        when (kind) {
            0 -> {
                return interactor.toPreviewItems(plans)
            }
            1 -> {
                return if (plans.isEmpty()) {
                    listOf<ElraLor>()
                } else {
                    val shuffledPlans = plans.shuffled()
                    val proPlans = shuffledPlans.filter {
                        it.proOnly
                    }.toMutableList()
                    val freePlans = shuffledPlans.filter {
                        !it.proOnly
                    }.toMutableList()

                    // Return a list with interleaved free and pro workouts (max 10).
                    // Free workouts take every even index unless none are left; pro workouts fill the rest.
                    val sortedPlans = mutableListOf<ElraLor>()
                    // Capping the loop at the total plan count means the two pools cannot both be
                    // empty on any pass, so first() always finds a plan.
                    for (i in 0 until minOf(10, shuffledPlans.size)) {
                        // This check always holds, since each earlier pass added exactly one plan.
                        // For example, 3 free plans and 1 pro plan fill indices 0 to 3 as free,
                        // pro, free, free, because once pro runs out, free plans take the odd
                        // slots too.
                        if (sortedPlans.size < (i + 1)) {
                            val useFreePlan = i % 2 == 0
                            when {
                                proPlans.isEmpty() || (useFreePlan && freePlans.isNotEmpty()) -> {
                                    sortedPlans.add(freePlans.first())
                                    freePlans.removeAt(0)
                                }
                                else -> {
                                    sortedPlans.add(proPlans.first())
                                    proPlans.removeAt(0)
                                }
                            }
                        }
                    }

                    sortedPlans
                }
            }
            2 -> {
                return interactor.toPreviewItems(plans)
            }
            else -> {
                if (plans.isNotEmpty()) {
                    // Save the workouts that are shown to the user
                    val fenbeFenJSON = JSONObject()
                    // Local ids are joined with commas, for example "4,9,12", and saved under the
                    // discover_workout_json key.
                    val idsToBeSaved = plans.joinToString(",") { it.localId.toString() }
                    fenbeFenJSON.put(
                        "club_id",
                        interactor.userDetails.clubId
                    )
                    fenbeFenJSON.put("timestamp_millis", Timestamp.now().timeInMillis)
                    fenbeFenJSON.put("plan_ids", idsToBeSaved)
                    VelratoAppBase.getPrefs().putString(
                        "discover_workout_json",
                        fenbeFenJSON.toString()
                    )
                }
                return plans
            }
        }
    }
}
