/*
 * Member injection for BodyCompositionListItemMapper under Dagger: injectMembers has an empty
 * body, so no field of the given mapper is set.
 */
package velrato.android.features.progress.presentation.bodycomposition.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BodyCompositionListItemMapper_MembersInjector implements MembersInjector<BodyCompositionListItemMapper> {
  @Override
  public void injectMembers(BodyCompositionListItemMapper instance) {
  }
}
