/*
 * Feeds the interactor a typed id and a name. A valid id must come back as a CODE_39 barcode with
 * both values unchanged. An id with characters CODE_39 cannot encode must throw
 * IllegalArgumentException.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.common.data.barcode.BarcodeType

/** Creating a check-in barcode: a typed id is accepted only when it encodes as CODE_39. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckInBarcodeCreateInteractorTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh
     * interactor.
     */
    private val interactor = CheckInBarcodeCreateInteractor()

    @Test
    fun validIdBecomesACode39Barcode() {
        // Upper-case letters, digits and a hyphen all lie in CODE_39's character set.
        val barcode = interactor.createCheckInBarcode("MEMBER-123", "Gym card")
        assertEquals("MEMBER-123", barcode.id)
        assertEquals(BarcodeType.CODE_39, barcode.type)
        assertEquals("Gym card", barcode.name)
    }

    @Test(expected = IllegalArgumentException::class)
    fun idWithCharactersCode39CannotEncodeIsRejected() {
        // Lower-case letters, the tilde and the accented letter all lie outside basic CODE_39's
        // set.
        interactor.createCheckInBarcode("member~é", "Gym card")
    }
}
