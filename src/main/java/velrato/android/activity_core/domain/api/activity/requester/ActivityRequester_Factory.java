/*
 * Dagger Factory tied to ActivityRequester; get is typed as Object, from the raw Factory
 * interface, and calls the no-argument constructor.
 */
package velrato.android.activity_core.domain.api.activity.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityRequester_Factory implements Factory {
  @Override
  public final Object get() {
    new ActivityRequester();
    throw null;
  }
}
