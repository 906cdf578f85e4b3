/*
 * Dagger-generated Factory for ActAsOtherAccountProvider, unqualified and unscoped; get() builds
 * one through its no-argument constructor and needs no other dependencies.
 */
package velrato.android.common.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActAsOtherAccountProvider_Factory implements Factory {
  @Override
  public final Object get() {
    new ActAsOtherAccountProvider();
    throw null;
  }
}
