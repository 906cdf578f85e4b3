/*
 * Dagger MembersInjector for ObvadorWebPageActivity; injectMembers returns immediately, so the
 * activity is unchanged whenever the injector runs.
 */
package velrato.android.features.heartrate.presentation.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ObvadorWebPageActivity_MembersInjector implements MembersInjector<ObvadorWebPageActivity> {
  @Override
  public void injectMembers(ObvadorWebPageActivity instance) {
    // No members to inject.
  }
}
