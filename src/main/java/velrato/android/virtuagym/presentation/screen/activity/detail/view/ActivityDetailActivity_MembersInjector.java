/*
 * Dagger member injector for ActivityDetailActivity; injectMembers is empty, so calling it with an
 * activity sets none of its fields.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDetailActivity_MembersInjector implements MembersInjector<ActivityDetailActivity> {
  @Override
  public void injectMembers(ActivityDetailActivity instance) {
  }
}
