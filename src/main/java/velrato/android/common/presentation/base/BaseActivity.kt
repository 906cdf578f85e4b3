/*
 * Sets the status bar and navigation bar for an activity from one of seven presets: bar colors,
 * light or dark icon appearance, and whether content is drawn behind the bars. setSystemUI maps
 * each SystemUiDisplayOptions value to one private helper and then always runs
 * setGestureNavigationBackgroundTransparent, so that last step can replace the navigation color
 * the helper just chose. Each helper takes one of two paths: on R and later it changes appearance
 * bits through the decor view's WindowInsetsController, and below R it overwrites the
 * systemUiVisibility word. The helpers keep no state and all act on the current window, so the
 * last preset applied wins. The class also wires toolbar back and cancel buttons and publishes
 * permission results on a bus.
 */
package velrato.android.common.presentation.base

import app.platform.compat.PlatformCompat

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.presentation.permission.PermissionBus
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 1)
open class BaseActivity : AppCompatActivity() {

    /**
     * Each value is handled by exactly one branch in setSystemUI, so adding a value needs a
     * matching branch there.
     */
    enum class SystemUiDisplayOptions {
        /**
         * White status bar with the regular navigation bar; from VANILLA_ICE_CREAM on, status-bar
         * padding is also added to the decor view.
         */
        WHITE_STATUSBAR_REGULAR_NAV,

        /**
         * Same as WHITE_STATUSBAR_REGULAR_NAV, but setStatusBarPadding is skipped.
         */
        WHITE_STATUSBAR_WITHOUT_STATUSBAR_PADDING_REGULAR_NAV,

        /**
         * White status bar over edge-to-edge content, with the transparant_navigation_bar
         * navigation color and dark navigation icons.
         */
        WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV,

        /**
         * The status bar color is transparent, but the regular-navigation path sets decor fitting
         * to true, so content is still laid out below the status bar.
         */
        TRANSPARENT_STATUSBAR_REGULAR_NAV,

        /**
         * Light transparent status bar, light transparent navigation bar
         */
        LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV,

        /**
         * Light transparent status bar, dark transparent navigation bar
         */
        LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV,

        /**
         * Dark transparent status bar, light transparent navigation bar
         */
        DARK_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV
    }

    /**
     * Reads the platform integer config_navBarInteractionMode by name, only from Q on. If it
     * equals 2, the navigation bar becomes transparent. Below Q, or for any other value, the
     * window is left as the preset set it.
     */
    private fun setGestureNavigationBackgroundTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val navigationMode: Int =
                resources.getInteger(
                    resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
                )
            // Example: a value of 0 or 1 keeps the bg_screen_primary navigation color set by
            // WHITE_STATUSBAR_REGULAR_NAV; only 2 replaces it with transparent.
            if (navigationMode == 2) {
                window.navigationBarColor =
                    ContextCompat.getColor(this, R.color.transparent)
            }
        }
    }

    /**
     * Transparent status bar and transparant_navigation_bar navigation bar, with dark icons
     * requested on both bars and content drawn behind them.
     */
    @SuppressLint("InlinedApi")
    private fun showDarkTransparentStatusBarWithLightTransparentNavigationBar() {

        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.transparant_navigation_bar)

        // setSystemBarsAppearance(appearance, mask) changes only the bits in mask. Passing a flag
        // as both arguments sets it, and passing 0 with the flag as mask clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val windowInsetsController: WindowInsetsController? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController
                } else {
                    null
                }

            windowInsetsController?.let { it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
            windowInsetsController?.let { it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) }
        } else {
            // Below R the whole visibility word is assigned, not OR-ed, so flags set earlier, such
            // as those from hideStatusBar, are dropped. LAYOUT_HIDE_NAVIGATION lays content out
            // under the navigation bar.
            window.decorView.systemUiVisibility =
                (
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    )
        }
        // Turns off decor fitting on every API level, so layouts shown with this preset must
        // handle the bar insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Transparent status bar and black_fifty_percent_alpha navigation bar, with the light
     * appearance cleared so both bars get light icons.
     */
    private fun showLightTransparentStatusBarWithDarkTransparentNavigationBar() {

        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.black_fifty_percent_alpha)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val windowInsetsController: WindowInsetsController? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController
                } else {
                    null
                }

            // Both calls clear a light appearance on the same controller, first the status bar's, then the navigation bar's.
            windowInsetsController?.let { it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
            windowInsetsController?.let { it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) }
        } else {
            // Only LAYOUT_HIDE_NAVIGATION remains, so light-bar flags left by an earlier preset
            // are cleared by this assignment.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Transparent status bar and transparant_navigation_bar navigation bar, with dark navigation
     * icons and edge-to-edge layout.
     */
    @SuppressLint("InlinedApi")
    private fun showLightTransparentStatusBarWithLightTransparentNavigationBar() {

        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.transparant_navigation_bar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val windowInsetsController: WindowInsetsController? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController
                } else {
                    null
                }

            // On R and later, when isFoodTrackerNightMode() is true, the status bar appearance
            // stays as the previous preset left it. Below R no night-mode check exists and the
            // light status flag is not set.
            if (!isFoodTrackerNightMode()) {
                windowInsetsController?.let { it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
            }
            windowInsetsController?.let { it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) }
        } else {
            window.decorView.systemUiVisibility =
                (
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    )
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Shared by the white and transparent status-bar presets. It restores decor fitting, colors
     * the navigation bar bg_screen_primary and asks for dark navigation icons. It never touches
     * statusBarColor, so callers set that color before calling.
     */
    @SuppressLint("InlinedApi")
    private fun showRegularNavigationBar(shouldAddStatusBarPadding: Boolean = true) {
        // Undoes the false decor-fitting setting left by any edge-to-edge preset applied earlier.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // From VANILLA_ICE_CREAM on, the decor view also gets a bg_screen_primary background and,
        // unless the parameter is false, status-bar padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (shouldAddStatusBarPadding) {
                window.decorView.setStatusBarPadding()
            }
            window.decorView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.bg_screen_primary
                )
            )
        }

        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.bg_screen_primary)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val windowInsetsController: WindowInsetsController? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController
                } else {
                    null
                }

            // The night-mode check exists only on R and later; the older branch below always sets
            // the light status flag.
            if (!isFoodTrackerNightMode()) {
                windowInsetsController?.let { it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
            }
            windowInsetsController?.let { it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) }
        } else {
            window.decorView.systemUiVisibility =
                (
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    )
        }
    }

    /**
     * The transparent color set here survives because showRegularNavigationBar does not change
     * statusBarColor. Decor fitting still becomes true.
     */
    private fun showTransparentStatusBarWithRegularNavigationBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        showRegularNavigationBar()
    }

    /**
     * The default of true keeps the padding; only
     * WHITE_STATUSBAR_WITHOUT_STATUSBAR_PADDING_REGULAR_NAV passes false.
     */
    private fun showWhiteStatusBarWithRegularNavigationBar(shouldAddStatusBarPadding: Boolean = true) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_screen_primary)
        showRegularNavigationBar(shouldAddStatusBarPadding)
    }

    /**
     * On R and later this calls PlatformCompat.enableStatusBarContrast and turns off decor fitting
     * only inside that branch. Below R, the LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION flags give
     * the edge-to-edge layout instead, and the light status flag is set regardless of night mode.
     */
    @SuppressLint("InlinedApi")
    private fun showWhiteStatusBarWithTransparentNavigationBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_screen_primary)
        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.transparant_navigation_bar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PlatformCompat.enableStatusBarContrast(window)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController: WindowInsetsController? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController
                } else {
                    null
                }

            if (!isFoodTrackerNightMode()) {
                windowInsetsController?.let { it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
            }
            windowInsetsController?.let { it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) }
        } else {
            window.decorView.systemUiVisibility =
                (
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    )
        }
    }

    /**
     * Shows a back arrow on the action bar and, if a toolbar is given, finishes the activity
     * when its navigation icon is clicked.
     *
     * @param toolbar  (Optional) The toolbar that has a back arrow navigation icon
     * @param useLight whether or not we want to use `ic_arrow_back_white_24dp` for the back
     * button instead of `ic_arrow_back_black_24dp`.
     */
    open fun displayBackArrow(toolbar: Toolbar?, useLight: Boolean = false) {
        // The action-bar part and the toolbar part are independent. With no support action bar,
        // only the click listener is attached. With a null toolbar, the up icon shows but no click
        // handling is wired here.
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            if (useLight) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            } else {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            }
        }
        if (toolbar != null) {
            // The listener calls finish() directly instead of going through up navigation, so the
            // activity just closes.
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Shows a cancel icon on the action bar and, if a toolbar is given, finishes the activity
     * when its navigation icon is clicked.
     *
     * @param toolbar  (Optional) The toolbar that has a cancel navigation icon
     * @param useLight whether or not we want to use `ic_clear_white_24dp` for the cancel button.
     */
    open fun displayCancel(toolbar: Toolbar?, useLight: Boolean = false) {
        if (supportActionBar != null) {
            // Unlike displayBackArrow, the home button is disabled and setDisplayShowHomeEnabled
            // is not called; only the up indicator is set, using the clear icon.
            supportActionBar!!.setHomeButtonEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            if (useLight) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp)
            } else {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)
            }
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * gets the status bar height in pixels
     *
     * @return height in pixels
     */
    val statusBarHeight: Int
        get() {
            // Looks up the platform dimen status_bar_height by name. An identifier of 0 means it
            // was not found, and the getter then returns 0. The value is read again on every
            // access.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

    /**
     * On R and later only the status bar is hidden, through the window's insets controller, and a
     * null controller does nothing. Below R the visibility word is replaced with HIDE_NAVIGATION
     * and FULLSCREEN, which also hides the navigation bar and drops earlier light-bar flags.
     */
    fun hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window
                .decorView
                .systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /**
     * Publishes the PermissionResult on the PermissionBus so listeners can check whether
     * the permission was granted or not.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // After the default handling, the grant results and permission names are wrapped in a
        // PermissionResult. The log line records areAllGranted().
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionResult = PermissionResult(grantResults, permissions)
        Logger.log("onRequestPermissionsResult : granted : ${permissionResult.areAllGranted()}")
        PermissionBus.instance.value
        // requestCode is not placed in the PermissionResult, so subscribers to
        // PermissionBus.events receive every result and cannot tell requests apart by code.
        CoroutineBus.publish(PermissionBus.events, permissionResult, null)
    }

    /**
     * Set new system UI display options by value in argument "systemUiDisplayOption"
     *
     * @param systemUiDisplayOption System UI display options that we want to set
     */
    fun setSystemUI(systemUiDisplayOption: SystemUiDisplayOptions) {
        // Example on R or later: TRANSPARENT_STATUSBAR_REGULAR_NAV sets a transparent status bar,
        // decor fitting true, a bg_screen_primary navigation bar and dark icons. If the
        // interaction mode is 2, the final step then makes the navigation bar transparent.
        when (systemUiDisplayOption) {
            SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV ->
                showWhiteStatusBarWithRegularNavigationBar()
            SystemUiDisplayOptions.WHITE_STATUSBAR_WITHOUT_STATUSBAR_PADDING_REGULAR_NAV ->
                showWhiteStatusBarWithRegularNavigationBar(false)
            SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV ->
                showWhiteStatusBarWithTransparentNavigationBar()
            SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_REGULAR_NAV ->
                showTransparentStatusBarWithRegularNavigationBar()
            SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV ->
                showLightTransparentStatusBarWithLightTransparentNavigationBar()
            SystemUiDisplayOptions.DARK_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV ->
                showDarkTransparentStatusBarWithLightTransparentNavigationBar()
            SystemUiDisplayOptions.LIGHT_TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV ->
                showLightTransparentStatusBarWithDarkTransparentNavigationBar()
        }
        // Runs after every branch, so under mode 2 it overrides the navigation color of every
        // preset, including the opaque bg_screen_primary one.
        setGestureNavigationBackgroundTransparent()
    }
}
