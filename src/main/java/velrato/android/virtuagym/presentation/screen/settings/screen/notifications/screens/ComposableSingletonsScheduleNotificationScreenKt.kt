/*
 * Keeps one composable, built once with the object, that shows the joined-event bottom description
 * text through BottomDescription for reuse across compositions.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import velrato.android.settings.reusable_components.BottomDescription
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shared composable lambdas used by the schedule notification screen.
 */
internal object ComposableSingletonsScheduleNotificationScreenKt {
    /**
     * The key and a false tracked flag go to composableLambdaInstance; the body captures nothing,
     * so one instance can be reused on every composition.
     */
    val joinedEventDescriptionLambda = composableLambdaInstance(
        -1362960489,
        false,
        @Composable {
            BottomDescription(
                stringResource(R.string.joined_event_bottom_description)
            )
        }
    )
}
