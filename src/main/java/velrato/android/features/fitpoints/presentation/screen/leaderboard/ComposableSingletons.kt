package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Holds the lambda in one object so every list shares the same instance instead of creating a new
 * one per composition.
 */
object ComposableSingletons {
    // Bottom spacer item that keeps the list content clear of the floating action button
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.list_padding_bottom_fab)))
    }
}
