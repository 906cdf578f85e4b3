/*
 * Injectable holder with no behavior of its own; its ResourceRetriever is set by field injection
 * after the constructor runs.
 */
package velrato.android.common.presentation.audio

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AudioPreferences @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever
}
