/*
 * Members injector for ExternalConnectionOverviewModel whose injectMembers does nothing, leaving
 * the model as passed and accepting null without an error.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExternalConnectionOverviewModel_MembersInjector implements MembersInjector<ExternalConnectionOverviewModel> {
  @Override
  public void injectMembers(ExternalConnectionOverviewModel instance) {
  }
}
