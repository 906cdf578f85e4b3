/*
 * Packs five unrelated one-argument callbacks into one class. The constructor stores four untyped
 * values and a variant number, and invoke casts both the input and those values to whatever the
 * chosen branch needs. Variant 0 handles a permission result, 1 forwards a string to an access
 * request, 2 routes WorkManager states to callbacks, and 3 filters and shortens typed text. Any
 * other number registers a lifecycle observer. A value of the wrong type fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package velrato.android.common.data.image

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkInfo
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.virtuagym.presentation.screen.settings.screen.account.ResumeStateObserver
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountScreenSettingsAccountScreenLambdaLambdaInlinedOnDisposeClosure7x6x1
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shared single-argument callback; [variant] selects which of the bodies runs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingFunction1(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Builds variant 2 and reorders the arguments into the slots invoke reads: onFailure goes to
     * first, onRunning to second, onOtherState to third and onSuccess to fourth.
     */
    constructor(
        onFailure: Function1<*, *>?,
        onOtherState: Function1<*, *>?,
        onSuccess: Function0<*>,
        onRunning: Function0<*>
    ) : this(onFailure, onRunning, onOtherState, onSuccess, 2)

    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val result = input as PermissionResult
                val granted = result.areAllGranted()
                val callback = fourth as Function0<*>
                val activity = second as AppCompatActivity
                // On a full grant, the picture flow starts and receives the same callback. On a
                // denial, the callback runs only when no rationale should be shown for the first
                // permission; when a rationale should be shown, nothing happens.
                if (granted) {
                    (first as FitnessImageInteractor).takePicture(
                        activity,
                        third as PermissionRequester,
                        callback as () -> Unit,
                        39
                    )
                } else if (!result.areAllGranted() &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, result.permissions.first())
                ) {
                    callback.invoke()
                }
                return Unit
            }
            1 -> {
                val value = input as String
                return AccessRequester.requestAccess(
                    first as String,
                    second as String,
                    third as Boolean?,
                    fourth as AccessRequester,
                    value
                )
            }
            2 -> {
                // Each WorkInfo in the list is handled in order, so one call can fire several
                // callbacks.
                for (info in input as List<WorkInfo>) {
                    // States not matched below, such as ENQUEUED, go to the optional third
                    // callback together with the WorkInfo itself.
                    when (info.state) {
                        WorkInfo.State.SUCCEEDED -> (fourth as Function0<*>).invoke()
                        // Failure, cancellation and blocking all report a SyncFailure built from
                        // the work's output data. A null onFailure skips them silently.
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED, WorkInfo.State.BLOCKED ->
                            (first as Function1<SyncWorker.SyncFailure, *>?)
                                ?.invoke(SyncWorker.SyncFailure(info.outputData))
                        WorkInfo.State.RUNNING -> (second as Function0<*>).invoke()
                        else -> (third as Function1<WorkInfo, *>?)?.invoke(info)
                    }
                }
                return Unit
            }
            3 -> {
                val text = input as String
                val inputFilter = first as CustomInputFilter
                val builder = StringBuilder()
                for (i in 0 until text.length) {
                    val character = text[i]
                    // The filter is asked about one character at a time, with an empty destination
                    // and a zero-length range.
                    val filtered = inputFilter.filter(character.toString(), 0, 1, SpannableStringBuilder(), 0, 0)
                    // A null result means the filter accepts the character
                    if (filtered == null) {
                        // At most 35 accepted characters are kept. For example, 40 valid
                        // characters keep only the first 35, while rejected characters are skipped
                        // without stopping the loop.
                        if (builder.length >= 35) {
                            break
                        }
                        builder.append(character)
                    }
                }
                val filteredText = builder.toString()
                // Any change, whether from a dropped character or from truncation, shows the
                // validation message through the second callback before the field is set to the
                // filtered text.
                if (filteredText != text) {
                    val message = (third as Context).getString(R.string.validate_enter_user_name)
                    (second as Function1<String, *>).invoke(message)
                }
                (fourth as MutableState<TextFieldValue>).value = TextFieldValue(filteredText)
                return Unit
            }
            else -> {
                // Every variant other than 0 to 3 lands here. The observer is added to the owner's
                // lifecycle, and the returned object is built from both the owner and the
                // observer.
                val observer = ResumeStateObserver(
                    second as SettingsAccountViewModel,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>
                )
                val lifecycleOwner = first as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                return SettingsAccountScreenSettingsAccountScreenLambdaLambdaInlinedOnDisposeClosure7x6x1(
                    lifecycleOwner,
                    observer
                )
            }
        }
    }
}
