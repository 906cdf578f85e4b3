/*
 * Dagger Factory binding for SendAllUserPlanDefinitions; get() builds one with the no-argument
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
public final class SendAllUserPlanDefinitions_Factory implements Factory<SendAllUserPlanDefinitions> {
  @Override
  public final SendAllUserPlanDefinitions get() {
    new SendAllUserPlanDefinitions();
    throw null;
  }
}
