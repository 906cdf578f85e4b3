/*
 * Draws a single character centered inside a ring tinted with the view's color, with a padding
 * drawable layered between the ring and the text. The color comes from the injected primary brand
 * color. The character, fallback color and text size come from XML attributes. updatePaint copies
 * the color and size into the text paint and caches the text width and font bottom, and onDraw
 * uses these cached values to place the text. Both setters refresh that cache.
 */
package velrato.android.common.presentation.widget.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.R
import javax.inject.Inject

class BrandAwareCircledCharacter(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Both the ring tint and the text color use this value.
     */
    private var color: Int = 0
    private var character: String? = null
    private var textSize: Float = 0.toFloat()

    private var textWidth: Float = 0.toFloat()
    private var textBottom: Float = 0.toFloat()

    private lateinit var textPaint: TextPaint
    var drawable: Drawable? = null
    private var paddingDrawable: Drawable? = null

    @Inject
    lateinit var primaryColor: PrimaryColor

    init {
        CommonInjector.getViewComponent(this).injectCircledCharacter(this)
        // Injection on the line above must run first, because this line reads the lateinit
        // primaryColor.
        color = primaryColor.resolveColor()
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircledCharacter, 0, 0)
        character = typedArray.getString(R.styleable.CircledCharacter_character)
        // The XML color, or black if that is absent, is used only when the brand color resolves to
        // 0 (fully transparent).
        if (color == 0) {
            color = typedArray.getColor(R.styleable.CircledCharacter_color, Color.BLACK)
        }
        // Keeps 0 if the attribute is missing, and then the text is drawn at size 0.
        textSize = typedArray.getDimension(R.styleable.CircledCharacter_textSize, textSize).toFloat()
        drawable = ResourcesCompat.getDrawable(
            getContext().resources,
            velrato.android.virtuagym.pro.huxsport.R.drawable.white_ring,
            null
        )
        paddingDrawable = ResourcesCompat.getDrawable(
            getContext().resources,
            velrato.android.virtuagym.pro.huxsport.R.drawable.white_circle_padding,
            null
        )
        typedArray.recycle()

        textPaint = TextPaint()
        with(textPaint) {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }

        updatePaint()
    }

    fun updatePaint() {
        textPaint.textSize = textSize
        textPaint.color = color
        textPaint.typeface = ResourcesCompat.getFont(context, velrato.android.virtuagym.pro.huxsport.R.font.sofia_pro_semi_bold)
        // A null character measures as an empty string, so the cached width becomes 0.
        textWidth = textPaint.measureText(character ?: "")
        textBottom = textPaint.fontMetrics.bottom
    }

    fun getCharacter(): String? = character

    fun getColor(): Int = color

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textVerticalOffset = UIExtensionsUtils.dipToPxFloat(context, 3f) // Make text appear better vertically centered
        val viewWidth = width
        val viewHeight = height

        // The drawable is copied to a local so the null check holds even though the public
        // property could be reassigned.
        val ring = drawable
        if (ring != null) {
            ring.setBounds(0, 0, viewWidth, viewHeight)
            val wrappedDrawable = DrawableCompat.wrap(ring)
            // The tint is set through the compat wrapper on every draw, so a color from setColor
            // reaches the ring without rebuilding the drawable.
            DrawableCompat.setTint(wrappedDrawable, color)
            ring.draw(canvas)
        }

        val padding = paddingDrawable
        if (padding != null) {
            padding.setBounds(0, 0, viewWidth, viewHeight)
            padding.draw(canvas)
        }

        // character must be non-null here. Example: a 100px-wide view with a 20px text width gives
        // x = 40. A 100px-tall view with a 6px font bottom gives a baseline at 53 plus 3dp.
        canvas.drawText(
            character!!,
            (viewWidth.toFloat() - textWidth) / 2,
            (viewHeight.toFloat() + textBottom) / 2 + textVerticalOffset,
            textPaint
        )
    }

    /**
     * The width is measured again so the new character stays horizontally centered.
     */
    fun setCharacter(character: String?) {
        this.character = character
        updatePaint()
    }

    fun setColor(color: Int) {
        this.color = color
        updatePaint()
    }

    companion object
}
