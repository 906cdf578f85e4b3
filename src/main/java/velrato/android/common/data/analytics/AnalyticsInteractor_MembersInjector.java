/*
 * Dagger-generated MembersInjector for AnalyticsInteractor whose injectMembers body is empty, so
 * it injects no fields or methods into the instance.
 */
package velrato.android.common.data.analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AnalyticsInteractor_MembersInjector implements MembersInjector<AnalyticsInteractor> {
  @Override
  public void injectMembers(AnalyticsInteractor instance) {
  }
}
