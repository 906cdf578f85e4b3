/*
 * Meets Dagger's MembersInjector contract for JStyleSyncingDialog; injectMembers has an empty
 * body, so it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.zallafen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class JStyleSyncingDialog_MembersInjector implements MembersInjector<JStyleSyncingDialog> {

  @Override
  public void injectMembers(JStyleSyncingDialog instance) {
  }
}
