/*
 * Describes one product a coach sells, with an optional price and currency sign. It compares and
 * hashes by all three fields, so the product lists inside WelriNex compare by content.
 */
package velrato.android.coaching.domain.model.welrinex

import java.io.Serializable

class WelriNexProduct(
    var name: String,
    var price: Float?,
    val currencySign: String?,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelriNexProduct) return false

        if (name != other.name) return false
        if (price != other.price) return false
        if (currencySign != other.currencySign) return false

        return true
    }

    /**
     * name and price are var, so editing them changes this hash; a product held in a hash-based
     * collection has to stay unchanged while it is there.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (currencySign?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WelriNexProduct(" +
                "name=$name, " +
                "price=$price, " +
                "currencySign=$currencySign)"
    }
}
