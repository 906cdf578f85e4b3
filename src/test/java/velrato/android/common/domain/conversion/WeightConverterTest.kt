/*
 * Checks the unit converters used for imperial units: weights convert between kilograms and
 * pounds, rounded to one decimal, and the distance and length helpers scale by fixed factors that
 * the test checks to four decimals.
 */
package velrato.android.common.domain.conversion

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit

/** The unit conversions that the screens use when a member's unit system is imperial. */
class WeightConverterTest {

    @Test
    fun weightsConvertBothWaysToOneDecimalAndKeepTheirUnitWhenAlreadyInIt() {
        // 10 kg must come out as exactly 22.0 lb after rounding, and 22.05 lb must come back as
        // exactly 10.0 kg.
        assertEquals(Weight(22.0f, WeightUnit.LBS), WeightConverter.convertToLbs(Weight(10f, WeightUnit.KG)))
        assertEquals(Weight(10.0f, WeightUnit.KG), WeightConverter.convertToKg(Weight(22.05f, WeightUnit.LBS)))
        val kg = Weight(80f, WeightUnit.KG)
        // assertSame, not assertEquals: a weight already in kilograms must come back as the very
        // same instance, not as a converted copy.
        assertSame(kg, WeightConverter.convertToKg(kg))
    }

    @Test
    fun distancesAndLengthsConvertByTheirFactors() {
        assertEquals(6.2137f, DistanceConverter.kilometersToMiles(10f), 0.0001f)
        assertEquals(25.4f, LengthConverter.toCentimeters(10f), 0.0001f)
        assertEquals(10f, LengthConverter.toInch(25.4f), 0.0001f)
    }
}
