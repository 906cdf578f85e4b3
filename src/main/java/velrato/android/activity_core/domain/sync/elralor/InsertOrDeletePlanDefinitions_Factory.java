/*
 * Dagger factory bound to InsertOrDeletePlanDefinitions through the Factory interface; get() takes
 * no providers and calls the no-argument constructor, and its scope and qualifier annotations
 * carry no values.
 */
package velrato.android.activity_core.domain.sync.elralor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsertOrDeletePlanDefinitions_Factory implements Factory<InsertOrDeletePlanDefinitions> {
  @Override
  public InsertOrDeletePlanDefinitions get() {
    // Builds the instance, then always fails with a NullPointerException.
    new InsertOrDeletePlanDefinitions();
    throw null;
  }
}
