/*
 * Dispatches small UI and camera jobs by taskId: enabling and tinting a button, enlarging touch
 * areas, showing the keyboard, smooth scrolling, animating a finder screen's fab, footer, map and
 * list, binding a QR-scanning camera, and refreshing titles, adapters and cards. Every case reads
 * only the target and argument given to the constructor and keeps no state between runs. The
 * camera case blocks on a provider future and then binds a preview and an analyzer together. The
 * animation case reads and sets the shared PrideRelStateHandler instance, and its listeners report
 * the new state when the set ends.
 */
package com.google.android.exoplayer2.video.spherical

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.TouchDelegate
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.exoplayer2.analytics.ViewActionRunnable
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.scanner.BarcodeImageAnalyzer
import velrato.android.common.presentation.scanner.CodeScanner
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.history.view.ParallelLinearLayoutManager
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubNameHeader
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelStateHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabContainerAnimateTopClosure2
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction
import velrato.android.virtuagym.presentation.screen.scanner.presenter.QrCapturePresenter
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabAnimationListener
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.OnboardingStepFunction

/**
 * Runs one of several unrelated tasks picked by taskId, casting target and argument to the types
 * that case expects. A mismatched type throws ClassCastException. A taskId without a case does
 * nothing.
 */
class ViewTaskRunnable(
    val taskId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (taskId) {
            9 -> {
                target as MaterialButton
                target.setEnabled(true)
                target.setTextColor(Color.WHITE)
                // A null argument falls back to the accent colour from resources. A non-null
                // argument must be a colour Int, and it becomes the only colour in the tint list,
                // so every button state uses it.
                val accentColor = (argument as Int?) ?: ContextCompat.getColor(target.getContext(), R.color.accent)
                target.setBackgroundTintList(ColorStateList.valueOf(accentColor))
            }
            10 -> {
                val touchRect = Rect()
                val view = target as View
                // getHitRect gives the bounds in the parent's coordinates, which is the space a
                // TouchDelegate set on that parent expects.
                view.getHitRect(touchRect)
                val keyline = view.resources.getDimensionPixelSize(R.dimen.keyline1)
                // Each edge grows by keyline1; e.g. a 100x48 hit rect with a 16 px keyline becomes
                // 132x80.
                touchRect.top -= keyline
                touchRect.left -= keyline
                touchRect.right += keyline
                touchRect.bottom += keyline
                val parent = argument as View
                // A view holds one TouchDelegate, so this replaces any delegate the parent already
                // had.
                parent.setTouchDelegate(TouchDelegate(touchRect, view))
            }
            11 -> {
                target as View
                // Focus is requested before showing the keyboard because the input method serves
                // the focused view; flags 0 asks for a plain show.
                target.requestFocus()
                val softKeyboardController = argument as SoftKeyboardController
                val imm = softKeyboardController.inputMethodManager
                imm.showSoftInput(target, 0)
            }
            12 -> {
                target as ParallelLinearLayoutManager
                argument as LinearSmoothScroller
                // An IllegalArgumentException from starting the scroll is swallowed, so the run
                // ends with no scroll and no error.
                try {
                    target.startSmoothScroll(argument)
                } catch (ignored: IllegalArgumentException) {
                }
            }
            13 -> {
                target as PrideRelActivity
                // An empty list animates the fab and footer; a non-empty list moves the map and
                // the list layout.
                val empty: Boolean = target.listItems.isEmpty()
                argument as PrideRelAnimatorHandler
                if (empty) {
                    val instance = PrideRelStateHandler.Companion.getInstance()
                    val previousState = instance.getPreviousState()
                    // When the previous state is 3, no animation runs and the state is set to 3
                    // directly.
                    if (previousState == 3) {
                        PrideRelStateHandler.Companion.getInstance().setState(3)
                    } else {
                        val animatorSet = AnimatorSet()
                        // A duration set on the AnimatorSet overrides each child animator's own
                        // duration, so every part takes 400 ms.
                        animatorSet.setDuration(400)
                        val footer = argument.footer!!
                        val footerMeasuredHeight = footer.measuredHeight
                        val fab = argument.fab!!
                        val originalTop = fab.originalTop
                        // The fab animates from its current top to its original top minus the
                        // footer height; e.g. originalTop 1500 and a 200 px footer give a target
                        // of 1300.
                        val fabAnimation = ValueAnimator.ofInt(*intArrayOf(fab.top, originalTop - footerMeasuredHeight))
                        fabAnimation.addUpdateListener(PrideRelFabAnimationListener(fab, 0))
                        fabAnimation.addListener(PrideRelFabContainerAnimateTopClosure2(fab))
                        animatorSet.playTogether(fabAnimation, footer.slideUpAnimator)
                        animatorSet.addListener(
                            PrideRelAnimatorHandler.StateChangeListener(3)
                        )
                        animatorSet.start()
                    }
                } else {
                    val instance = PrideRelStateHandler.Companion.getInstance()
                    val previousState = instance.getPreviousState()
                    val animatorSet = AnimatorSet()
                    animatorSet.setDuration(400)
                    // The fab and footer are animated back only when the previous state was 3;
                    // otherwise just the map and list move.
                    if (previousState == 3) {
                        animatorSet.playTogether(
                            argument.fab!!.toOriginal,
                            argument.footer!!.slideDownAnimator
                        )
                    }
                    val activity = argument.activity!!
                    // The map animator gets minus a quarter of the screen height, e.g. 2400 px
                    // gives -600. If reading resources throws IllegalStateException, the offset
                    // falls back to 0.
                    val topOffset = try {
                        activity.resources.displayMetrics.heightPixels / 4f
                    } catch (e: IllegalStateException) {
                        0f
                    }
                    // Animators added with play and no ordering start together with those added by
                    // playTogether above.
                    animatorSet.play(activity.createMapAnimator(-topOffset))
                    animatorSet.play(argument.listLayout!!.toTopAnimator)
                    animatorSet.addListener(
                        PrideRelAnimatorHandler.StateChangeListener(2)
                    )
                    animatorSet.start()
                }
            }
            14 -> {
                target as QrCapturePresenter
                val activity = target.view

                val it = argument as ListenableFuture<ProcessCameraProvider>
                // get() blocks the calling thread until the provider future completes and throws
                // if that future failed.
                val projectCameraProvider: ProcessCameraProvider = it.get()

                val codeScanner: CodeScanner = activity.codeScanner
                with(activity.binding) {

                    val analysisExecutor = activity.cameraExecutor
                    val barcodeImageAnalyzerCallback = CoachClientSelectFunction(activity, 17)

                    val cameraSelector: CameraSelector =
                        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build()

                    // Without an attached display nothing is built or bound, so the camera is not
                    // started in this run.
                    if (previewView.display != null) {
                        val metrics = DisplayMetrics().also { previewView.display.getRealMetrics(it) }
                        val width = metrics.widthPixels
                        val height = metrics.heightPixels
                        // Dividing the longer side by the shorter gives a ratio of at least 1 in
                        // either orientation.
                        val maxAspectRatio: Double = (if (width >= height) width else height).toDouble()
                        val minAspectRatio: Double = (if (width <= height) width else height).toDouble()
                        val aspectRatio: Double = maxAspectRatio / minAspectRatio
                        val f43 = 4.0 / 3.0
                        val f169 = 16.0 / 9.0
                        // The nearer of 4:3 and 16:9 wins, and a tie goes to 4:3. E.g. 1080x2400
                        // gives 2.22, which is 0.44 from 16:9 and 0.89 from 4:3, so 16:9 is used.
                        val aspectInt: Int = if (Math.abs(
                                aspectRatio - f43
                            ) <= Math.abs(aspectRatio - f169)
                        ) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
                        val rotation = previewView.display.rotation

                        // Preview and analysis are built with the same aspect ratio and display
                        // rotation, so both use cases are configured alike.
                        val previewUseCase = Preview.Builder()
                            .setTargetAspectRatio(aspectInt)
                            .setTargetRotation(rotation)
                            .build()
                        previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider())

                        // 256 is the QR code format
                        val barcodeScanner = BarcodeScanning.getClient(
                            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
                        )
                        val analysisUseCase = ImageAnalysis.Builder()
                            .setTargetAspectRatio(aspectInt)
                            .setTargetRotation(rotation)
                            .build()
                            .also {
                                // Analysis runs on cameraExecutor, the same executor that is also
                                // handed to the analyzer itself.
                                it.setAnalyzer(
                                    analysisExecutor,
                                    BarcodeImageAnalyzer(
                                        codeScanner,
                                        barcodeScanner,
                                        analysisExecutor,
                                        barcodeImageAnalyzerCallback
                                    )
                                )
                            }

                        try {
                            // Binding ties both use cases to the activity's lifecycle. Binding
                            // errors are recorded, and the run ends without a camera.
                            projectCameraProvider.bindToLifecycle(
                                activity,
                                cameraSelector,
                                previewUseCase,
                                analysisUseCase
                            )
                        } catch (e: IllegalStateException) {
                            Logger.recordException(e)
                        } catch (e: IllegalArgumentException) {
                            Logger.recordException(e)
                        }
                    }
                }
            }
            15 -> {
                target as ClubMemberProductCard
                // Running transitions on the card root are ended before the data changes, so they
                // don't keep animating views of the old list.
                TransitionManager.endTransitions(target.binding.root)
                val adapter = target.adapter
                // The cast to List<Nothing> does not check element types. notifyDataSetChanged
                // then rebinds every item.
                adapter.items = argument as List<Nothing>
                adapter.notifyDataSetChanged()
            }
            16 -> {
                target as VideoWorkoutOverviewActivity
                // A non-String, non-null argument throws here; null is passed on to setTitle as
                // is.
                target.binding.workoutVideoOnDemandToolbar.setTitle(argument as String?)
            }
            17 -> {
                (target as ClubNameHeader).bindItem(target, argument as ClubContactItem)
            }
            20 -> {
                ClubServicesCard.populateServices(target as ClubServicesCard, argument as ClubServicesItem)
            }
            21 -> {
                target as TrainingDetailsOnboardingActivity
                // The indicator grows to 3x while fading out, starting after 1.2 s and lasting 0.4
                // s. The end action therefore fires about 1.6 s after start.
                target.binding.touchIndicator.animate().scaleY(3f).scaleX(3f).alpha(0f).setStartDelay(1200L)
                    .setDuration(400L).setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction(ViewActionRunnable(argument as OnboardingStepFunction, 11))
                    .start()
            }
            22 -> {
                target as WorkoutOverviewActivity
                // A non-String, non-null argument throws here; null is passed on to setTitle as
                // is.
                target.binding.toolbar.setTitle(argument as String?)
            }
            23 -> {
                CoachClientBankForm.setBicCodeText(target as CoachClientBankForm, argument as String?)
            }
            26 -> {
                val touchRect = Rect()
                target as ActivityListItemViewHolder
                val view = target.binding.checkbox
                view.getHitRect(touchRect)
                // This is the same enlargement as case 10, but for the checkbox, with keyline1
                // read from the item view's resources.
                val keyline = target.itemView.resources.getDimensionPixelSize(R.dimen.keyline1)
                touchRect.top -= keyline
                touchRect.left -= keyline
                touchRect.right += keyline
                touchRect.bottom += keyline
                argument as View
                // The delegate is set on argument, so the rect matches only when argument is the
                // view that getHitRect measured against.
                argument.setTouchDelegate(TouchDelegate(touchRect, target.binding.checkbox))
            }
        }
    }
}
