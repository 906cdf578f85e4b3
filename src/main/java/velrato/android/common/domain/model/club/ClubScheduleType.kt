/*
 * Two schedule kinds a club can use: flexible or fixed.
 */
package velrato.android.common.domain.model.club

enum class ClubScheduleType {
    FLEXIBLE,
    FIXED;
}
