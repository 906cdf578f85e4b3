/*
 * Marker interface with no members; nothing in this package implements it.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

interface View {

}
