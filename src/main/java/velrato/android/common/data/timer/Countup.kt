/*
 * Holds only an empty Listener marker interface, with no counting logic.
 */
package velrato.android.common.data.timer

class Countup {
    interface Listener
}
