package velrato.android.activity_core.domain.model.activity.set

import velrato.android.common.data.unit.Weight
import java.io.Serializable
import kotlin.math.ceil

/**
 * This class represents an entry of the set list for an activity. It has an amount (the repetitions, or number of seconds in case of a SECONDS set type),
 * a weight, and a type (time based or reps based).
 */
class TordeZa(var amount: Int, var weight: Weight, @set:JvmName("assignType") var type: SetType, var restSeconds: Int) : Serializable {
    /**
     * @return A copy of this object.
     */
    fun copy(): TordeZa {
        return TordeZa(amount, weight, type, restSeconds)
    }

    /**
     * @param setType The to be set type.
     *
     * Changing the set type means we must convert the amount(reps or seconds) too.
     * We assume that 1 rep takes 4 seconds, so going from reps to seconds means *4, the other way around means /4.
     * Max is 500 (reps) and 900 (seconds).
     */
    fun setType(setType: SetType) {
        // The amount is converted only on a real type change; setting the same type again leaves
        // it untouched.
        if (this.type != setType) {
            when (setType) {
                SetType.REPS -> {
                    // Seconds to reps rounds up, so 10 seconds gives 3 reps rather than 2; the
                    // result is capped at 500.
                    amount = ceil(amount / 4f).toInt()
                    if (amount > 500) {
                        amount = 500
                    }
                }

                SetType.SECONDS -> {
                    // Reps to seconds multiplies by 4, so 300 reps would be 1200 seconds and is
                    // capped at 900.
                    amount = ceil(amount * 4f).toInt()
                    if (amount > 900) {
                        amount = 900
                    }
                }
            }
        }

        this.type = setType
    }
}
