package velrato.android.activity_core.domain.model.activitydefinition

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.sync.movetolibrary.SyncableObject

/**
 * The model class representing the activity definition. This is the information used for describing
 * a certain activity type: its name, what equipment is needed for it, its muscle groups, its
 * duration, the MET value and all the data needed for playing the animations and videos.
 */
data class ActivityDefinition(
    val remoteId: Long,
    val name: String,
    val description: String?,
    val urlId: String,
    val isAddable: Boolean,
    val searchField: String,
    val type: Type,
    val contentType: Int?,
    val difficulty: Difficulty,
    val equipment: String?,
    val equipmentKeys: List<String>?,
    val primaryMuscleGroups: String?,
    val primaryMuscleGroupKeys: List<String>?,
    val secondaryMuscleGroups: String?,
    val secondaryMuscleGroupKeys: List<String>?,
    val duration: Duration,
    val maleVideoFileName: String?,
    val femaleVideoFileName: String?,
    val maleStillFileName: String?,
    val femaleStillFileName: String?,
    val maleThumbId: String?,
    val femaleThumbId: String?,
    val order: Int,
    val gpsTrackable: Int,
    val met: Float,
    val clubId: Long?,
    val isProOnly: Boolean,
    val usesWeights: Boolean,
    val readOnly: Boolean,
    val isClass: Boolean,
    val hasDistance: Boolean,
    val has3dAnimation: Boolean,
    val avatarRotation: Float?,
    val avatarScale: Float?,
    val isYogaActivity: Boolean,
    val isStandingAnimation: Boolean,
    val setType: SetType,
    val repsInSets: List<Int>?,
    val secondsInSets: List<Int>?,
    val restAfterSets: List<Int>?,
    val restPeriodAfterExercise: Int,
    val maleYoutubeId: String?,
    val femaleYoutubeId: String?,
    val avatarType: AvatarType,
    var instructions: List<ActivityInstruction>,
    val externalVideoId: String?,
    val category: ActivityCategory?,
    val deleted: Boolean
) : SyncableObject() {

    enum class GpsTrackableType(val value: Int) {
        DEFAULT(1),
        RUNNING(2)
    }

    val isAnimated: Boolean by lazy {
        hasMaleVideo ||
            hasFemaleVideo ||
            hasMaleStill ||
            hasFemaleStill
    }

    val hasThumbnail: Boolean by lazy {
        val hasMaleThumb = !maleThumbId.isNullOrEmpty()
        val hasFemaleThumb = !femaleThumbId.isNullOrEmpty()
        hasMaleThumb || hasFemaleThumb
    }

    // Set once at construction from avatarType; every gendered flag and selectGenderedValue read
    // it, so a female avatar changes which file names count.
    private val isFemale = avatarType == AvatarType.FEMALE

    /** The thumbnail of the avatar's gender (falling back to the other one), read by the thumb loaders. */
    val imageUrl: Lazy<String?> = lazy { selectGenderedValue(femaleThumbId, maleThumbId) }

    /** The video file of the avatar's gender (falling back to the other one), as downloaded into the app's files. */
    val localVideoFileName: Lazy<String?> = lazy { selectGenderedValue(femaleVideoFileName, maleVideoFileName) }

    val hasYoutubeVideo: Boolean by lazy {
        val hasMaleYoutube = !maleYoutubeId.isNullOrEmpty()
        val hasFemaleYoutube = !femaleYoutubeId.isNullOrEmpty()
        hasMaleYoutube || hasFemaleYoutube
    }

    val hasMaleVideo: Boolean by lazy {
        val hasMaleVideoId = !maleVideoFileName.isNullOrEmpty()
        val hasFemaleVideoId = !femaleVideoFileName.isNullOrEmpty()

        // For a female avatar the male video flag depends on the female file name, and only for
        // club-owned definitions; the male file name is ignored in that branch.
        if (isFemale) isCustomVideo && hasFemaleVideoId else hasMaleVideoId
    }

    val hasFemaleVideo: Boolean by lazy {
        val hasMaleVideoId = !maleVideoFileName.isNullOrEmpty()
        val hasFemaleVideoId = !femaleVideoFileName.isNullOrEmpty()

        // For a female avatar either file name is enough, so a definition with only a male video
        // still reports a female video.
        if (isFemale) hasFemaleVideoId || hasMaleVideoId else hasFemaleVideoId
    }

    val hasMaleStill: Boolean by lazy {
        val hasMaleStillId = !maleStillFileName.isNullOrEmpty()
        val hasFemaleStillId = !femaleStillFileName.isNullOrEmpty()
        // For a female avatar, stills count only for club-owned definitions that are not deleted,
        // since a deleted club definition is treated as stock.
        if (isFemale) isCustomVideo && !isStockVideo && hasFemaleStillId else hasMaleStillId
    }

    val hasFemaleStill: Boolean by lazy {
        val hasMaleStillId = !maleStillFileName.isNullOrEmpty()
        val hasFemaleStillId = !femaleStillFileName.isNullOrEmpty()
        if (isFemale) isCustomVideo && !isStockVideo && (hasFemaleStillId || hasMaleStillId) else hasFemaleStillId
    }

    val isCustomVideo: Boolean by lazy {
        clubId != null && clubId > UNSET_ID
    }

    /**
     * A club's own video on a definition whose sets are timed rather than counted in reps (its
     * calories follow the time): the player replays it whenever one of its items starts.
     */
    val isCalBasedWithCustomVideo: Boolean
        get() = isCustomVideo && !isRepBased()

    val isStockVideo: Boolean by lazy {
        // True for every definition without a positive clubId, and also for a club definition that
        // is deleted.
        !isCustomVideo || isCustomVideo && deleted
    }

    val isHidden: Boolean by lazy {
        deleted
    }

    val isLocked: Boolean by lazy {
        // Locked means a deleted definition that belongs to a club; a deleted definition without a
        // positive clubId is hidden but not locked.
        isHidden && clubId != null && clubId > UNSET_ID
    }

    // isPremium() and isFavoriteFlagged() are read as "is cardio" and "is strength" by every
    // caller (sets for strength; distance, speed, duration and GPS for cardio; the player's items).
    val hasPremiumLock: Boolean by lazy {
        type == Type.CARDIO
    }

    private val isFavorite: Boolean by lazy {
        type == Type.STRENGTH
    }

    // Computed eagerly at construction, unlike the lazy flags above; it is true only for cardio
    // definitions that are not deleted.
    val isVisible = isPremium() && !isHidden

    fun selectGenderedValue(femaleValue: String?, maleValue: String?): String? =
        when {
            // An empty female value falls back to the male value even when that is also null or
            // empty.
            femaleValue.isNullOrEmpty() -> maleValue
            // A male avatar prefers the male value; a female avatar keeps the female value
            // whenever it is present.
            !isFemale && !maleValue.isNullOrEmpty() -> maleValue
            else -> femaleValue
        }

    // Order matters: isStockVideo covers every case without a positive clubId and isCustomVideo
    // covers the rest, so the two static branches below are never reached.
    val videoType: String
        get() = when {
            isStockVideo -> "virtuagym_video"
            isCustomVideo -> "custom_video"
            clubId != null && clubId > 0 -> "custom_static"
            else -> "virtuagym_static"
        }

    // setNumber is treated as a zero-based index; e.g. restAfterSets of size 3 gives true for 0, 1
    // and 2, and false for 3 or when the list is null or empty.
    fun hasRestAfterSet(setNumber: Int): Boolean {
        return restAfterSets != null && restAfterSets.isNotEmpty() && setNumber < restAfterSets.size
    }

    fun isPremium(): Boolean = hasPremiumLock

    fun isFavoriteFlagged(): Boolean = isFavorite

    /** Whether the definition's default sets are counted in reps (not seconds). */
    fun isRepBased(): Boolean = setType === SetType.REPS

    override fun toString(): String {
        // Written out so the private fields also appear in log output.
        return "ActivityDefinition(remoteId=$remoteId, name=$name, description=$description, urlId=$urlId, isAddable=$isAddable, searchField=$searchField, type=$type, contentType=$contentType, difficulty=$difficulty, equipment=$equipment, equipmentKeys=$equipmentKeys, primaryMuscleGroups=$primaryMuscleGroups, primaryMuscleGroupKeys=$primaryMuscleGroupKeys, secondaryMuscleGroups=$secondaryMuscleGroups, secondaryMuscleGroupKeys=$secondaryMuscleGroupKeys, duration=$duration, maleVideoFileName=$maleVideoFileName, femaleVideoFileName=$femaleVideoFileName, maleStillFileName=$maleStillFileName, femaleStillFileName=$femaleStillFileName, maleThumbId=$maleThumbId, femaleThumbId=$femaleThumbId, order=$order, gpsTrackable=$gpsTrackable, met=$met, clubId=$clubId, isProOnly=$isProOnly, usesWeights=$usesWeights, readOnly=$readOnly, isClass=$isClass, hasDistance=$hasDistance, has3dAnimation=$has3dAnimation, avatarRotation=$avatarRotation, avatarScale=$avatarScale, isYogaActivity=$isYogaActivity, isStandingAnimation=$isStandingAnimation, setType=$setType, repsInSets=$repsInSets, secondsInSets=$secondsInSets, restAfterSets=$restAfterSets, restPeriodAfterExercise=$restPeriodAfterExercise, maleYoutubeId=$maleYoutubeId, femaleYoutubeId=$femaleYoutubeId, avatarType=$avatarType, instructions=$instructions, externalVideoId=$externalVideoId, category=$category, deleted=$deleted)"
    }

    companion object {
        /**
         * A clubId must be greater than this value to count as a club-owned definition.
         */
        const val UNSET_ID = 0
    }
}
