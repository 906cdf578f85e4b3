/*
 * Holds a club's name, address and coordinates; Serializable so Java serialization can store it.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location

import java.io.Serializable

class ClubLocationItem(
        val clubName: String,
        val clubAddress: String,
        val coordinates: Pair<Double, Double>
) : Serializable
