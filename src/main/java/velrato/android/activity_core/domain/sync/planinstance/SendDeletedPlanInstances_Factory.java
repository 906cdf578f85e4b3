/*
 * Dagger Factory binding for SendDeletedPlanInstances; get() builds one with the no-argument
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
public final class SendDeletedPlanInstances_Factory implements Factory<SendDeletedPlanInstances> {
  @Override
  public final SendDeletedPlanInstances get() {
    new SendDeletedPlanInstances();
    throw null;
  }
}
