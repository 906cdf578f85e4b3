package velrato.android.features.progress.domain.bmi

import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.LengthConverter
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

/**
 * Interactor with all business rules related to the calculation of the body mass index (BMI).
 */
class BmiInteractor @Inject constructor() {

    companion object {
        /**
         * Calculates the BMI for the given body metric data.
         * @param height the body metric's height
         * @param weight the body metric's weight
         */
        @JvmStatic
        fun calculateBmi(height: Height, weight: Weight): BmiInfo {
            // Non-CM heights go through LengthConverter and are truncated to whole centimetres, so
            // any fraction of a centimetre is dropped before the BMI is computed.
            val heightInCm: Int = if (height.unit == HeightUnit.CM) {
                height.value
            } else {
                LengthConverter.toCentimeters(height.value.toFloat()).toInt()
            }

            val heightInM = heightInCm / 100f

            val weightInKg = if (weight.unit == WeightUnit.KG)
                weight.value
            else
                WeightConverter.lbsToKg(weight.value)

            // Example: 180 cm and 81 kg give 81 / (1.8 * 1.8) = 25.0, which falls in OVERWEIGHT
            // because 25 is NORMAL's exclusive maximum. A zero height divides by zero and yields
            // Infinity or NaN, and findZone maps both to EXTREMELY_OBESE.
            return BmiInfo(weightInKg / (heightInM * heightInM))
        }
    }

    class BmiInfo(val bmi: Float) {
        val zone: BmiZone

        init {
            zone = BmiZone.findZone(bmi)
        }

        enum class BmiZone(
                /**
                 * minimum BMI value (inclusive) of this zone
                 */
                val minInclusive: Float,
                /**
                 * maximum BMI value (exclusive) of this zone
                 */
                val maxExclusive: Float,
                /**
                 * color resource related to this BMI zone
                 */
                val colorResId: Int,
                /**
                 * relative weight of this BMI zone
                 */
                val weight: Float = 0f
        ) {

            /**
             * Zones must stay in ascending order because findZone returns the first zone whose
             * maxExclusive is above the value. The relative weights add up to 1.0.
             */
            UNDERWEIGHT(15f, 18.5f, R.color.bmi_underweight, 0.12f),
            NORMAL(18.5f, 25f, R.color.bmi_normal, 0.28f),
            OVERWEIGHT(25f, 30f, R.color.bmi_overweight, 0.2f),
            OBESE(30f, 35f, R.color.bmi_obese, 0.2f),
            EXTREMELY_OBESE(35f, 40f, R.color.bmi_extremely_obese, 0.2f);

            companion object {

                @JvmStatic
                fun fromValue(value: Float) = BmiZone.findZone(value)

                /**
                 * Values below 15 still land in UNDERWEIGHT, and values of 40 or more land in
                 * EXTREMELY_OBESE through the fallback, so minInclusive is never checked here.
                 */
                fun findZone(value: Float): BmiZone = BmiZone.values().find { bmiZone -> value < bmiZone.maxExclusive }
                        ?: BmiZone.EXTREMELY_OBESE
            }
        }
    }

    /**
     * POJO class representing the ideal weight.
     */
    class IdealWeight {
        /**
         * With no state, any two IdealWeight instances compare equal and share one constant hash
         * code.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdealWeight) return false

            return true
        }

        override fun hashCode(): Int {
            var result = 0.hashCode()
            result = 31 * result + 0.hashCode()
            return result
        }

        override fun toString(): String {
            return "IdealWeight(min=0, max=0)"
        }
    }
}
