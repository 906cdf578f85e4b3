/*
 * Renders the trailing height label for a settings row in the caller's color. A CM height is shown
 * as a bare number. Any other unit is shown as feet and inches using prime and double prime marks.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import velrato.android.common.data.unit.HeightUnit
import velrato.android.compose.trailing.TrailingText

internal class SettingsAccountScreenCreatePersonalInfoOptionsClosure14(
    private val state: SettingsAccountState,
    private val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TrailingText(
            when (state.height.unit) {
                HeightUnit.CM -> state.height.value.toString()
                else -> {
                    // Any unit other than CM is read as a total in inches. If the value is an
                    // integer, a value of 70 gives feet 5 and remainder 10, so the label reads 5′
                    // 10″.
                    val inches = state.height.value
                    val feet = inches / 12
                    val remainingInches = inches % 12
                    buildString {
                        append(feet)
                        append("\u2032 ") // prime symbol for feet
                        append(remainingInches)
                        append("\u2033") // double prime symbol for inches
                    }
                }
            },
            color
        )
    }
}
