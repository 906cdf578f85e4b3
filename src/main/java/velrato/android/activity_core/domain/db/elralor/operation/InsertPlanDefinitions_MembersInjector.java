package velrato.android.activity_core.domain.db.elralor.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for InsertPlanDefinitions; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class InsertPlanDefinitions_MembersInjector implements MembersInjector<InsertPlanDefinitions> {

}
