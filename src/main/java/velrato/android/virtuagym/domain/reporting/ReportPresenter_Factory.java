/*
 * Dagger factory for ReportPresenter whose get() method runs the no-argument ReportPresenter
 * constructor each time it is called.
 */
package velrato.android.virtuagym.domain.reporting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReportPresenter_Factory implements Factory {
    @Override
    public final Object get() {
        new ReportPresenter();
        throw null;
    }
}
