package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view

/**
 * Marker interface with no members, implemented by the create activity.
 */
interface CheckInBarcodeCreateView
