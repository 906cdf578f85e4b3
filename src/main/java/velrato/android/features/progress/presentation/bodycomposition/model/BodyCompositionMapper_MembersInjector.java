/*
 * Member injection for BodyCompositionMapper under Dagger: injectMembers has an empty body, so the
 * mapper passed in stays unchanged.
 */
package velrato.android.features.progress.presentation.bodycomposition.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BodyCompositionMapper_MembersInjector implements MembersInjector<BodyCompositionMapper> {
  @Override
  public void injectMembers(BodyCompositionMapper instance) {
  }
}
