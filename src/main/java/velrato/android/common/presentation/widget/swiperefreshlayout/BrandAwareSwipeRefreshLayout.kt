/*
 * A SwipeRefreshLayout whose progress colours follow the injected AccentColor, which is applied
 * again each time onDraw runs.
 */
package velrato.android.common.presentation.widget.swiperefreshlayout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector

import javax.inject.Inject

class BrandAwareSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    init {

        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectSwipeRefreshLayout(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In edit mode injection is skipped, so accentColor stays unset and must not be read.
        if (isInEditMode) return
        setColorSchemeColors(accentColor.resolveColor())
    }
}
