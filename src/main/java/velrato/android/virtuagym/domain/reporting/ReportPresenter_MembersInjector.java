/*
 * Dagger members injector for ReportPresenter; injectMembers has an empty body, so it sets nothing
 * on the presenter passed in.
 */
package velrato.android.virtuagym.domain.reporting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
    @Override
    public void injectMembers(ReportPresenter instance) {
    }
}
