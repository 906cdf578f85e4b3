/*
 * Members injector for ActivityEditableDataSaveInteractor whose injectMembers has an empty body,
 * so it leaves any instance, even null, unchanged.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityEditableDataSaveInteractor_MembersInjector implements MembersInjector<ActivityEditableDataSaveInteractor> {
    @Override
    public void injectMembers(ActivityEditableDataSaveInteractor instance) {
    }
}
