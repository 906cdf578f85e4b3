/*
 * Dagger members injector for the developer settings activity; injectMembers assigns nothing,
 * leaving the activity unchanged.
 */
package velrato.android.common.presentation.screen.devsettings.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DevSettingsActivity_MembersInjector implements MembersInjector<DevSettingsActivity> {
  @Override
  public void injectMembers(DevSettingsActivity instance) {
  }
}
