/*
 * Dagger members injector for ComposeNoteSaveInteractor; it holds no providers because no
 * interactor field is injected.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ComposeNoteSaveInteractor_MembersInjector implements MembersInjector<ComposeNoteSaveInteractor> {
  /**
   * Empty body, so injecting into an instance changes none of its state.
   */
  @Override
  public void injectMembers(ComposeNoteSaveInteractor instance) {
  }
}
