/*
 * Packs three unrelated no-argument callbacks into one Function0, with actionType deciding how the
 * untyped first and second fields are cast and used: run a callback and then reset loading, open a
 * group screen, or add two int states.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import androidx.compose.runtime.MutableIntState;

import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommunityItemClickAction implements Function0 {
    // Selects which of the actions below invoke() performs.
    public final int actionType;
    public final Object first;
    public final Object second;

    /**
     * Callers must give first and second the types that the chosen actionType casts them to, or
     * invoke() throws ClassCastException.
     */
    public CommunityItemClickAction(int actionType, Object first, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes actionType to 1, with the view model stored in second and the item in first, matching
     * the casts in case 1.
     */
    public CommunityItemClickAction(CommunityViewModel communityViewModel, GroupOverviewItem groupOverviewItem) {
        this.actionType = 1;
        this.second = communityViewModel;
        this.first = groupOverviewItem;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                ((Function0) this.first).invoke();
                ((CommunityViewModel) this.second).resetLoadingState();
                return Unit.INSTANCE;
            case 1:
                Navigator navigator = ((CommunityViewModel) this.second).navigator;
                GroupOverviewItem groupOverviewItem = (GroupOverviewItem) this.first;
                // A null item opens the group overview instead of the detail screen for one group.
                if (groupOverviewItem != null) {
                    navigator.openGroupDetail(groupOverviewItem.groupId);
                } else {
                    navigator.openGroupOverview();
                }
                return Unit.INSTANCE;
            default:
                // Example: states holding 3 and 4 give a boxed Integer 7; this is plain int
                // addition, so it wraps around on overflow.
                int intValue = ((MutableIntState) this.first).getIntValue();
                return ((MutableIntState) this.second).getIntValue() + intValue;
        }
    }
}
