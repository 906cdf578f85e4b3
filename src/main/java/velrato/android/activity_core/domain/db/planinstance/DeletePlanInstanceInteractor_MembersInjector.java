package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for DeletePlanInstanceInteractor; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class DeletePlanInstanceInteractor_MembersInjector implements MembersInjector<DeletePlanInstanceInteractor> {

}
