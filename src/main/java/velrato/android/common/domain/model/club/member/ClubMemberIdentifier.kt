package velrato.android.common.domain.model.club.member

import java.io.Serializable

/**
 * This is a clubmember type of identity
 */
class ClubMemberIdentifier(
    val type: Type,
    val value: String
) : Serializable {
    /** The technical name should be lowercase and with underscores, eg. EXTERNAL_MEMBER_ID => external_id. */
    enum class Type(
        private val technicalName: String,
        val hasIdentifierInputField: Boolean = true,
        val onlyDigits: Boolean = false
    ) {
        EXTERNAL_MEMBER_ID("external_id"),
        MEMBER_ID("member_id", onlyDigits = true),
        CLUB_MEMBER_ID("club_member_id"),
        EMAIL("email", hasIdentifierInputField = false),
        BIRTHDAY("birthday"),
        RFID_TAG("rfid_tag");

        /**
         * The technical name, not the enum name, is what toString yields, so string templates and
         * concatenation produce values like "external_id".
         */
        override fun toString(): String = technicalName

        companion object {
            /**
             * Returns null when no entry matches; matching is exact and case-sensitive, so "EMAIL"
             * or "Email" are not found.
             */
            fun fromTechnicalName(type: String): Type? {
                return entries.firstOrNull { it.technicalName == type }
            }
        }
    }
}
