/*
 * Dagger members injector for GroupDetailInteractor; injectMembers has an empty body, so members
 * injection sets no fields on the interactor.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GroupDetailInteractor_MembersInjector implements MembersInjector<GroupDetailInteractor> {
    @Override // dagger.MembersInjector
    public final void injectMembers(GroupDetailInteractor instance) {
    }
}
