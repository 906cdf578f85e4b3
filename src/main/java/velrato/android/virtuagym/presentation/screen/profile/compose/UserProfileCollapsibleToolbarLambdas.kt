/*
 * Wraps the back and edit icon objects in composable lambda instances, each with its own numeric
 * key and created untracked; as members of a Kotlin object, both are built once on first access
 * and then shared.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

public object UserProfileCollapsibleToolbarLambdas {
    public val backIconLambda: ComposableLambda =
        composableLambdaInstance(
            -1264862057,
            false,
            UserProfileCollapsibleToolbarBackIconLambda,
        )

    public val editIconLambda: ComposableLambda =
        composableLambdaInstance(
            719283396,
            false,
            UserProfileCollapsibleToolbarEditIconLambda,
        )
}
