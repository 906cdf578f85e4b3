/*
 * Builds the encrypted body for connecting a user to a club member. The init block collects the
 * fields into an inner object and encrypts its text with a key computed from clubId. It then
 * stores the result under data on this object itself.
 */
package velrato.android.common.domain.api.clubmember.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import org.json.JSONArray
import java.util.TimeZone

class ClubMemberConnectUserJsonRequestBody(
        clubId: Long,
        encrypter: CryptLib,
        email: String? = null,
        password: String? = null,
        memberIdentifiers: List<ClubMemberIdentifier> = emptyList(),
        connectToExisting: Boolean = false,
        ipAddress: String?,
        agreements: List<String>? = null,
        allowCommunication: Boolean? = null
) : JsonObject() {

    /** The custom registration connects with the accepted agreements instead of identifiers. */
    constructor(
            clubId: Long,
            encrypter: CryptLib,
            email: String?,
            password: String?,
            agreements: ArrayList<String>,
            allowCommunication: Boolean,
            ipAddress: String?
    ) : this(clubId, encrypter, email, password, emptyList(), false, ipAddress, agreements, allowCommunication)

    init {

        val body = JsonObject().apply {
            // Each identifier becomes a small object holding its type as text and its value; an
            // empty list still writes an empty member_identifier array.
            val identifierList = memberIdentifiers.map {
                val identifier = JsonObject()
                identifier.put("type", it.type.toString())
                identifier.put("value", it.value)
                identifier
            }
            put("email", email)
            put("password", password)
            put("member_identifier", JSONArray(identifierList))
            put("connect_to_existing", connectToExisting)
            // Agreements and allow_communication are written only when given; the secondary
            // constructor always supplies both.
            if (agreements != null) put("agreements", JSONArray(agreements))
            if (allowCommunication != null) put("allow_communication", allowCommunication)
            putOptString("ip_address", ipAddress)
            put("origin", "android")
            put("timezone", TimeZone.getDefault().id)
        }

        // Generate a key using the club_id multiplied by some big weird numbers
        val key: String = ((65 + clubId) * 754 * clubId + 9476221).toString()

        // The key depends on clubId alone and is passed as decimal text; for clubId 1 it is 66 *
        // 754 * 1 + 9476221 = 9525985.
        put("data", encrypter.encrypt(body.toString(), key))
    }
}
