/*
 * A no-argument function that calls one stored callback with a fixed argument chosen by caseIndex.
 * Index 0 passes false and index 1 passes null. Indices 2 through 9, and any other index, each
 * pass one UserProfileViewModel header click action. The callback is a raw Function1, so each
 * index relies on its callback accepting that argument's type. Every case returns Unit whatever
 * the callback returns.
 */
package velrato.android.features.habits.presentation.screen.detail;

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HeaderClickDispatcher implements Function0 {
    // Selects which of the merged actions runs.
    public final int caseIndex;
    /**
     * Receives a Boolean, null or a HeaderClickAction, depending on caseIndex; whatever it returns
     * is dropped.
     */
    public final Function1 onClick;

    public HeaderClickDispatcher(Function1 onClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    Boolean value = Boolean.FALSE;
                    this.onClick.invoke(value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Null is the value passed to the callback; the callback itself is still
                    // called.
                    this.onClick.invoke(null);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Indices 2 to 9 each map to one constant: 2 FOLLOW, 3 LIKE, 4 BECOME_PRO, 5
                    // EDIT_PROFILE, 6 FOLLOWING, 7 NOTIFICATION_CENTER, 8 FOLLOWERS and 9 LIKES.
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.FOLLOW;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.LIKE;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.BECOME_PRO;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.EDIT_PROFILE;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.FOLLOWING;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.NOTIFICATION_CENTER;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.FOLLOWERS;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.LIKES;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any index not handled above, whether negative or above 9, sends
                    // PROFILE_IMAGE.
                    UserProfileViewModel.HeaderClickAction action = UserProfileViewModel.HeaderClickAction.PROFILE_IMAGE;
                    this.onClick.invoke(action);
                    return Unit.INSTANCE;
                }
        }
    }
}
