/*
 * Enumerates the injury areas a member can select, pairing each displayed name resource with its
 * technicalValue string.
 */
package velrato.android.coaching.domain.model.medicalinfo

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Every technicalValue is the lower-case form of its constant name, for example SHOULDER holds
 * shoulder.
 */
enum class Injury(
    @StringRes
    val nameResId: Int,
    val technicalValue: String,
) {

    COMBINATION(R.string.injury_combination, "combination"),
    CORE(R.string.injury_core, "core"),
    ELBOW(R.string.injury_elbow, "elbow"),
    ANKLE(R.string.injury_ankle, "ankle"),
    HIP(R.string.injury_hip, "hip"),
    KNEE(R.string.injury_knee, "knee"),
    NECK(R.string.injury_neck, "neck"),
    WRIST(R.string.injury_wrist, "wrist"),
    SHOULDER(R.string.injury_shoulder, "shoulder"),
    FINGERS(R.string.injury_fingers, "fingers"),
    SPINE(R.string.injury_spine, "spine"),
}
