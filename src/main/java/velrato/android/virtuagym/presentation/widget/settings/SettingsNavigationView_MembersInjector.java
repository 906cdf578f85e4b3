/*
 * Dagger members injector for SettingsNavigationView. injectMembers writes no fields, so a call
 * leaves the given view unchanged.
 */
package velrato.android.virtuagym.presentation.widget.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsNavigationView_MembersInjector implements MembersInjector<SettingsNavigationView> {
  @Override
  public void injectMembers(SettingsNavigationView instance) {
  }
}
