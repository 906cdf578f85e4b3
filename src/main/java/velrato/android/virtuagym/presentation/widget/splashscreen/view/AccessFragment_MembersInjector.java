/*
 * Dagger members injector for AccessFragment. injectMembers writes no fields, so the fragment
 * passed in is left unchanged.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AccessFragment_MembersInjector implements MembersInjector<AccessFragment> {
  @Override
  public void injectMembers(AccessFragment instance) {
  }
}
