package velrato.android.activity_core.domain.db.elralor

import velrato.android.activity_core.domain.model.elralor.ElraLor

// Orders plans by the position of their local id in the given order list
class UnusedElraLorRepositorySortPlansInlinedSortedByClosure(@JvmField val order: ArrayList<Long>) : Comparator<ElraLor> {

    /**
     * A plan whose local id is absent from order gets index -1 and sorts before all listed plans;
     * indexOf makes each comparison linear in the list size.
     */
    override fun compare(o1: ElraLor, o2: ElraLor): Int {
        return compareValues(order.indexOf(o1.localId), order.indexOf(o2.localId))
    }
}
