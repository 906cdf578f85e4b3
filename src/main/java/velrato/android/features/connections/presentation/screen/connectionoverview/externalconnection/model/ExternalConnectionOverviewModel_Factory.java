/*
 * Dagger factory for ExternalConnectionOverviewModel; it needs no dependencies, and get() calls
 * the model's no-argument constructor each time it runs.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalConnectionOverviewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // The constructor, with whatever side effects it has, runs on each call before the next
    // statement is reached.
    new ExternalConnectionOverviewModel();
    // always ends in a NullPointerException after creating the instance
    throw null;
  }
}
