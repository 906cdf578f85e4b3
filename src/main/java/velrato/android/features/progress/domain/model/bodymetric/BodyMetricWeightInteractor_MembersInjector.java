/*
 * Dagger members injector for BodyMetricWeightInteractor; injectMembers has an empty body, so
 * calling it leaves the given interactor just as its constructor made it.
 */
package velrato.android.features.progress.domain.model.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricWeightInteractor_MembersInjector implements MembersInjector<BodyMetricWeightInteractor> {
  @Override
  public void injectMembers(BodyMetricWeightInteractor instance) {
  }
}
