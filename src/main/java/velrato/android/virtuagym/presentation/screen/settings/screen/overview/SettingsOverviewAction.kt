/*
 * Turns a fixed index into one call on the view model, so one class can serve as every settings
 * callback.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

class SettingsOverviewAction(val viewModel: SettingsOverviewViewModel, val actionIndex: Int) : Function0<Unit> {
    override fun invoke() {
        when (actionIndex) {

            0 -> {
              this.viewModel.logOutUser();

            }

            1 -> {
              this.viewModel.openAdminSettings();

            }

            2 -> {
              this.viewModel.forceSync();

            }

            3 -> {
              this.viewModel.dismissDialog();

            }

            4 -> {
              this.viewModel.dismissDialog();

            }

            5 -> {
              this.viewModel.openConnectionOverview();

            }

            6 -> {
              // Index 6 and every unknown index both replace the state with a fresh one built by
              // the provider.
              this.viewModel.setState(this.viewModel.settingsOverviewProvider.buildState());

            }

            else -> {
              this.viewModel.setState(this.viewModel.settingsOverviewProvider.buildState());

            }
        }

    }
}
