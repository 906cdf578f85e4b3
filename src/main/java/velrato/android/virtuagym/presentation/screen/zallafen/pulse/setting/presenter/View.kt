/*
 * An empty marker interface; the settings activity implements it and nothing more.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter

interface View
