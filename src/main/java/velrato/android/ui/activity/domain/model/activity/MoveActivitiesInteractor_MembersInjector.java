/*
 * Members injector for MoveActivitiesInteractor whose injectMembers has an empty body, so any
 * instance, even null, is left unchanged.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MoveActivitiesInteractor_MembersInjector implements MembersInjector<MoveActivitiesInteractor> {
    @Override
    public void injectMembers(MoveActivitiesInteractor instance) {
    }
}
