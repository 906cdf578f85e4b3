/*
 * Converts stored body metric values and unit labels into the unit system the user prefers. Weight
 * follows the app preference isWeightMetric, while length follows userDetails.isMetric(). getValue
 * finds a definition, built inline for height or otherwise fetched from the repository, and passes
 * it to convertValue; getDisplayUnit picks the label using the same two checks. convertToUserUnit
 * converts a bare value and unit string without a definition. The injected repository and
 * userDetails must be set before any of these methods run.
 */
package velrato.android.features.progress.domain.model.bodymetric

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.conversion.LengthConverter
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import javax.inject.Inject

/**
 * This converter is responsible for presenting in the correct unit for a given unit system
 */
class BodyMetricUnitSystemConverter @Inject constructor() {

    @Inject
    lateinit var repository: BodyMetricDefinitionRepository

    /**
     * Governs length units only; weight units come from the app preferences instead.
     */
    @Inject
    lateinit var userDetails: UserDetails

    fun getDisplayUnit(definition: BodyMetricDefinition): String {

        val imperialUnit = definition.unitImperial
        val metricUnit = definition.unitMetric

        // Unit types other than weight and length always show the metric label.
        when (definition.unitType) {
            BodyMetricDefinition.UnitType.WEIGHT ->
                return if (VelratoAppBase.prefs.isWeightMetric) metricUnit else imperialUnit
            BodyMetricDefinition.UnitType.LENGTH ->
                return if (userDetails.isMetric()) metricUnit else imperialUnit
            else -> return metricUnit
        }
    }

    /**
     * Converts only when the stored unit differs from the preferred system, and unit strings are
     * matched exactly. Any other unit string, or any other unit type, returns the stored value
     * unchanged.
     */
    fun convertValue(bodyMetric: BodyMetric, definition: BodyMetricDefinition): Float {
        var value = bodyMetric.value
        val unit = bodyMetric.unit

        when (definition.unitType) {

            BodyMetricDefinition.UnitType.WEIGHT ->
                if (VelratoAppBase.prefs.isWeightMetric) {
                    if (unit == "lbs") {
                        value = WeightConverter.lbsToKg(value)
                    }
                } else {
                    if (unit == "kg") {
                        val kgToLbs = WeightConverter.kgToLbs(value)
                        // The pounds value is rounded with the increment's format string. In a
                        // locale with a comma decimal separator, "176.4" would come out as
                        // "176,4", so the comma is swapped for a dot before toFloat, which would
                        // otherwise fail to parse it.
                        val rounded = String.format(definition.increment.format, kgToLbs)
                        value = rounded.replace(",", ".").toFloat()
                    }
                }

            BodyMetricDefinition.UnitType.LENGTH -> if (userDetails.isMetric()) {
                if (unit == "inch") {
                    value = LengthConverter.toCentimeters(value)
                } else if (unit == "miles") {
                    // The sign is dropped, so 10 miles becomes 16.0934 km.
                    value = Math.abs(value) * 1.60934f // miles to kilometers
                }
            } else {
                if (unit == "cm") {
                    // The sign is dropped, so 254 cm becomes 100 inches.
                    value = Math.abs(value) * 1 / 2.54f // centimeters to inches
                } else if (unit == "km") {
                    value = DistanceConverter.kilometersToMiles(value)
                }
            }

            else -> {
            }// do nothing
        }

        return value
    }

    /**
     * Height gets no repository lookup. Its definition is built here with CM as the metric unit
     * and INCH as the imperial unit, and the rest of its fields are fixed.
     */
    suspend fun getValue(bodyMetric: BodyMetric): Float {
        var definition: BodyMetricDefinition? = null

        if (bodyMetric.type == "height") {
            definition = BodyMetricDefinition(
                "height",
                "Height",
                BodyMetricDefinition.UnitType.LENGTH,
                HeightUnit.CM.initial,
                HeightUnit.INCH.initial,
                0,
                175f,
                30f,
                250f,
                Increment.fromValue(1f),
                false,
                false
            )
        } else {
            definition = repository.getByType(bodyMetric.type)
        }

        // A type the repository does not know ends the call with IllegalArgumentException rather
        // than returning the raw value.
        if (definition == null) {
            throw IllegalArgumentException("No valid definition for bodyMetric type : ${bodyMetric.type}")
        }

        return convertValue(bodyMetric, definition)
    }

    /**
     * Converts a given value with a unit to a value with the user's chosen unit system of the same type.
     *
     * Returns the value unchanged if no unit is passed
     * Weight -> lbs or kg
     * Length -> miles, kilometers, inch, centimeters
     */
    fun convertToUserUnit(value: Float, unit: String): Float {
        // The mile aliases are recognised only here; convertValue matches "miles" alone.
        val mileUnitsImperial = listOf("miles", "mi", "mls")
        var convertedValue = value

        val isMetricWeight = VelratoAppBase.prefs.isWeightMetric
        val isMetric = userDetails.isMetric()

        // && binds tighter than ||, so this returns early for an empty unit or for kg when weight
        // is metric.
        if (unit == "" || unit == "kg" && isMetricWeight) {
            return convertedValue
        }

        // A kg value reaching here means weight is imperial. Unlike convertValue, the result is
        // not rounded. A lbs value with imperial weight matches no branch and returns unchanged.
        if (unit == "kg") {
            convertedValue = WeightConverter.kgToLbs(value)
        } else if (unit == "lbs" && isMetricWeight) {
            convertedValue = WeightConverter.lbsToKg(value)
        } else if (unit == "cm" || unit == "km") {
            // With metric units, cm and km are already correct and stay unchanged.
            if (!isMetric) { // not metric means convert to inch or miles
                convertedValue = if (unit == "cm") {
                    Math.abs(value) * 1 / 2.54f
                } else {
                    DistanceConverter.kilometersToMiles(value)
                }
            }
        } else if (unit == "inch" || mileUnitsImperial.contains(unit)) {
            if (isMetric) { // metric means convert to centimeters or kilometers
                convertedValue = if (unit == "inch") {
                    // The sign is dropped, so 10 inch becomes 25.4 cm.
                    Math.abs(value) * 2.54f
                } else {
                    Math.abs(value) * 1.60934f
                }
            }
        }

        return convertedValue
    }
}
