/*
 * Anchor positions a swipeable card settles at: initial, top, bottom.
 */
package velrato.android.compose.interactivecards

enum class SwipeDirection {
    BOTTOM,
    INITIAL,
    TOP,
}
