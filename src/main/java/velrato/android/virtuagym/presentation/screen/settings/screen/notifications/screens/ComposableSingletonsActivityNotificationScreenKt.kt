/*
 * Keeps one stored composable, built once when the object initializes, that renders the
 * undone-activities reminder string through BottomDescription so callers can reuse it across
 * compositions.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import velrato.android.settings.reusable_components.BottomDescription
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shared composable lambdas used by the activity notification screen.
 */
internal object ComposableSingletonsActivityNotificationScreenKt {
    /**
     * composableLambdaInstance receives this key and a false tracked flag; the body captures no
     * variables, so one shared instance suffices.
     */
    val undoneActivitiesReminderLambda = composableLambdaInstance(
        1965127127,
        false,
        @Composable {
            BottomDescription(
                stringResource(R.string.undone_activities_reminder)
            )
        }
    )
}
