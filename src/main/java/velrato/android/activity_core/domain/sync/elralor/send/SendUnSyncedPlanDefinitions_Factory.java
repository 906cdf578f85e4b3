/*
 * Dagger Factory binding for SendUnSyncedPlanDefinitions; get() builds one with the no-argument
 * constructor, and the empty scope and qualifier annotations mark the binding unscoped and
 * unqualified.
 */
package velrato.android.activity_core.domain.sync.elralor.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendUnSyncedPlanDefinitions_Factory implements Factory<SendUnSyncedPlanDefinitions> {
  @Override
  public final SendUnSyncedPlanDefinitions get() {
    new SendUnSyncedPlanDefinitions();
    throw null;
  }
}
