/*
 * Dagger members injector for the admin settings activity; injectMembers assigns nothing, leaving
 * the activity unchanged.
 */
package velrato.android.common.presentation.screen.adminsettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdminSettingsActivity_MembersInjector implements MembersInjector<AdminSettingsActivity> {
  @Override
  public void injectMembers(AdminSettingsActivity instance) {
  }
}
