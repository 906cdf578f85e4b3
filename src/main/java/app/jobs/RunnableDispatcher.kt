// This dispatcher reaches classes that served libraries mark internal (public in their
// bytecode); Kotlin lets this file name them only with these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.jobs

import android.content.Context
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import com.brightcove.player.event.EventEmitterImpl
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.jieli.jl_bt_ota.model.DataInfo
import com.jieli.jl_bt_ota.model.base.BaseError
import com.jieli.jl_bt_ota.tool.DataHandlerModify
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBindCardioDataClosure1x1
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBindStrengthDataClosure1x1
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdownStartCounterClosure1x1
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedCallbackDispatcher
import trainingdetails.FeedTouchListener
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred actions, selected by [variant], on [target] with [first] and [second]. */
class RunnableDispatcher(
    val target: Any?,
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        // Each variant expects its own concrete types for target, first and second, and a mismatch
        // fails with ClassCastException when run.
        when (variant) {
            0 -> {
                val count = first as AtomicReference<Int?>
                val countdown = target as ActivityPlayerCountdown
                // The count is read before the tick, and the listener gets one less than the shown
                // number as the remaining count.
                countdown.startScaleDownAnimation(count.get().toString())

                countdown.listener?.onCountdownTick(
                    countdown.startTime,
                    count.get()!! - 1,
                )

                // Any previous timer is cancelled before it is replaced, so only one countdown
                // runs at a time.
                countdown.countDownTimer?.cancel()

                countdown.countDownTimer =
                    ActivityPlayerCountdownStartCounterClosure1x1(
                        second as AtomicReference<Long?>,
                        count,
                        countdown,
                    ).start()
            }

            1 -> {
                DefaultSurfaceProcessor.m(target as DefaultSurfaceProcessor, first as Runnable, second as Runnable)
            }

            2 -> {
                InternalImageProcessor.b(
                    target as InternalImageProcessor,
                    first as ImageProcessor.Request,
                    second as CallbackToFutureAdapter.Completer<*>,
                )
            }

            3 -> {
                SurfaceProcessorNode.a(target as SurfaceProcessorNode, first as SurfaceEdge, second as Map.Entry<*, *>)
            }

            4 -> {
                DualSurfaceProcessor.a(target as DualSurfaceProcessor, first as Runnable, second as Runnable)
            }

            5 -> {
                AudioSource.b(target as AudioSource, first as Executor, second as AudioSource.AudioSourceCallback)
            }

            6 -> {
                BufferedAudioStream.e(
                    target as BufferedAudioStream,
                    first as AudioStream.AudioStreamCallback,
                    second as Executor,
                )
            }

            7 -> {
                QueryInterceptorDatabase.h(target as QueryInterceptorDatabase, first as String, second as Array<Any?>)
            }

            8 -> {
                QueryInterceptorDatabase.d(target as QueryInterceptorDatabase, first as String, second as List<*>)
            }

            9 -> {
                Processor.c(target as Processor, first as ListenableFuture<*>, second as WorkerWrapper)
            }

            10 -> {
                WorkLauncherImpl.a(
                    target as WorkLauncherImpl,
                    first as StartStopToken,
                    second as WorkerParameters.RuntimeExtras?,
                )
            }

            11 -> {
                EventEmitterImpl.a(target as EventEmitterImpl, first as String, second as Map<*, *>)
            }

            12 -> {
                (target as AudioRendererEventListener.EventDispatcher).b.m(
                    first as Format,
                    second as DecoderReuseEvaluation?,
                )
            }

            13 -> {
                (target as DrmSessionEventListener.EventDispatcher).let {
                    (first as DrmSessionEventListener).onDrmSessionManagerError(it.a, it.b, (second as Exception))
                }
            }

            14 -> {
                (target as MediaSourceEventListener.EventDispatcher).let {
                    (first as MediaSourceEventListener).onDownstreamFormatChanged(it.a, it.b, second as MediaLoadData)
                }
            }

            15 -> {
                (target as VideoRendererEventListener.EventDispatcher).b.e(
                    first as Format,
                    second as DecoderReuseEvaluation?,
                )
            }

            16 -> {
                SessionManager.c(target as SessionManager, first as Context, (second as PerfSession))
            }

            17 -> {
                val manager = target as TransportManager
                // Variants 17 to 19 differ only in which metric is set on the new PerfMetric
                // before it is handed to the transport manager with the process state.
                val builder = PerfMetric.O()
                builder.n()
                PerfMetric.J(builder.b, first as GaugeMetric)
                manager.d(builder, second as ApplicationProcessState)
            }

            18 -> {
                val manager = target as TransportManager
                val builder = PerfMetric.O()
                builder.n()
                PerfMetric.K(builder.b, first as TraceMetric)
                manager.d(builder, second as ApplicationProcessState)
            }

            19 -> {
                val manager = target as TransportManager
                val builder = PerfMetric.O()
                builder.n()
                PerfMetric.L(builder.b, first as NetworkRequestMetric)
                manager.d(builder, second as ApplicationProcessState)
            }

            20 -> {
                (target as BiConsumer<String, ConfigContainer>).accept(first as String, second as ConfigContainer)
            }

            21 -> {
                val modify = target as DataHandlerModify
                val callback = (first as DataInfo).e
                val error = second as BaseError?
                callback?.a(error)
                modify.a.D(error)
            }

            22 -> {
                (target as WebViewYouTubePlayer).loadUrl(
                    "javascript:" + (first as String?) + "(" + (second as ArrayList<*>).joinToString(",") + ")"
                )
            }

            23 -> {
                val callback = TrainingDetailsActivityItemViewHolderBindCardioDataClosure1x1(
                    second as TrainingDetailsActivityItemViewHolder
                )
                (target as CardioDataCollectionView).bind(first as ActivityEditableData, callback)
            }

            else -> {
                val holder = second as TrainingDetailsActivityItemViewHolder
                val callback = TrainingDetailsActivityItemViewHolderBindStrengthDataClosure1x1(holder)
                val view = target as TordeZaCollectionView
                view.bind(first as ActivityEditableData, callback)

                // An extra item lowers the threshold by one, so five sets count as many when it is
                // shown, and six are needed otherwise.
                val hasManySets = if (view.hasExtraItem(view.sets.size)) {
                    view.sets.size >= 5
                } else {
                    view.sets.size > 5
                }
                // All sets are marked visible only when the list is short.
                holder.allSetsVisible = !hasManySets

                val isExpanded = holder.isExpanded
                val binding = holder.binding
                // Touch listeners are removed only when the item is collapsed and short. Otherwise
                // both containers share one callback, and tags 0 and 1 tell the item container
                // apart from the sets container.
                if (!isExpanded && !hasManySets) {
                    binding.itemContainer.setOnTouchListener(null)
                    binding.setsContainer.setOnTouchListener(null)
                } else {
                    val touchCallback = CoachHomeFeedCallbackDispatcher(holder, 6)
                    binding.itemContainer.setOnTouchListener(FeedTouchListener(touchCallback, 0))
                    val setsTouchListener = FeedTouchListener(touchCallback, 1)
                    binding.setsContainer.setOnTouchListener(setsTouchListener)
                }
            }
        }
    }
}
