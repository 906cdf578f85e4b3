/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): a plain sign-in stand-in. It knows the accounts registered through it; a request
 * authenticates with that account's e-mail and password (HTTP Basic, as the older requesters send
 * it), or with a token that the stand-in issued at sign-in (Bearer, or the access_token
 * parameter). The tokens are JWT-shaped (the app reads their "exp") and signed with a key of this
 * run, so a token of another run or a forged one is refused.
 */
package velrato.android.webapi

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Auth(private val store: Store) {
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }

    /** Lifetime of an access token, seconds. */
    var tokenLifetime = 3600L

    /** The account of a request, null when it carries no credentials; a wrong password or token is a 401. */
    fun account(call: Call): Account? {
        val header = call.header("Authorization")?.trim()
        val bearer = when {
            header != null && header.startsWith("Bearer ", ignoreCase = true) -> header.substring(7).trim()
            else -> call.q("access_token")
        }
        if (header != null && header.startsWith("Basic ", ignoreCase = true)) {
            val decoded = try {
                String(Base64.getDecoder().decode(header.substring(6).trim()), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                throw ApiError(401, "Invalid credentials")
            }
            val i = decoded.indexOf(':')
            if (i < 0) throw ApiError(401, "Invalid credentials")
            return login(decoded.substring(0, i), decoded.substring(i + 1))
        }
        if (!bearer.isNullOrEmpty()) return store.accounts[verify(bearer) ?: throw ApiError(401, "Invalid or expired token")]
        return null
    }

    /** The account with this login; 401 when there is none or the password is wrong. */
    fun login(email: String, password: String): Account {
        val account = store.accountByEmail(email) ?: throw ApiError(401, "Invalid e-mail address or password")
        if (account.password != password) {
            account.failedLogins++
            throw ApiError(401, "Invalid e-mail address or password")
        }
        account.failedLogins = 0
        return account
    }

    /** A signed token for [account], valid for [tokenLifetime] seconds. */
    fun issue(account: Account, kind: String = "access"): String {
        val header = b64("""{"alg":"HS256","typ":"JWT"}""")
        val now = store.now()
        val exp = if (kind == "refresh") now + 30 * 24 * 3600 else now + tokenLifetime
        val payload = b64(Json.write(obj("sub" to account.id.toString(), "iat" to now, "exp" to exp, "typ" to kind, "email" to account.email)))
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The user id of a token that this run issued and that has not expired; null otherwise. */
    fun verify(token: String, kind: String = "access"): Long? {
        val parts = token.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val payload = try {
            Json.parseObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
        } catch (e: IllegalArgumentException) {
            return null
        }
        if ((payload.long("exp") ?: 0) <= store.now()) return null
        if ((payload.str("typ") ?: "access") != kind) return null
        return payload.str("sub")?.toLongOrNull()?.takeIf { store.accounts.containsKey(it) }
    }

    private fun b64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray(Charsets.UTF_8))

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.toByteArray(Charsets.UTF_8)))
    }
}
