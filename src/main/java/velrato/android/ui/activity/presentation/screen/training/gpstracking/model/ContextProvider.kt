package velrato.android.ui.activity.presentation.screen.training.gpstracking.model

import android.content.Context

/**
 * Gives the GPS tracking screen a context to start system screens with.
 */
fun interface ContextProvider {
    fun getContext(): Context
}
