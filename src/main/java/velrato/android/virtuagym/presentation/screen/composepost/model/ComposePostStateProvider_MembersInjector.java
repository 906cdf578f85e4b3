/*
 * Dagger members injector for ComposePostStateProvider; injectMembers has an empty body, so
 * calling it leaves the given instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.composepost.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ComposePostStateProvider_MembersInjector implements MembersInjector<ComposePostStateProvider> {
  @Override
  public void injectMembers(ComposePostStateProvider instance) {
  }
}
