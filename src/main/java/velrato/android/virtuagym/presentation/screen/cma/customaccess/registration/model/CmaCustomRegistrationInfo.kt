/*
 * Bundles a club name, email, password and member identifiers into a Serializable value so it can
 * travel as an Intent extra; equals and hashCode compare all four fields.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model

import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import java.io.Serializable

class CmaCustomRegistrationInfo(
    val clubName: String,
    val email: String,
    val password: String,
    val identifiers: ArrayList<ClubMemberIdentifier>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmaCustomRegistrationInfo) return false
        // identifiers compares as an ArrayList, element by element and in order, so the same
        // identifiers in a different order are not equal.
        if (identifiers != other.identifiers) return false
        if (clubName != other.clubName) return false
        if (email != other.email) return false
        if (password != other.password) return false
        return true
    }

    /**
     * Folds the four field hashes with the multiply-by-31 scheme, starting from identifiers, so
     * instances equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = identifiers.hashCode()
        result = 31 * result + clubName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String =
        "CmaCustomRegistrationInfo(identifiers=$identifiers, clubName=$clubName, email=$email, password=$password)"
}
