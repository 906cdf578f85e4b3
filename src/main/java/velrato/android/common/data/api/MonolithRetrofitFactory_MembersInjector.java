/*
 * Dagger-generated MembersInjector for MonolithRetrofitFactory; its empty injectMembers injects no
 * fields or methods into the instance.
 */
package velrato.android.common.data.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MonolithRetrofitFactory_MembersInjector implements MembersInjector<MonolithRetrofitFactory> {
  @Override
  public void injectMembers(MonolithRetrofitFactory instance) {
  }
}
