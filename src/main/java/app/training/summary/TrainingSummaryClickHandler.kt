/*
 * Handles clicks on the training summary screen as a one-argument function, with the index given
 * at construction choosing both the action and the type the argument is cast to. Index 0 refreshes
 * the muscle groups and the indicator, 1 opens an image pick options dialog, and 2 shows the heart
 * rate zone sheet. Index 3 switches the screen into share customisation: it adds an option row for
 * each item except the muscle overview, and each row clicks back into a handler with index 0. Any
 * other index draws the visible layers into one bitmap, writes it as a JPEG to the cache directory
 * and opens a share chooser for its FileProvider URI.
 */
package app.training.summary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import app.dialog.click.DialogClickListener
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryItem
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryOption
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.ModelMapper
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryListItemView
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.common.extensions.fadeIn
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrainingSummaryClickHandler(
    val activity: TrainingSummaryActivity,
    val index: Int
) : Function1<Any, Unit> {

    /**
     * shareUri stays null unless the JPEG is written and a URI is obtained, and the chooser opens
     * only then.
     */
    override fun invoke(value: Any) {
        var shareUri: Uri? = null
        when (this.index) {
            0 -> {
                val item = value as TrainingSummaryItem
                val presenter = this.activity.presenter
                val view = presenter.view
                view.showMuscleGroups(presenter.muscleGroups)
                view.updateMaxStatisticIndicator()
            }
            1 -> {
                // Indices 1 and up require a View argument, and 0 requires a TrainingSummaryItem;
                // any other argument makes the cast throw.
                val v = value as View
                val view = this.activity.presenter.view
                val dialogTitles =
                    ArrayList<String>().apply { addAll(view.getResources().getStringArray(R.array.image_pick_options).toList()) }
                view.dialogFactory.getOptionsDialog(dialogTitles, DialogClickListener(view, 8), null)
                    .show()
            }
            2 -> {
                val v = value as View
                this.activity.heartRateZoneInfoFragment.showBottomSheetFragment(this.activity.binding.screenContainer)
            }
            3 -> {
                val v = value as View
                val presenter = this.activity.presenter
                val view = presenter.view
                view.binding.summaryContent.setInvisible()
                for (item in view.items) {
                    // The muscle overview gets no row here, so it is not part of the share
                    // customisation.
                    if (item.option != TrainingSummaryOption.MUSCLE_OVERVIEW) {
                        view.binding.shareCustomizeOptions.addView(
                            TrainingSummaryListItemView(
                                view,
                                item,
                                TrainingSummaryClickHandler(view, 0)
                            )
                        )
                    }
                }
                view.binding.shareOptionsCard.setVisible()
                view.binding.shareButtonContainer.setVisible()
                // Alpha is reset after the views are made visible, so each fade begins from fully
                // transparent.
                view.binding.shareOptionsCard.setAlpha(0.0f)
                view.binding.shareButtonContainer.setAlpha(0.0f)
                view.binding.shareOptionsCard.fadeIn()
                view.binding.shareButtonContainer.fadeIn()
                view.supportActionBar?.setTitle(view.getResources().getString(R.string.share_your_results))
                view.updateMaxStatisticIndicator()
                view.showMuscleGroups(presenter.muscleGroups)
                view.binding.shareResultsButton.setGone()
                // A logo loads only when a non-empty URL is stored, and a failed load falls back
                // to the white logo drawable.
                val bannerUrl = VelratoAppBase.prefs.getString("primary_club.logo", "")
                if (bannerUrl.length > 0) {
                    view.imageLoader.load(bannerUrl).error(R.drawable.velrato_logo_white).centerInside()
                        .into(view.binding.clubLogo)
                }
                // Without an image URL, neither the workout image nor its overlay is shown.
                if (view.imageUrl.length > 0) {
                    val url = view.imageUrl
                    view.imageLoader.load(url).error(R.drawable.workout_fallback_image).centerCrop()
                        .into(view.binding.image)
                    view.binding.imageOverlay.setVisible()
                }
            }
            else -> {
                val v = value as View
                val presenter = this.activity.presenter
                val view = presenter.view
                // Selected items are mapped to strings and joined with commas, so two selected
                // items give "a,b". With nothing selected, analytics receives "none".
                var selectedTags = view.items
                    .filter { it.selected }
                    .joinToString(",", transform = { ModelMapper(28)(it) as String })
                if (selectedTags.isEmpty()) {
                    selectedTags = "none"
                }

                presenter.analyticsInteractor.trackActionWithBuilder(
                    AnalyticsEvent.ACTION_TRAINING_SHARE_CLICK,
                    AnalyticsParameterBuilder().apply {
                        addParameter(AnalyticsParameterEvent.CONTENT_ID, selectedTags)
                    }
                )

                val viewToCache: View
                if (presenter.view.showImage) {
                    viewToCache = view.binding.gpsShareMap
                } else {
                    viewToCache = view.binding.image
                }
                // The base view's width and height fix the output size, and every later layer is
                // drawn into this bitmap at an offset.
                val bitmap = Bitmap.createBitmap(
                    viewToCache.getWidth(),
                    viewToCache.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                viewToCache.draw(canvas)
                // The overlay is drawn at the origin, straight onto the base layer's canvas.
                view.binding.imageOverlay.draw(canvas)
                // Draw the logo on top of the background. Without a club logo the view is zero
                // wide, and as for the tags below, an empty layer is skipped.
                if (view.binding.clubLogo.getWidth() > 0) {
                    val logoBitmap = Bitmap.createBitmap(
                        view.binding.clubLogo.getWidth(),
                        view.binding.clubLogo.getHeight(),
                        Bitmap.Config.ARGB_8888
                    )
                    val logoCanvas = Canvas(logoBitmap)
                    view.binding.clubLogo.draw(logoCanvas)
                    canvas.drawBitmap(logoBitmap, view.binding.clubLogo.getX(), 0.0f, null)
                }

                // With every option switched off the bottom area has no height.
                val areaHeight = view.binding.bottomArea.getHeight()
                if (areaHeight > 0) {
                    val areaBitmap = Bitmap.createBitmap(
                        view.binding.bottomArea.getWidth(),
                        areaHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val areaCanvas = Canvas(areaBitmap)
                    view.binding.bottomArea.draw(areaCanvas)
                    // The bottom area is pinned to the bottom edge: with a 1000 px bitmap and a
                    // 200 px area it starts at y 800.
                    canvas.drawBitmap(
                        areaBitmap,
                        view.binding.bottomArea.getX(),
                        (bitmap.getHeight() - areaHeight).toFloat(),
                        null
                    )
                }
                val tagsHeight = view.binding.tagsContainer.getHeight()
                if (tagsHeight > 0) {
                    val tagsBitmap = Bitmap.createBitmap(
                        view.binding.tagsContainer.getWidth(),
                        tagsHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val tagsCanvas = Canvas(tagsBitmap)
                    view.binding.tagsContainer.draw(tagsCanvas)
                    // The tags sit just above the bottom area at x 0: with 1000, 100 and 200 px
                    // they start at y 700.
                    canvas.drawBitmap(
                        tagsBitmap,
                        0.0f,
                        (bitmap.getHeight() - tagsBitmap.getHeight() - areaHeight).toFloat(),
                        null
                    )
                }
                var file: File? = null
                try {
                    // The timestamp only names the file; createTempFile adds its own unique part,
                    // so two shares in the same second still get separate files.
                    val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
                    file = File.createTempFile(
                        "JPEG_${time}_training_summary_",
                        ".jpg",
                        view.getCacheDir()
                    )
                    FileOutputStream(file).use { fileOutputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                    }
                    // FileProvider serves the file only if a provider with this authority is
                    // declared and its paths cover the cache directory.
                    shareUri =
                        FileProvider.getUriForFile(view, "velrato.android.virtuagym.pro.huxsport.fileprovider", file)
                } catch (ex: IOException) {
                    // On failure the partly written file is removed and the error logged; shareUri
                    // stays null, so no chooser opens.
                    file?.delete()
                    Logger.recordException(ex)
                }
                if (shareUri != null) {
                    // The intent carries the JPEG as its stream, with the share_image string as
                    // both the subject and the chooser title.
                    val shareIntentBuilder = ShareCompat.IntentBuilder(view)
                        .setType("image/jpeg")
                        .setSubject(view.getResources().getString(R.string.share_image))
                        .addStream(shareUri)
                        .setChooserTitle(view.getResources().getString(R.string.share_image))
                    shareIntentBuilder.getIntent().setAction("android.intent.action.SEND")
                    shareIntentBuilder.getIntent().putExtra("android.intent.extra.STREAM", shareUri)
                    shareIntentBuilder.startChooser()
                }
            }
        }
    }
}
