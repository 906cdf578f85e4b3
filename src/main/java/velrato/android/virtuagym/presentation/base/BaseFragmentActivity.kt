package velrato.android.virtuagym.presentation.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.permission.PermissionBus
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

@Deprecated("")
abstract class BaseFragmentActivity: BaseActivity() {
    /**
     * Determines if this view requires a custom toolbar.
     * Extending activities must implement when necessary
     */
    var useCustomToolbar = false

    @Inject lateinit var sessionHandler: SessionHandler

    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getActivityComponent(this).injectBaseFragmentActivity(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up button acts as a system back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * <p>Callback for the result from requesting permissions. This method is invoked for every call on
     * {@link #requestPermissions(String[], int)}.</p>
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *     which is either {@link PackageManager#PERMISSION_GRANTED}
     *     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     *
     */final override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result is published on PermissionBus, including empty arrays from an interrupted
        // request.
        CoroutineBus.publish(PermissionBus.events, PermissionResult(grantResults, permissions))
    }

    override fun onResume() {
        super.onResume()

        if (!useCustomToolbar) {
            // Throws when no action bar is set, so activities without useCustomToolbar must
            // install one first.
            val actionBar = supportActionBar!!
            val color = PrimaryColor.getPrimaryColor(this)
            actionBar.setBackgroundDrawable(ColorDrawable(color))
            // The title is switched off and back on to make the action bar redraw its title.
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowTitleEnabled(true)
            // Top padding equal to the status bar height keeps the toolbar below the status bar.
            // This needs toolbar to be assigned already.
            toolbar.setPadding(0, statusBarHeight, 0, 0)
        }
    }
}
