/*
 * Keeps mutable image state: a list of image items and an Int counter starting at 0, plus an
 * injected resource retriever.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class JalsaRelWorkoutImagesInteractor @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    val images = ArrayList<JalsaRelImageItem>()

    var nextImageId = 0
}
