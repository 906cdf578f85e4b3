/*
 * Holds four composable lambda wrappers for profile screen pieces: the permission-denied text, the
 * badges header, the empty item and the navigation bar spacer. The header and spacer blocks expect
 * a LazyItemScope receiver, so they only fit lazy-list item slots; the other two take none.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

public object UserProfileWelleVex {
    public val permissionDeniedTextLambda: ComposableLambda =
        composableLambdaInstance(522032676, false, UserProfileScreenPermissionDeniedTextLambda)

    public val badgesHeaderLambda: ComposableLambda =
        composableLambdaInstance(869747797, false, UserProfileScreenBadgesHeaderLambda)

    public val emptyItemLambda: ComposableLambda =
        composableLambdaInstance(-569585887, false, UserProfileScreenEmptyItemLambda)

    public val navigationBarSpacerLambda: ComposableLambda =
        composableLambdaInstance(
            1372148316,
            false,
            UserProfileScreenNavigationBarSpacerLambda,
        )
}
