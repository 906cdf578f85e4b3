/*
 * Hosts a dialog inside an ordinary fragment: a title, a content view placed between the title and
 * the neutral button, up to three buttons, and a full-area field behind it. Callers fill the
 * title, content and buttons through the setters, then call show to scale the box in. Each button
 * click first calls the matching Listener method and then the caller's extra action. A tap on the
 * outside field calls hide by default, and hide calls Listener.dialogClosed when its animation
 * ends. The lateinit listener has to be assigned before any button is clicked or the hide
 * animation finishes.
 */
package velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.FragmentDialogBaseBinding

@StabilityInferred(parameters = 0)
abstract class CustomDialogFragment : Fragment() {
    companion object {
        private const val SHOW_ANIMATION_DURATION_MILLIS: Long = 400
        private const val HIDE_ANIMATION_DURATION_MILLIS: Long = 150
    }

    /**
     * Inflated lazily on first use, so the setters can run before onCreateView and the same views
     * are returned as the root; the unsynchronized lazy assumes all access is on the main thread.
     */
    private val binding: FragmentDialogBaseBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDialogBaseBinding.inflate(layoutInflater)
    }

    /**
     * Read inside every button click and at the end of hide; an unassigned value throws at that
     * point.
     */
    lateinit var listener: Listener

    fun setTitle(
        @StringRes textId: Int,
    ) {
        binding.title.setText(textId)
    }

    fun setTitle(titleText: String) {
        binding.title.text = titleText
    }

    val dialogView: ConstraintLayout
        get() = binding.customDialog

    /**
     * The view must already carry ConstraintLayout.LayoutParams, or the cast throws; its top is
     * then tied to the title's bottom and its bottom to the neutral button's top.
     */
    fun setContentView(contentView: View) {
        binding.customDialog.addView(contentView)
        val params = contentView.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = binding.title.id
        params.bottomToTop = binding.neutralButton.id
        contentView.layoutParams = params
    }

    /**
     * The button stays hidden until this is called; on click the listener runs before extraAction.
     */
    fun setNegativeButton(
        buttonText: String,
        extraAction: () -> Unit,
    ) {
        binding.negativeButton.setVisible()
        binding.negativeButton.text = buttonText
        binding.negativeButton.setOnClickListener {
            listener.onNegativeClicked()
            extraAction.invoke()
        }
    }

    fun setNeutralButton(
        buttonText: String,
        extraAction: () -> Unit,
    ) {
        binding.neutralButton.setVisible()
        binding.neutralButton.text = buttonText
        binding.neutralButton.setOnClickListener {
            listener.onNeutralClicked()
            extraAction.invoke()
        }
    }

    fun setPositiveButton(
        buttonText: String,
        extraAction: () -> Unit,
    ) {
        binding.positiveButton.setVisible()
        binding.positiveButton.text = buttonText
        binding.positiveButton.setOnClickListener {
            listener.onPositiveClicked()
            extraAction.invoke()
        }
    }

    /**
     * onViewCreated sets the field's click handler to hide, so a call made before that point is
     * overwritten; only a call made afterwards replaces it.
     */
    fun setOutsideFieldListener(action: () -> Unit) {
        binding.outsideTouchField.setOnClickListener { action() }
    }

    fun show() {
        // The field fades in over half the show time, 400 / 2 = 200 ms, while the box scales in
        // over the full 400 ms.
        binding.outsideTouchField.fadeIn(SHOW_ANIMATION_DURATION_MILLIS / 2)
        // Grows both axes from 0 to full size about the box's center (0.5 of its own width and
        // height).
        val scaleAnimation =
            ScaleAnimation(
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            )
        // A tension of 1.2 carries the box briefly past full size before it settles back.
        scaleAnimation.interpolator = OvershootInterpolator(1.2f)
        scaleAnimation.duration = SHOW_ANIMATION_DURATION_MILLIS
        // Keeps the final frame in place after the animation ends.
        scaleAnimation.fillAfter = true
        binding.customDialog.animation = scaleAnimation
        scaleAnimation.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        inject()
        initOutsideField()
    }

    private fun initOutsideField() {
        binding.outsideTouchField.setOnClickListener { hide() }
    }

    private fun inject() {
        Injector.getFragmentComponent(this).injectCustomDialogFragment(this)
    }

    fun hide() {
        // Drops any running show animation so the shrink starts straight away.
        binding.customDialog.clearAnimation()
        binding.outsideTouchField.fadeOut(HIDE_ANIMATION_DURATION_MILLIS)

        // Shrinks to 75% about the center over 150 ms, at the same time as the 150 ms fade of the
        // field.
        val scaleAnimation =
            ScaleAnimation(
                1.0f, 0.75f,
                1.0f, 0.75f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
            )
        scaleAnimation.duration = HIDE_ANIMATION_DURATION_MILLIS
        scaleAnimation.fillAfter = true
        scaleAnimation.setAnimationListener(
            object :
                Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                // Clears the kept shrink, hides the field, and only then reports the close to the
                // listener.
                override fun onAnimationEnd(animation: Animation) {
                    binding.customDialog.clearAnimation()
                    binding.outsideTouchField.setGone()
                    listener.dialogClosed()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )
        binding.customDialog.animation = scaleAnimation
        scaleAnimation.start()
    }

    interface Listener {
        fun onPositiveClicked()

        fun onNegativeClicked()

        fun onNeutralClicked()

        fun dialogClosed()
    }
}
