/*
 * Dagger-generated Factory for ApiClient, unqualified and unscoped; get() builds one through its
 * no-argument constructor with no other inputs.
 */
package velrato.android.common.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiClient_Factory implements Factory {
  @Override
  public final Object get() {
    new ApiClient();
    throw null;
  }
}
