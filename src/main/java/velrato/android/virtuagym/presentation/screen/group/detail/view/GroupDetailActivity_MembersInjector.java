/*
 * Dagger members injector for GroupDetailActivity; injectMembers has an empty body, so members
 * injection sets no fields on the activity.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GroupDetailActivity_MembersInjector implements MembersInjector<GroupDetailActivity> {
    @Override // dagger.MembersInjector
    public final void injectMembers(GroupDetailActivity instance) {
    }
}
