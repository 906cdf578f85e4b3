/*
 * Dagger Factory binding for SendUpdatedPlanInstances; get() builds one with the no-argument
 * constructor, and the empty scope and qualifier annotations mark the binding unscoped and
 * unqualified.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendUpdatedPlanInstances_Factory implements Factory<SendUpdatedPlanInstances> {
  @Override
  public final SendUpdatedPlanInstances get() {
    new SendUpdatedPlanInstances();
    throw null;
  }
}
