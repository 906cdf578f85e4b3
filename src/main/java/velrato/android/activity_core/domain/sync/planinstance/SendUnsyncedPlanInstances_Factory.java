/*
 * Dagger Factory binding for SendUnsyncedPlanInstances; get() builds one with the no-argument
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
public final class SendUnsyncedPlanInstances_Factory implements Factory<SendUnsyncedPlanInstances> {
  @Override
  public final SendUnsyncedPlanInstances get() {
    new SendUnsyncedPlanInstances();
    throw null;
  }
}
