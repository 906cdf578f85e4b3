/*
 * Dagger-generated Factory for RetrofitApiClient, unqualified and unscoped; get() builds one
 * through its no-argument constructor with no inputs.
 */
package velrato.android.common.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetrofitApiClient_Factory implements Factory {
  @Override
  public final Object get() {
    new RetrofitApiClient();
    throw null;
  }
}
