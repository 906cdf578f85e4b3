/*
 * Serializable energy amount stored as a whole number with its EnergyUnit.
 */
package velrato.android.common.data.unit

import java.io.Serializable

data class Energy(
    val value: Int,
    val unit: EnergyUnit
) : Serializable
