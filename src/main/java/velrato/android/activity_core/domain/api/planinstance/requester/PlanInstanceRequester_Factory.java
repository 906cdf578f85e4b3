/*
 * Dagger Factory for PlanInstanceRequester; its Object-typed get method creates an instance
 * through the no-argument constructor, as Dagger's raw Factory requires.
 */
package velrato.android.activity_core.domain.api.planinstance.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanInstanceRequester_Factory implements Factory {
  @Override
  public final Object get() {
    new PlanInstanceRequester();
    throw null;
  }
}
