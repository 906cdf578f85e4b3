/*
 * Pairs each training-details display state with a fixed lowercase string.
 */
package velrato.android.common.data.activity

enum class TrainingDetailsDisplayState(val technicalName: String) {
    ALL("all"), PLAN("workout"), SINGLE("activities"), EXTERNAL("external_activities")
}
