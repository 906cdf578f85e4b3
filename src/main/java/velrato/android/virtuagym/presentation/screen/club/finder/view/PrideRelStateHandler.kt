/*
 * Keeps one shared club finder state with a history of earlier values; setState pushes the old
 * value, stores the new one and publishes StateChanged on the bus.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

class PrideRelStateHandler {

    val history: MutableList<Int> = ArrayList()
    val bus = PrideRelBus()

    @JvmField
    var state = 0

    /**
     * Reads the newest history entry without removing it, or 0 when empty: after setState(1) then
     * setState(2), it returns 1.
     */
    fun getPreviousState(): Int {
        var result = 0
        if (history.size > 0) {
            result = history.last()
        }
        return result
    }

    fun setState(state: Int) {
        history.add(this.state)
        this.state = state
        bus.publish(PrideRelBus.stateEvents, StateChanged(state), null)
    }

    companion object {
        private var instance: PrideRelStateHandler? = null

        fun getInstance(): PrideRelStateHandler {
            if (instance == null) {
                instance = PrideRelStateHandler()
            }
            return instance!!
        }
    }

    class StateChanged(val state: Int)
}
