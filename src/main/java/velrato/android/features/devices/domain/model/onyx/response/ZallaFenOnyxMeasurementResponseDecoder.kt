/*
 * Turns a measurement frame into a ZallaFenOnyxMeasurement, taking two-byte values from
 * combineBytes and single values from unsigned bytes. Weight is read in kilograms and converted to
 * pounds for an imperial unit system, and the derived masses reuse that unit. Frames shorter than
 * 16 bytes throw ArrayIndexOutOfBoundsException.
 */
package velrato.android.features.devices.domain.model.onyx.response

import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.unitsystem.WeightUnitSystem

import javax.inject.Inject

class ZallaFenOnyxMeasurementResponseDecoder @Inject constructor() {

    @Inject lateinit var weightUnitSystem: WeightUnitSystem

    fun decode(data: ByteArray): ZallaFenOnyxMeasurement {
        // General information
        val valueWeight = combineBytes(data[4], data[5]) / 10.0f
        var weight = Weight(valueWeight, WeightUnit.KG)
        if (weightUnitSystem == WeightUnitSystem.IMPERIAL) {
            weight = WeightConverter.convertToLbs(weight)
        }

        // Fat
        val valueFatPercentage = combineBytes(data[6], data[7]).toFloat() / 10.0f
        // Example: 60.0 kg with 250 in bytes 6 and 7 gives 25.0 % and 15.0 kg of fat.
        val valueFat = weight.value * (valueFatPercentage / 100.0f)
        val fat = Weight(valueFat, weight.unit)

        // Non fat
        var valueNonFat = 0.0f
        // Stays zero when the fat percentage is not positive, rather than equalling the whole
        // weight.
        if (valueFatPercentage > 0.0f) {
            valueNonFat = (1.0f - valueFatPercentage / 100.0f) * weight.value
        }
        val nonFat = Weight(valueNonFat, weight.unit)

        // Muscle
        val valueMusclePercentage = (data[8].toInt() and 0xff) * 0.1f
        // Byte 8 is read as muscle mass in tenths of a kilogram and converted like weight, and the
        // stored percentage is derived from it.
        var valueMuscle = Weight(valueMusclePercentage, WeightUnit.KG)
        if (weightUnitSystem == WeightUnitSystem.IMPERIAL) {
            valueMuscle = WeightConverter.convertToLbs(valueMuscle)
        }
        val musclePercentage = (valueMuscle.value / weight.value) * 100.0f

        // Body fat
        var bodyFatPercentage = combineBytes(data[9], data[10]) / 10.0f
        // Bit 7 of byte 2 selects male, and byte 3 gives the height, read unsigned.
        val gender = if (data[2].toInt() and 0x80 == 0x80) Gender.MALE else Gender.FEMALE
        val height = Height((data[3].toInt() and 0xff), HeightUnit.CM).value
        if (gender == Gender.FEMALE) {
            // Body fat is scaled by a height-band factor with separate cut-offs for each gender: a
            // 170 cm woman with raw 300 gets 30.0 × 0.65 = 19.5.
            when {
                height < 165.0f -> bodyFatPercentage *= 0.72f
                (height >= 165.0f) && (height <= 175.0f) -> bodyFatPercentage *= 0.65f
                height > 175.0f -> bodyFatPercentage *= 0.6f
            }
        } else if (gender == Gender.MALE) {
            when {
                height < 178.0f -> bodyFatPercentage *= 0.72f
                (height >= 178.0f) && (height <= 185.0f) -> bodyFatPercentage *= 0.65f
                height > 185.0f -> bodyFatPercentage *= 0.6f
            }
        }
        val bodyFat =  Weight(weight.value * (bodyFatPercentage / 100.0f), weight.unit)

        // Body age
        val bodyAge = data[11].toInt() and 0xff

        // Visceral body fat
        val visceralBodyFatPercentage = combineBytes(data[12], data[13]) / 10.0f
        val visceralBodyFat =  Weight(weight.value * (visceralBodyFatPercentage / 100.0f), weight.unit)

        // Body score
        val bodyScore = combineBytes(data[14], data[15])

        return ZallaFenOnyxMeasurement(
                weight,
                valueFatPercentage,
                fat,
                nonFat,
                musclePercentage,
                valueMuscle,
                bodyFatPercentage,
                bodyFat,
                bodyAge,
                visceralBodyFatPercentage,
                visceralBodyFat,
                bodyScore
        )
    }

    companion object {
        private fun combineBytes(byte1: Byte, byte2: Byte): Int {
            // The high byte keeps its sign and the low byte is unsigned, so 0xFF, 0x38 gives -200.
            return (byte1.toInt() shl 8) or (byte2.toInt() and 0xff)
        }
    }

}
