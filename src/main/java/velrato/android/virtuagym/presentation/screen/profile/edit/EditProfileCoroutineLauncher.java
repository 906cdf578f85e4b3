package velrato.android.virtuagym.presentation.screen.profile.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click callback that starts a coroutine in the screen's scope and returns at once, without
 * waiting for it.
 */
public final class EditProfileCoroutineLauncher implements Function0 {
    public final CoroutineScope $scope;
    public final EditProfileViewModel $viewModel;

    public EditProfileCoroutineLauncher(CoroutineScope coroutineScope, EditProfileViewModel editProfileViewModel) {
        this.$scope = coroutineScope;
        this.$viewModel = editProfileViewModel;
    }

    @Override
    public final Object invoke() {
        // The names are saved: the picked images go up next, on the view model's own scope, and
        // the screen closes once they are done.
        this.$viewModel.onNamesUploaded();
        return Unit.INSTANCE;
    }
}
