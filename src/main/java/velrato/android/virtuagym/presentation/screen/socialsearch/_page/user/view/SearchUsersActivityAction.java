package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves two activity callbacks, and the action code picks which one runs.
 */
public final class SearchUsersActivityAction implements Function0 {
    // 0 reads the "return user as result" extra, anything else closes the activity
    public final int action;
    public final SearchUsersActivity activity;

    public SearchUsersActivityAction(SearchUsersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchUsersActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Only the Companion is read here; the result depends only on the intent extra.
                // If the extra is missing, the result falls back to false, so the user is not
                // returned as a result.
                return Boolean.valueOf(activity.getIntent().getBooleanExtra("extra_return_user_as_result", false));
            default:
                // Every action code other than 0 lands here, so an unknown code closes the
                // activity without an error.
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
