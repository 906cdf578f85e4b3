/*
 * Builds a dialog from a shared frame layout that holds a title and an inner dialog_content
 * RelativeLayout, and each subclass inflates its own content into that RelativeLayout. onCreate
 * fixes the order: it builds the frame, attaches the subclass view at full width, injects the
 * branding fields and sets the content view. It then runs setupViews and populateContent, the
 * hooks that subclasses override. show() stretches the window to full width after it appears.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

abstract class BrandAwareBaseDialog(context: Context) : Dialog(context) {

    @JvmField
    var title: CharSequence? = null
    /**
     * Set in onCreate to the view returned by inflateContent, and not initialised before then.
     */
    lateinit var dialogContentView: View

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    /**
     * Only stores the title. It reaches the title view and the platform title in setupViews, so it
     * must be set before the dialog is first created.
     */
    final override fun setTitle(title: CharSequence?) {
        this.title = title
    }

    final override fun setTitle(titleId: Int) {
        title = context.getText(titleId)
    }

    open fun getLayoutId(): Int = R.layout.dialog_base

    open fun createContentView(): View {
        return layoutInflater.inflate(getLayoutId(), null, false)
    }

    open fun inflateContent(layout: RelativeLayout?): View {
        return LayoutInflater.from(context).inflate(contentLayoutId, layout, false)
    }

    abstract val contentLayoutId: Int

    open fun setupViews() {
        val titleView = findViewById<TextView>(R.id.title)!!

        // The local copy lets the nullable property be smart-cast after the empty check.
        val title = title
        if (!title.isNullOrEmpty()) {
            titleView.text = title
            super.setTitle(title)
        } else {
            titleView.visibility = View.GONE
            val dialogContentView1 = findViewById<RelativeLayout>(R.id.dialog_content)!!
            // The cast requires dialog_content's parent in the layout to be a LinearLayout. With
            // no title, the 24dp margins keep the content away from the dialog edges.
            val layoutParams = dialogContentView1.layoutParams as LinearLayout.LayoutParams
            val padding = dimensionConverter.dpToPixels(24f)
            layoutParams.setMargins(padding, padding, padding, padding)
            dialogContentView1.layoutParams = layoutParams
        }
    }

    abstract fun populateContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        val dialogContentView = createContentView()
        val content = dialogContentView.findViewById<RelativeLayout>(R.id.dialog_content)!!
        this.dialogContentView = inflateContent(content)
        val layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        content.addView(this.dialogContentView, layoutParams)

        // Injection must come before setupViews and populateContent, which read dimensionConverter
        // and accentColor.
        CommonInjector.getViewComponent(dialogContentView).injectBaseDialog(this)

        super.setContentView(dialogContentView)

        super.onCreate(savedInstanceState)

        setupViews()
        populateContent()
    }

    /**
     * We want to set the Dialog width to MATCH_PARENT.
     */
    final override fun show() {
        super.show()
        window?.let {
            it.setLayout(MATCH_PARENT, WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }
}
