/*
 * Holds one link between a user account and an external service: the app, whether it is active,
 * and the redirect URI used to activate it. Equality and hashing compare all three fields.
 */
package velrato.android.features.connections.domain.model.userconnection

/**
 * A connection to a user account from an external service.
 */
class UserConnection(
    val app: App,
    var isActive: Boolean,
    val activationRedirectUri: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserConnection) return false

        if (app != other.app) return false
        if (isActive != other.isActive) return false
        if (activationRedirectUri != other.activationRedirectUri) return false

        return true
    }

    /**
     * Mixes the three field hashes with multiplier 31 so equal connections hash alike; isActive is
     * mutable, so changing it after the object is put into a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + activationRedirectUri.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserConnection(" +
            "app=$app, " +
            "isActive=$isActive, " +
            "activationRedirectUri=$activationRedirectUri" +
            ")"
    }

    enum class App(val technicalName: String) {
        FITBIT("fitbit"), LIFE_FITNESS("lifefitness");

        companion object
    }
}
