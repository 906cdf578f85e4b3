/*
 * Dagger factory for BodyMetricWeightInteractor: get() builds a new interactor with the
 * no-argument constructor, and the empty scope and qualifier metadata mark the binding unscoped
 * and unqualified.
 */
package velrato.android.features.progress.domain.model.bodymetric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricWeightInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new BodyMetricWeightInteractor();
    throw null;
  }
}
