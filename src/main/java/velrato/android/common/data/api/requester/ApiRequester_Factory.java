/*
 * Dagger-generated Factory for ApiRequester, unqualified and unscoped; get() builds one through
 * its no-argument constructor and takes no inputs.
 */
package velrato.android.common.data.api.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiRequester_Factory implements Factory {
  @Override
  public final Object get() {
    new ApiRequester();
    throw null;
  }
}
