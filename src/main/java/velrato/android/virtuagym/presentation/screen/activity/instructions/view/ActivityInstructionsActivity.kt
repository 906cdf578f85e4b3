/*
 * Screen that plays an activity's video above its numbered instruction list. onCreate inflates the
 * layout, injects the presenter, builds the toolbar and list, and loads the definition into the
 * video and adapter. onResume tracks the screen view, attaches a video listener and resumes the
 * video presenter. onPause resets the video state, and finish adds a slide-out animation.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.devices.domain.model.DeviceLazyProvider
import velrato.android.ui.activity.presentation.screen.activity.instructions.presenter.ActivityInstructionsPresenter
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityActivityInstructionsBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActivityInstructionsActivity : BaseActivity(), ActivityInstructionsPresenter.View {

    @Inject
    lateinit var presenter: ActivityInstructionsPresenter
    /**
     * Created in onCreate rather than injected; accessing it before onCreate throws.
     */
    lateinit var adapter: ActivityInstructionAdapter

    /**
     * First read in onCreate by setContentView, so every later use shares that one inflated
     * layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityActivityInstructionsBinding.inflate(layoutInflater) }

    /**
     * onCreate casts this value to ActivityDefinition; any other type throws there.
     */
    private val activityDefinition by lazy(DeviceLazyProvider(this, 19))

    override fun finish() {
        super.finish()
        // Called after super.finish so the custom exit animation replaces the default transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Injection runs in onCreate, and the presenter is first used in onResume, which always
        // follows.
        Injector.getActivityComponent(this).injectActivityInstructionsActivity(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)

        binding.toolbar.setTitle(R.string.dialog_activity_info_instructions_header)
        binding.toolbar.setStatusBarPadding()

        adapter = ActivityInstructionAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setWindowInsetsListener()

        val definition = activityDefinition as ActivityDefinition
        val activityInfo = ActivityInfo(null, definition)
        with(binding.videoView) { playActivityInfo(activityInfo) }
        // The adapter reads its own items, so the list is replaced and then fully refreshed with
        // notifyDataSetChanged.
        adapter.items = definition.instructions
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Resets the video whenever the screen leaves the foreground; onResume resumes it.
        binding.videoView.resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.ACTIVITY_INSTRUCTIONS)
        // The listener is re-attached on every resume; become-pro messages from the video are
        // ignored by the empty handler.
        binding.videoView.listener = object : IActivityVideoView.Listener {
            override fun onBecomeProMessage(messageType: BecomeProController.BecomeProMessageType) {}
        }
        binding.videoView.presenter.resume()
    }

    companion object
}
