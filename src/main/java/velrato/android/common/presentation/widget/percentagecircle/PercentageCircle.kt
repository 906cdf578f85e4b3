/*
 * Draws a coloured circle with a cup, a background drawable and a fluid block whose height shows a
 * percentage. The constructor reads colours, caption and background from styled attributes once,
 * inflates the layout and fetches the SensorManager, but it does none of this in edit mode.
 * setPercentage writes the title and resizes the fluid directly. The companion's animatePercentage
 * runs a PercentageCircleAnimation instead, and that animation calls setFluidLevel on every frame.
 */
package velrato.android.common.presentation.widget.percentagecircle

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import velrato.android.features.common.R
import velrato.android.features.common.databinding.PercentageCircleBinding

/**
 * Registers for orientation sensor updates while attached, tilting the cup and background with the
 * device.
 */
class PercentageCircle : RelativeLayout, SensorEventListener {

    /**
     * getPercentage and getPercentageValue both return this, and setPercentageValue changes it
     * without redrawing.
     */
    private var percentage = 0
    /**
     * When set, it fixes the circle layers' width and height and the full fluid height; when null
     * they use -1, which is MATCH_PARENT.
     */
    private var diameter: Int? = null
    private var firstColor: String? = null
    private var secondColor: String? = null
    private var caption: String? = null
    private var backgroundDrawable: Drawable? = null
    private var showFluid = true
    /**
     * Decided once in initialize, it picks which orientation value drives the tilt.
     */
    private var landscape: Boolean = false
    private var sensorManager: SensorManager? = null
    lateinit var binding: PercentageCircleBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Edit mode skips inflation, colour parsing and sensor lookup, leaving binding and
        // sensorManager unset.
        if (!isInEditMode) {
            initialize(context, attrs)
        }
    }

    fun getPercentage(): Int = percentage

    fun getPercentageValue(): Int = percentage

    fun setPercentageValue(percentage: Int) {
        this.percentage = percentage
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Needed to implement the SensorEventListener :)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // sensorManager is null when initialize did not run, and the safe calls then skip
        // registration.
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)//get the proper sensor
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensorManager!!.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // In landscape the pitch value drives the tilt, otherwise the roll value; a reading of 30
        // becomes a 20 degree rotation.
        val rotation = if (landscape) event.values[1] / 1.5f else event.values[2] / 1.5f
        binding.cup.rotation = rotation
        binding.bgDrawable.rotation = rotation
    }

    fun setCaption(text: String?) {
        binding.caption.text = text
    }

    fun setDiameter(diameter: Int) {
        this.diameter = diameter
    }

    fun setShowFluid(showFluid: Boolean) {
        this.showFluid = showFluid
    }

    private fun setFluidSizeForPercentage(percentage: Float) {
        // Without a diameter the full height is the measured height, which is 0 before the first
        // measure and so gives a fluid 0 px tall.
        var desiredHeight = measuredHeight
        val width: Int
        val height: Int
        if (diameter != null) {
            width = diameter!!
            height = width
            desiredHeight = width
        } else {
            width = -1
            height = -1
        }

        // Clamps the level to 0..100, so 150 becomes 100 and -5 becomes 0.
        val heightPercentage = if (percentage > 100) {
            100f
        } else if (percentage < 0) {
            0f
        } else {
            percentage
        }

        // Takes a share of the full height, so 40 percent of a 200 px diameter gives 80 px.
        val borderHeight = Math.round(heightPercentage / 100 * desiredHeight)

        val lparams = LinearLayout.LayoutParams(width, borderHeight)
        // Bottom gravity anchors the fluid, so a smaller height reads as a lower level.
        lparams.gravity = Gravity.BOTTOM

        // One params object is shared by all four circle layers, so they get the same size and are
        // all centred.
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        binding.circle.layoutParams = params
        binding.cup.layoutParams = params
        binding.bgDrawable.layoutParams = params
        binding.percentageCircleBackground.layoutParams = params
        binding.fluid.layoutParams = lparams

        binding.fluid.invalidate()

    }

    // Shows no fluid at all while the fluid is turned off.
    fun setFluidLevel(percentageParam: Float) {
        if (!showFluid) {
            setFluidSizeForPercentage(0f)
        } else {
            setFluidSizeForPercentage(percentageParam)
        }
    }

    /**
     * Stores the value and writes the title, then sizes the fluid through setFluidLevel so the
     * showFluid setting still applies.
     */
    fun setPercentage(percentage: Int) {
        this.percentage = percentage
        binding.title.text = percentage.toString()
        setFluidLevel(this.percentage.toFloat())
        invalidate()
    }

    fun setText(text: String?) {
        binding.title.text = text
    }

    fun setTextColor(color: Int?) {
        color?.let {
            // Treats color as a colour resource id, not as a colour value, and null leaves the
            // text colour unchanged.
            val resolvedColor = resources.getColor(it)
            binding.title.setTextColor(resolvedColor)
        }
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        // Reads attributes by their position in the PercentageCircle styleable; the finally block
        // recycles the array even if a read throws.
        val options = context.theme.obtainStyledAttributes(attrs,
                R.styleable.PercentageCircle, 0, 0)
        try {
            firstColor = options.getString(1)
            secondColor = options.getString(2)
            caption = options.getString(3)
            backgroundDrawable = options.getDrawable(0)
        } finally {
            options.recycle()
        }

        val inflater = LayoutInflater.from(context)
        // With this as root the layout attaches directly, so binding binds to this view itself.
        inflater.inflate(R.layout.percentage_circle, this)
        binding = PercentageCircleBinding.bind(this)

        val orientation = context.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true
        }

        // The first colour fills the circle and tints the background drawable, and the second
        // fills the fluid.
        val firstColorInt = Color.parseColor(firstColor)
        binding.circle.setBackgroundColor(firstColorInt)

        val fourthColor = Color.parseColor(secondColor)
        binding.fluid.setBackgroundColor(fourthColor)

        val tint = Color.parseColor(firstColor)
        val colorList = ColorStateList.valueOf(tint)
        binding.bgDrawable.backgroundTintList = colorList
        binding.caption.text = caption
        binding.bgDrawable.setBackgroundDrawable(backgroundDrawable)

        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager//get the sensor manager to get access to the sensor

    }

    companion object {

        @JvmStatic
        fun animatePercentage(circle: PercentageCircle, percentage: Int) {
            // Leaves the stored percentage unchanged, so getPercentage keeps returning the old
            // value after this runs.
            val binding = circle.binding
            binding.title.text = percentage.toString()
            // Start and end are equal, so the fluid stays at percentage for the whole run rather than
            // growing.
            val animation = PercentageCircleAnimation(circle, percentage.toFloat(), percentage.toFloat())
            animation.interpolator = OvershootInterpolator()
            animation.duration = 1200
            circle.startAnimation(animation)
        }
    }
}
