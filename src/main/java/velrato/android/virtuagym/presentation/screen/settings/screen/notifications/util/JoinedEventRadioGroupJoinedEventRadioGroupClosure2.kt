/*
 * Supplies a composable content lambda that lays out a Column inset on all sides by the
 * content_spacing dimension, and uses that same dimension as the vertical gap between its
 * children.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import velrato.android.virtuagym.pro.huxsport.R

internal class JoinedEventRadioGroupJoinedEventRadioGroupClosure2 : @Composable () -> Unit {
    /**
     * Both sizes come from dimensionResource, so they follow the current resource configuration.
     */
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.content_spacing)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_spacing))
        ) {
            throw NullPointerException()
        }
    }
}
