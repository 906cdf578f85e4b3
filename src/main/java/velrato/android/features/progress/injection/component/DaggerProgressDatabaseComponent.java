/*
 * Fills fields of the progress feature's database insert operations under Dagger. Builder must
 * receive an ApplicationComponent before build, and that component is the only state
 * ProgressDatabaseComponentImpl keeps. Injecting InsertBodyMetrics builds a small graph by hand: a
 * BodyMetricMapper uses a unit-system converter, which reads a definition repository and user
 * details taken from the ApplicationComponent. Injecting InsertBodyMetricDefinitions only sets a
 * new definition mapper.
 */
package velrato.android.features.progress.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.features.progress.domain.db.bodymetric.operation.InsertBodyMetrics;
import velrato.android.features.progress.domain.db.bodymetricdefinition.operation.InsertBodyMetricDefinitions;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository;

@DaggerGenerated
public final class DaggerProgressDatabaseComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here at once, so the error does not wait until build. Calling the
      // setter twice keeps the last value.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public final ProgressDatabaseComponent build() {
      // build throws if applicationComponent was never set, so a component cannot exist without
      // it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ProgressDatabaseComponentImpl(applicationComponent);
    }
  }

  public static final class ProgressDatabaseComponentImpl implements ProgressDatabaseComponent {
    public final ApplicationComponent applicationComponent;

    public ProgressDatabaseComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public final void inject(InsertBodyMetrics insertBodyMetrics) {
      BodyMetricMapper mapper = new BodyMetricMapper();
      BodyMetricUnitSystemConverter converter = new BodyMetricUnitSystemConverter();
      BodyMetricDefinitionRepository repository = new BodyMetricDefinitionRepository();
      repository.mapper = new BodyMetricDefinitionMapper();
      converter.repository = repository;
      UserDetails details = new UserDetails();
      ApplicationComponent applicationComponent = this.applicationComponent;
      Context context = applicationComponent.getContext();
      // The context is checked for null before it is stored. The resource retriever is assigned
      // with no check.
      Preconditions.checkNotNull(context);
      details.context = context;
      details.resourceRetriever = applicationComponent.getResourceRetriever();
      converter.userDetails = details;
      // The converter is given its repository and user details before it goes into the mapper, and
      // the operation receives the mapper last.
      mapper.unitSystemConverter = converter;
      insertBodyMetrics.mapper = mapper;
    }

    @Override
    public final void inject(
        InsertBodyMetricDefinitions insertBodyMetricDefinitions) {
      insertBodyMetricDefinitions.bodyMetricDefinitionMapper = new BodyMetricDefinitionMapper();
    }
  }
}
