/*
 * A function from an identifiable model to text; every invocation throws NotImplementedError.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel

class VideoWorkoutVodItemMapperMapIdsToTextClosure : (IdentifiableJsonModel) -> CharSequence {
    override fun invoke(m: IdentifiableJsonModel): CharSequence {
        throw NotImplementedError()
    }
}
