/*
 * Holds four composable lambdas with identical bodies, each drawing TrailingIcon with no
 * arguments. Each has its own key, so the overview screen can place a separate stored instance in
 * each spot that needs the icon rather than sharing one.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import velrato.android.compose.trailing.TrailingIcon

/**
 * Shared composable lambdas used by the notification overview screen.
 */
internal object ComposableSingletonsNotificationOverviewScreenKt {

    /**
     * The keys differ across all four lambdas, so each one is a distinct instance even though
     * every body is the same.
     */
    @Suppress("ktlint:standard:property-naming")
    val `trailingIconLambda1` = composableLambdaInstance(
        613920289,
        false,
        @Composable {
            TrailingIcon()
        }
    )

    @Suppress("ktlint:standard:property-naming")

    val `trailingIconLambda2` = composableLambdaInstance(
        1575653272,
        false,
        @Composable {
            TrailingIcon()
        }
    )

    @Suppress("ktlint:standard:property-naming")

    val `trailingIconLambda3` = composableLambdaInstance(
        -1228745319,
        false,
        @Composable {
            TrailingIcon()
        }
    )

    /**
     * This is the last of the four lambdas. Any added copy needs its own key that differs from the
     * keys above.
     */
    @Suppress("ktlint:standard:property-naming")

    val `trailingIconLambda4` = composableLambdaInstance(
        -979074106,
        false,
        @Composable {
            TrailingIcon()
        }
    )
}
