/*
 * Two-value enum with no behaviour; Opened and Closed carry no data.
 */
package velrato.android.compose.extensions

enum class Keyboard {
    Opened, Closed
}
