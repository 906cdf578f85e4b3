package velrato.android.activity_core.domain.api.elralor.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal

/**
 * Moshi uses the handwritten ElraLorPutRequestBodyJsonAdapter in this package for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class ElraLorPutRequestBody(
        val name: String?,
        val goal: Goal,
        val difficulty: Difficulty,
        val privacy: Privacy,
        val duration: Long,
        val description: String?,
        val equipmentKeys: List<String>?,
        val daysWithActivities: List<List<Activity>>?,
        val thumbnail: String?,
        val dayNames: List<String>?,
        val clubId: Long?
)
