/*
 * Draws one dot for each page of the attached ViewPager, with the row centred in the view, and
 * repaints when the pager reports a newly selected page. Nothing is drawn until setViewPager is
 * called, nor while the pager has no adapter. Dot size and spacing scale with screen density, and
 * the height is measured from the dot diameter plus padding.
 */
package velrato.android.common.presentation.widget.circlepageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A row of dots, one a page of a [ViewPager]: each dot is outlined in [strokeColor], the current
 * page's dot is filled with [fillColor].
 */
class CirclePageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs), ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null
    private var currentPage = 0
    /**
     * The dot radius is 4 dp and dot centres are three radii apart: at density 2, the radius is 8
     * px and the centres are 24 px apart.
     */
    private val radius = resources.displayMetrics.density * 4
    private val spacing = radius * 3
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.fg_text_primary)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.grey_neutral_300)
    }

    /** The outline colour of the dots. */
    var strokeColor: Int
        get() = strokePaint.color
        set(value) {
            strokePaint.color = value
            invalidate()
        }

    /** The fill of the current page's dot. */
    var fillColor: Int
        get() = selectedPaint.color
        set(value) {
            selectedPaint.color = value
            invalidate()
        }

    fun setViewPager(pager: ViewPager) {
        // Detaches from the earlier pager, so its page changes no longer move the dot.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        currentPage = pager.currentItem
        pager.addOnPageChangeListener(this)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = viewPager?.adapter?.count ?: return
        val totalWidth = (count - 1) * spacing
        // Centres the row: 3 pages at 24 px spacing span 48 px, so in a 200 px wide view the dots
        // sit at 76, 100 and 124.
        val startX = width / 2f - totalWidth / 2f
        val y = height / 2f
        for (page in 0 until count) {
            val x = startX + page * spacing
            if (page == currentPage) {
                canvas.drawCircle(x, y, radius, selectedPaint)
            }
            // The outline's centre line sits half a stroke inside the radius, so the stroke ends
            // at the radius and lines up with the fill drawn before it.
            canvas.drawCircle(x, y, radius - strokePaint.strokeWidth / 2, strokePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the dot diameter plus vertical padding, e.g. 16 px at density 2 with no
        // padding.
        val height = (radius * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
