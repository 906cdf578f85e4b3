package velrato.android.features.vod.domain.model

import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase

/**
 * Reads the video option lists (difficulties, categories, ...) that the video download stores in
 * the preferences, one JSON string a model, ordered by ascending ID.
 */
object VideoWorkoutOptionRetriever {

    fun <T> getJsonModelsForKey(jsonModelClass: Class<T>, preferenceKey: String): List<T> {
        val adapter = Moshi.Builder().build().adapter(jsonModelClass)
        // Entries the adapter cannot read are dropped; an absent set gives an empty list.
        return VelratoAppBase.prefs.getStringSet(preferenceKey, emptySet())
            .mapNotNull { adapter.fromJson(it) }
            .sortedWith(VideoWorkoutVodItemMapperDifficultyJsonModelsDelegateLambdaInlinedGetJsonModelsForKeyClosure<T>())
    }
}
