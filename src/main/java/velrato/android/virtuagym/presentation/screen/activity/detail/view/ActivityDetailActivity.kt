package velrato.android.virtuagym.presentation.screen.activity.detail.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.detail.ActivityDetailArgumentProvider
import app.activity.detail.ActivityDetailViewClickListener
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailPresenter
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityActivityDetailBinding
import javax.inject.Inject

/**
 * Shows one activity: its video, muscle groups, equipment, the sets or cardio data to log, notes
 * and the member's history of it. The presenter fills the views; edits go through the activity
 * editor and come back here, and the done button hands the edited data back to the caller.
 */
class ActivityDetailActivity : BaseActivity(), ActivityDetailPresenter.View {

    @Inject
    lateinit var presenter: ActivityDetailPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var equipmentAdapter: ActivityDetailEquipmentAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var becomeProController: BecomeProController

    @Inject
    lateinit var dateFormatter: DateFormatter

    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityActivityDetailBinding.inflate(layoutInflater) }

    /** Zero or below for an activity that is not stored yet. */
    val localId: Long by lazy(LazyThreadSafetyMode.NONE) { ActivityDetailArgumentProvider(this, 0).invoke() as Long }

    val definitionRemoteId: Long by lazy(LazyThreadSafetyMode.NONE) { ActivityDetailArgumentProvider(this, 1).invoke() as Long }

    val flowConfig: ActivityFlowConfig by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDetailArgumentProvider(this, 2).invoke() as ActivityFlowConfig
    }

    /** Set by the presenter once the definition is known; the menu is rebuilt after each change. */
    var instructionsMenuVisibility = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injected before the presenter is used below.
        Injector.getActivityComponent(this).injectActivityDetailActivity(this)

        setSupportActionBar(binding.toolbar)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = equipmentAdapter

        // Mode 1 hands the edited data back, or opens the pro screen in tracked flows.
        binding.fab.setOnClickListener(ActivityDetailViewClickListener(this, 1))

        presenter.onViewCreated(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.instructions)?.isVisible = instructionsMenuVisibility
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.instructions) {
            // The item is only shown for locked definitions, whose instructions need pro.
            becomeProController.showBecomeProDialog(
                BecomeProController.BecomeProMessageType.ACTIVITY_INSTRUCTIONS,
                ActivityDetailActivityShowBecomeProForInstructionsDialogListenerClosure(this)
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDITOR && resultCode == Activity.RESULT_OK && data != null) {
            val editableData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData? ?: return
            presenter.onActivityDataModified(editableData)
        }
    }

    /** Opens the editor on [type]; [index] is the set to edit, -1 for time-based activities. */
    fun openEditor(type: ActivityEditorPresenter.InputFieldType, index: Int, data: ActivityEditableData) {
        startActivityForResult(ActivityEditorActivity.createIntent(this, type, index, data), REQUEST_EDITOR)
    }

    /** Tracked flows need pro to be logged. */
    fun openProScreen() {
        navigator.openBecomePro(null)
    }

    /** Returns the edited activity to the caller, which stores or adds it. */
    fun finishWithEditableData(data: ActivityEditableData) {
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_editable_data", data))
        finish()
    }

    fun closeScreen() {
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {
        private const val REQUEST_EDITOR = 29

        /**
         * A [localId] of zero or below opens the definition [remoteId] as a new activity; the flow
         * config decides what can be edited and whether the result is tracked.
         */
        fun createIntent(context: Context, localId: Long, remoteId: Long, flowConfig: ActivityFlowConfig): Intent =
            Intent(context, ActivityDetailActivity::class.java).apply {
                putExtra("extra_activity_local_id", localId)
                putExtra("extra_activity_definition_remote_id", remoteId)
                putExtra("extra_activity_flow_config", flowConfig)
            }
    }
}
