/*
 * Lists the three note categories, and pairs each one with a display string resource and a
 * lowercase technical string value.
 */
package velrato.android.coaching.domain.model.note

import velrato.android.virtuagym.pro.huxsport.R

/**
 * Note type options for a [MemberNote].
 */

enum class MemberNoteType(val nameResId: Int, val technicalValue: String) {
    GENERAL(R.string.note_type_general, "general"),
    COACHING(R.string.note_type_coaching, "coaching"),
    PRODUCTS(R.string.note_type_products, "products");
}
