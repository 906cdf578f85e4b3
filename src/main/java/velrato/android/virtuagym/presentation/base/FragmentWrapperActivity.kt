/*
 * Activity base that hosts a single fragment under a toolbar. onCreate sets the layout and calls
 * initContent and setupToolbar. Unless useCustomToolbar is set, it picks a white status bar style
 * with or without status bar padding. Finally it puts the fragment from createFragment into
 * R.id.content.
 */
package velrato.android.virtuagym.presentation.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.pro.huxsport.R

@Deprecated("")
abstract class FragmentWrapperActivity : BaseFragmentActivity() {
    private val statusBarPadding = true

    abstract fun initContent()

    abstract fun createFragment(): Fragment?

    /**
     * Feel free to override if your Activity requires status bar padding
     */
    protected open fun hasStatusBarPadding(): Boolean {
        return statusBarPadding
    }

    protected open val layoutId: Int
        get() = R.layout.activity_fragment_wrapper

    protected open fun setupToolbar() {
        // This must run after setContentView, because the toolbar is looked up in the layout; the
        // !! throws if the layout has none. It also sets the toolbar field that
        // BaseFragmentActivity.onResume pads.
        toolbar = findViewById(R.id.toolbar)!!
        // Replace the ActionBar view with a Toolbar view.
        setSupportActionBar(toolbar)
        // Activate the back button on the action bar
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.setHomeButtonEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is not passed on to the superclass, which receives null.
        super.onCreate(null)
        setContentView(layoutId)
        initContent()
        setupToolbar()
        val hasPadding = hasStatusBarPadding()
        if (!useCustomToolbar) {
            if (hasPadding) {
                setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
            } else {
                setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_WITHOUT_STATUSBAR_PADDING_REGULAR_NAV)
            }
        }
        // createFragment() must not return null, or the !! throws; each onCreate replaces whatever
        // fragment R.id.content holds.
        supportFragmentManager.beginTransaction()
                .replace(R.id.content, createFragment()!!)
                .commit()
    }
}
