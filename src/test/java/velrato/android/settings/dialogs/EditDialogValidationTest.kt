/*
 * Calls NameValidationAction and InputValidationAction directly, each with Compose state holders
 * and two lambdas that record what was saved and which error was shown. The Robolectric
 * application supplies the string resources that the expected messages are read from.
 */
package velrato.android.settings.dialogs

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The checks behind the account settings' edit dialogs: what reaches the save call and which
 * message a wrong entry shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditDialogValidationTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun namesAreSavedTrimmedAndABlankFirstNameIsReportedFirst() {
        var saved: Pair<String, String>? = null
        var error: String? = null
        val first = mutableStateOf(TextFieldValue("  Ann "))
        val last = mutableStateOf(TextFieldValue(" Lee"))
        // The action keeps references to the two state holders, so changing their values later is
        // seen by the same action when it runs again.
        val action = NameValidationAction(first, last, { f, l -> saved = f to l }, { error = it }, context)

        action()
        assertEquals("Ann" to "Lee", saved)
        assertNull(error)

        // Resetting saved means a null below can only mean the second run saved nothing.
        saved = null
        first.value = TextFieldValue("   ")
        last.value = TextFieldValue("")
        action()
        assertNull(saved)
        // Both names are blank, yet the first-name message is the one shown.
        assertEquals(context.getString(R.string.validate_enter_first_name), error)
    }

    @Test
    fun aWrongEmailIsNotSaved() {
        var saved: String? = null
        var error: String? = null
        val email = mutableStateOf(TextFieldValue("ann@"))

        // Built and invoked at once; "ann@" has nothing after the @.
        InputValidationAction(email, { saved = it }, { error = it }, context, 0)()

        assertNull(saved)
        assertEquals(context.getString(R.string.email_invalid), error)
    }
}
