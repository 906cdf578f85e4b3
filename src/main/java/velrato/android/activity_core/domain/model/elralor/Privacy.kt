/*
 * Privacy levels, each pairing a stored integer with a display string resource.
 */
package velrato.android.activity_core.domain.model.elralor

import velrato.android.virtuagym.pro.huxsport.R

enum class Privacy(val technicalValue: Int, val nameResId: Int) {

    MYSELF(0, R.string.myself),
    STAFF(3, R.string.staff_members),
    EVERYONE_IN_CLUB(6, R.string.everyone_in_my_club),
    EVERYONE(9, R.string.everyone_of_virtuagym);

    companion object {

        /**
         * Lists every level except EVERYONE.
         */
        @JvmField
        val WORKOUT = listOf(MYSELF, STAFF, EVERYONE_IN_CLUB)
    }

}
