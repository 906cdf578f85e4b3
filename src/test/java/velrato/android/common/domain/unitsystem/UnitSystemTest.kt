package velrato.android.common.domain.unitsystem

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.injection.CommonInjector
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register

/** The unit systems: a member who keeps inches and pounds on the platform gets the imperial systems and distances in miles. */
@RunWith(RobolectricTestRunner::class)
class UnitSystemTest {

    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun anImperialMembersUnitsComeDownAtSignIn() {
        // The units are set only on the stored member before sign-in, so they reach the app
        // through what sign-in downloads.
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia",
            "birthday" to "15-06-1990", "length_unit" to "inch", "weight_unit" to "lbs"))
        SignedInMember.signIn(webApi.standIn)

        val app = CommonInjector.applicationComponent
        assertEquals(LengthUnitSystem.IMPERIAL, app.lengthUnitSystem)
        assertEquals(WeightUnitSystem.IMPERIAL, app.weightUnitSystem)
        assertEquals(DistanceUnit.MILES, UserDetails.distanceUnit)
    }
}
