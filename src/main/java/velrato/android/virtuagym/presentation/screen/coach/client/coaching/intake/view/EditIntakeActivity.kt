/*
 * Acts as the IntakePresenter's view for the intake form: onCreate binds the widgets, injects the
 * presenter, wires the checkbox to it and attaches itself, and each onResume asks the presenter to
 * fill the form through the View methods. Goals are chosen by spinner position, where 0 is the
 * no-goal entry. Save reads that position and the description, runs the presenter's save off the
 * main thread and finishes on success. A save still pending when the screen pauses is dropped.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import rx.subscriptions.CompositeSubscription
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * The coach edits the selected client's intake here: the main goal, its description and, when
 * questionnaires are on, whether the questionnaire is mandatory. Save stores them and closes.
 */
class EditIntakeActivity : BaseActivity(), IntakePresenter.View {

    @Inject lateinit var presenter: IntakePresenter

    private lateinit var toolbar: Toolbar
    private lateinit var mainGoalSpinner: Spinner
    private lateinit var descriptionInput: EditText
    private lateinit var questionnaireContainer: View
    private lateinit var mandatoryCheckBox: CheckBox

    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_intake)
        toolbar = findViewById(R.id.toolbar)
        mainGoalSpinner = findViewById(R.id.main_goal_spinner)
        descriptionInput = findViewById(R.id.main_goal_description_input)
        questionnaireContainer = findViewById(R.id.questionnaire_container)
        mandatoryCheckBox = findViewById(R.id.mandatory_questionnaire_checkbox)
        // Injection must come before the checkbox listener and the presenter.view assignment
        // below, because both use the presenter.
        Injector.getActivityComponent(this).injectEditIntakeActivity(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.title = getString(R.string.intake)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // Every check change, including one made by setMandatoryQuestionnaire, is written straight
        // to the presenter.
        mandatoryCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.isSubscriptionSelected = isChecked
        }
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onPause() {
        super.onPause()
        // clear() unsubscribes a save that is still running, so finish() is not called for a
        // paused screen, and it keeps the container usable for the next save.
        subscriptions.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // The presenter receives the raw spinner position: with goals [Strength, Cardio],
            // picking Cardio passes 2 and the no-goal entry passes 0.
            val subscription = presenter.saveIntake(getSelectedGoalPosition(), descriptionInput.text.toString())
                .applySchedulers()
                .subscribe({ finish() }, OnErrorLogException())
            subscriptions.add(subscription)
            return true
        } else if (item.itemId == android.R.id.home) {
            // Cancel goes back like the back button, then still falls through to super's result.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Position 0 is the no-goal entry, so the goals follow from position 1.
     */
    override fun setGoalOptions(goals: List<Goal>) {
        // For goals [Strength, Cardio] the spinner shows [no-goal text, Strength, Cardio].
        val names = listOf(getString(R.string.edit_intake_no_main_goal)) + goals.map { it.name }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mainGoalSpinner.adapter = adapter
    }

    override fun setSelectedMainGoal(position: Int) {
        mainGoalSpinner.setSelection(position)
    }

    /**
     * The spinner already shows the selected goal's name.
     */
    override fun setMainGoalText(text: String) {
    }

    override fun setMainGoalDescription(description: String?) {
        descriptionInput.setText(description ?: "")
    }

    override fun clearMainGoalSelection() {
        // Position 0 is the no-goal entry set up in setGoalOptions.
        mainGoalSpinner.setSelection(0)
    }

    override fun getSelectedGoalPosition(): Int = mainGoalSpinner.selectedItemPosition

    override fun setMandatoryQuestionnaire(isMandatory: Boolean) {
        mandatoryCheckBox.isChecked = isMandatory
    }

    override fun showQuestionnaire() {
        // Nothing here hides the container again; until this call it keeps the visibility the
        // layout gives it.
        questionnaireContainer.visibility = View.VISIBLE
    }
}
