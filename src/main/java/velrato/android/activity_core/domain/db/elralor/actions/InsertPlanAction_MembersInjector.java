package velrato.android.activity_core.domain.db.elralor.actions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for InsertPlanAction; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class InsertPlanAction_MembersInjector implements MembersInjector<InsertPlanAction> {

}
