/*
 * Dagger factory for PieChartItemMapper; its get method builds the mapper through the no-argument
 * constructor, so the factory holds no dependency providers.
 */
package velrato.android.features.progress.presentation.bodycomposition.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PieChartItemMapper_Factory implements Factory {
  @Override
  public final Object get() {
    new PieChartItemMapper();
    throw null;
  }
}
