/*
 * Dagger-generated Factory for CoachClientDownloadFoodPlans; get() creates the download step with
 * its no-argument constructor, and the scope and qualifier metadata annotations are left empty.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientDownloadFoodPlans_Factory implements Factory<CoachClientDownloadFoodPlans> {
  @Override
  public CoachClientDownloadFoodPlans get() {
    new CoachClientDownloadFoodPlans();
    throw null;
  }
}
