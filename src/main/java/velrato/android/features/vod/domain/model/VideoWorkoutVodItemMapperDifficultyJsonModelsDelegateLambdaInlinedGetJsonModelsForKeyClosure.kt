/*
 * Ascending-ID comparator that VideoWorkoutOptionRetriever sorts stored option models with; any
 * element that is not an IdentifiableJsonModel throws ClassCastException.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel

class VideoWorkoutVodItemMapperDifficultyJsonModelsDelegateLambdaInlinedGetJsonModelsForKeyClosure<T> : Comparator<T> {

    override fun compare(model1: T, model2: T): Int {
        return compareValues((model1 as IdentifiableJsonModel).ID, (model2 as IdentifiableJsonModel).ID)
    }
}
