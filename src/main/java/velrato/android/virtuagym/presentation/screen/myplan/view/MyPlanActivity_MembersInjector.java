/*
 * Meets Dagger's MembersInjector contract for MyPlanActivity; injectMembers has an empty body, so
 * it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.myplan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyPlanActivity_MembersInjector implements MembersInjector<MyPlanActivity> {

  @Override
  public void injectMembers(MyPlanActivity instance) {
  }
}
