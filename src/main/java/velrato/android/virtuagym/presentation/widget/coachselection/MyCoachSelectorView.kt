/*
 * Lets the user pick a male or female coach avatar and plays that coach's video from the app's raw
 * resources. On creation it reads the stored avatar type and writes it straight back with a fresh
 * modification time. A coach tap switches the choice and plays its video, and the choice is stored
 * again, with the listener told, when that video finishes. showPreview only loads a paused frame.
 */
package velrato.android.virtuagym.presentation.widget.coachselection

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetMyCoachSelectorBinding
import javax.inject.Inject

class MyCoachSelectorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var userSettingsPrefsDataMapper: UserSettingsPrefsDataMapper

    /**
     * True selects the male video and avatar type 0; taps change it before the choice is saved.
     */
    var isMale = true
    private var started = false
    /**
     * Inflated on first access, which is the completion-listener setup in init; no locking is
     * done. With attachToRoot false the view must be added by hand before binding.
     */
    private val binding: WidgetMyCoachSelectorBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_my_coach_selector, this, false)
        addView(view)
        WidgetMyCoachSelectorBinding.bind(view)
    }

    private var listener: Listener? = null

    init {
        Injector.getViewComponent(this).injectMyCoachSelectorView(this)

        isMale = getIsMaleGender()

        // Normalises what is stored: an avatar type of 2 with a female user gives isMale false, so
        // 1 is written. The listener is still null here, so nobody is notified.
        saveGenderSelection()

        binding.videoView.setOnCompletionListener {
            // Completion saves only once playVideo has run. Before a selection video has
            // started, completion does not save.
            if (started) {
                saveGenderSelection()
            }
        }

        // A tap only switches the choice and plays; the stored value changes when that video
        // completes.
        UIExtensionsUtils.setOnClick(binding.maleCoachSelected) {
            isMale = true
            playVideo()
        }

        UIExtensionsUtils.setOnClick(binding.femaleCoachSelected) {
            isMale = false
            playVideo()
        }
    }

    // Avatar type 0 is the male coach, 1 the female coach; anything else falls back to the user's gender.
    private fun getIsMaleGender(): Boolean {
        return when (VelratoAppBase.prefs.getInt("usersettings.avatar_type", 0)) {
            0 -> true
            1 -> false
            else -> userDetails.gender == Gender.MALE
        }

    }

    private fun getVideoIdForGender(): Int {
        return if (isMale) {
            R.raw.coach_selected_male
        } else {
            R.raw.coach_selected_female
        }
    }

    private fun getVideoPath(): String {
        val videoId = getVideoIdForGender()
        return "android.resource://" + this.context.packageName + "/" + videoId
    }

    fun showPreview() {
        binding.videoView.requestFocus()
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + this.context.packageName + "/" + if (isMale) R.raw.coach_selected_female else R.raw.coach_selected_male))
        // Positions playback at 1 ms without starting it.
        binding.videoView.seekTo(1)
    }

    fun playVideo() {
        // Setting started lets later video completions save.
        started = true
        binding.videoView.setVideoURI(Uri.parse(getVideoPath()))
        binding.videoView.seekTo(1)
        binding.videoView.start()
    }

    fun saveGenderSelection() {
        val gender = if (isMale) {
            0
        } else {
            1
        }
        // putInt takes the value first and the key second.
        VelratoAppBase.prefs.putInt(gender, "usersettings.avatar_type")
        VelratoAppBase.prefs.putLong(Timestamp.Factory.now().toMillis(), "usersettings.lastmodified")
        // Fires on every save, including a replay of the same coach's video, even when the gender
        // did not change.
        listener?.onGenderChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onGenderChanged()
    }
}
