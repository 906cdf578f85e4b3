/*
 * Zero-argument callback bound to a GroupDetailActivity whose action code picks one of two
 * behaviors: 0 reads the group id from the launching intent, and any other value finishes the
 * activity.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupDetailActivityAction implements Function0 {
    public final int action;
    public final GroupDetailActivity activity;

    public GroupDetailActivityAction(GroupDetailActivity groupDetailActivity, int action) {
        this.action = action;
        this.activity = groupDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GroupDetailActivity groupDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                // getIntExtra falls back to 0 when the extra is absent, so a missing id comes back
                // as 0, never null.
                return Integer.valueOf(groupDetailActivity.getIntent().getIntExtra("extra_group_id", 0));
            default:
                groupDetailActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
