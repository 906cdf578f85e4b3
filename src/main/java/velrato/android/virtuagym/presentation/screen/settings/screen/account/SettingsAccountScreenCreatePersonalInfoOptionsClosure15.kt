/*
 * Renders a trailing checkbox on a settings row. It is checked only when the state's physical
 * condition is WHEELCHAIR, and each tap is forwarded to the caller's onClick.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import velrato.android.common.domain.model.physicalcondition.PhysicalCondition
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.virtuagym.pro.huxsport.R

internal class SettingsAccountScreenCreatePersonalInfoOptionsClosure15(
    private val state: SettingsAccountState,
    private val color: Color,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The caller's color and the fixed day_light_grey resource are passed as the two colors.
        // The lambda calls onClick on every tap.
        TrailingCheckbox(
            state.physicalCondition == PhysicalCondition.WHEELCHAIR,
            color,
            colorResource(R.color.day_light_grey),
            { onClick() }
        )
    }
}
