/*
 * Dagger member injector for AccessActivity; injectMembers has an empty body and leaves every
 * field of the activity untouched.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccessActivity_MembersInjector implements MembersInjector<AccessActivity> {
  @Override
  public void injectMembers(AccessActivity instance) {
  }
}
