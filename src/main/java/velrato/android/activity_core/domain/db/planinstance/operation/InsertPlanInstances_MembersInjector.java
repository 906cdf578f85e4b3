package velrato.android.activity_core.domain.db.planinstance.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for InsertPlanInstances; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class InsertPlanInstances_MembersInjector implements MembersInjector<InsertPlanInstances> {

}
