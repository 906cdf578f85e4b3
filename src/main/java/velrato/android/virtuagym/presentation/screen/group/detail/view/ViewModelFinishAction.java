/*
 * Zero-argument callback that closes the group detail screen: it tells the view model to dismiss
 * its dialog and then finishes the activity.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelFinishAction implements Function0 {
    public final int variant;
    public final GroupDetailViewModel viewModel;
    public final GroupDetailActivity activity;

    public ViewModelFinishAction(GroupDetailViewModel groupDetailViewModel, GroupDetailActivity groupDetailActivity, int variant) {
        this.variant = variant;
        this.viewModel = groupDetailViewModel;
        this.activity = groupDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // dismissDialog runs before finish, so the view model is updated while the
                // activity is still open; both branches do the same, so variant does not change
                // the result.
                this.viewModel.dismissDialog();
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                this.viewModel.dismissDialog();
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
