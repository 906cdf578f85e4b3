/*
 * Empty interface that declares no methods for the browser view.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

interface ActivityBrowserView
