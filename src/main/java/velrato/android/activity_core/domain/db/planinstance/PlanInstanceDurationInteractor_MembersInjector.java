package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for PlanInstanceDurationInteractor; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class PlanInstanceDurationInteractor_MembersInjector implements MembersInjector<PlanInstanceDurationInteractor> {

}
