package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * The settings graphs share their slide transitions as plain function objects ([ExtensionsLambda]
 * kinds, [ElraLorFunction] 29) that take the transition scope and give back the transition; the
 * nav host takes them typed as transition functions.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> navTransition(transition: Function1<*, *>): AnimatedContentTransitionScope<NavBackStackEntry>.() -> T =
    transition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> T
