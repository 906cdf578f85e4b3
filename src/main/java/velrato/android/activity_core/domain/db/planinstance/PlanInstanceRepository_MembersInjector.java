package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for PlanInstanceRepository; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class PlanInstanceRepository_MembersInjector implements MembersInjector<PlanInstanceRepository> {

}
