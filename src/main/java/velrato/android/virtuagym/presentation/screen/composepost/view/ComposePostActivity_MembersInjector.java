/*
 * Dagger members injector for ComposePostActivity whose injectMembers has an empty body, so the
 * activity passed in is left untouched.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ComposePostActivity_MembersInjector implements MembersInjector<ComposePostActivity> {
  @Override
  public void injectMembers(ComposePostActivity instance) {
  }
}
