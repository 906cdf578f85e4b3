/*
 * Stores one composable, created once with the object, that renders the goals notification
 * description text as a BottomDescription.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import velrato.android.settings.reusable_components.BottomDescription
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shared composable lambdas used by the goals notification screen.
 */
internal object ComposableSingletonsGoalsNotificationScreenKt {
    /**
     * The key and tracked flag go to composableLambdaInstance, and stringResource looks the text
     * up again each time the lambda runs.
     */
    val goalsDescriptionLambda = composableLambdaInstance(
        14390809,
        false,
        @Composable {
            BottomDescription(
                stringResource(R.string.notification_settings_goals_description)
            )
        }
    )
}
