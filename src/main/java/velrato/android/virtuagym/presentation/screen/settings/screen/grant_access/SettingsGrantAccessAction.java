/*
 * Runs one action of the grant access settings screen, chosen by variant, against a single untyped
 * target. Variants 0 and 1 start a grant or a revoke. When the network is available they set the
 * saving flag in the state and launch the work on the IO dispatcher, and in either case they close
 * the dialog. Variants 2 to 5 only close the dialog, and any other variant pops the back stack of
 * a NavController target.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SettingsGrantAccessAction implements Function0 {
    // Selects which action this instance runs; the target is a view model or a NavController.
    public final int variant;
    /**
     * Cast on each call to the type the variant needs; a view model given with the default
     * variant, or a NavController given with variants 0 to 5, throws ClassCastException.
     */
    public final Object target;

    public SettingsGrantAccessAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.variant) {
            case 0: {
                SettingsGrantAccessViewModel viewModel = (SettingsGrantAccessViewModel) obj;
                // When offline, nothing is saved and nothing is launched.
                if (viewModel.isNetworkAvailable()) {
                    // Keeps the first six state fields and sets only the last, isSaving, to true
                    // before the IO work starts.
                    SettingsGrantAccessState current = viewModel.getState().getValue();
                    viewModel.setState(current.copy(current.isAccessGranted(), current.getAccessGrantedUntil(), current.getDialogState(), current.isLoading(), current.isNetworkAvailable(), current.getShowErrorDialog(), true));
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    // The work runs on the IO dispatcher in the view model scope, so it is
                    // cancelled when the view model is cleared.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsGrantAccessViewModelGrantAccessClosure(viewModel));
                }
                // Runs as soon as launch returns, so the dialog closes while the grant may still
                // be running; it also runs when there was no network.
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsGrantAccessViewModel viewModel = (SettingsGrantAccessViewModel) obj;
                // Same steps as the grant branch, but the IO closure revokes access.
                if (viewModel.isNetworkAvailable()) {
                    SettingsGrantAccessState current = viewModel.getState().getValue();
                    viewModel.setState(current.copy(current.isAccessGranted(), current.getAccessGrantedUntil(), current.getDialogState(), current.isLoading(), current.isNetworkAvailable(), current.getShowErrorDialog(), true));
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsGrantAccessViewModelRevokeAccessClosure(viewModel));
                }
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            }
            // Variants 2 to 5 share one body: close the dialog and change nothing else.
            case 2:
                ((SettingsGrantAccessViewModel) obj).dismissDialog();
                return Unit.INSTANCE;
            case 3:
                ((SettingsGrantAccessViewModel) obj).dismissDialog();
                return Unit.INSTANCE;
            case 4:
                ((SettingsGrantAccessViewModel) obj).dismissDialog();
                return Unit.INSTANCE;
            case 5:
                ((SettingsGrantAccessViewModel) obj).dismissDialog();
                return Unit.INSTANCE;
            // Any variant of 6 or more, or below 0, ends up here.
            default:
                ((NavController) obj).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
