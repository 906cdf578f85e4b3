/*
 * Holds the three zone values that the selection list shows in each row.
 */
package velrato.android.features.devices.presentation.widget.obvador.selection.model

class ZoneItem(
    val zoneId: String,
    val name: String,
    val connectedClients: Int,
)
