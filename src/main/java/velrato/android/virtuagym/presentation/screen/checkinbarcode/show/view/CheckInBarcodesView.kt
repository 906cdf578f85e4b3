/*
 * Marker interface that the barcode activity implements; it declares no members.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

interface CheckInBarcodesView
