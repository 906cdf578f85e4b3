/*
 * Decides whether the author of a captured comment or social update is in the blocked-user
 * collection and returns that as a boolean; the variant picks how the author id is read from the
 * source.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import velrato.android.common.domain.model.comment.Comment;
import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;

import kotlin.jvm.functions.Function0;

public final class BlockedAuthorCheck implements Function0 {

    // 0 checks the author of a Comment, anything else the author of a SocialUpdate
    public final int variant;

    public final Object source;

    public BlockedAuthorCheck(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                new BlockUserInteractor();
                int userId = ((Comment) this.source).userId;
                // The id is looked up as its decimal string, so user 42 is checked as "42"; the
                // source must be a Comment in this branch, or the cast throws.
                return BlockUserInteractor.getBlockedUserIds().contains(String.valueOf(userId));
            }
            default: {
                new BlockUserInteractor();
                int userId = ((SocialUpdate) this.source).getUserId();
                return BlockUserInteractor.getBlockedUserIds().contains(String.valueOf(userId));
            }
        }
    }
}
