/*
 * Dagger factory for BodyMetricValueUnitFormatter; its get method builds the formatter through the
 * no-argument constructor, so the factory holds no dependency providers.
 */
package velrato.android.features.progress.presentation.screen.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BodyMetricValueUnitFormatter_Factory implements Factory {
  @Override
  public final Object get() {
    new BodyMetricValueUnitFormatter();
    throw null;
  }
}
