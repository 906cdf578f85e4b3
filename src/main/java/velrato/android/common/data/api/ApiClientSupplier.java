/*
 * Builds one Retrofit service interface on demand from a shared RetrofitApiClient, picked by a
 * fixed index. Implementing Kotlin's Function0 lets it be passed where a lazy supplier is
 * expected, so the service proxy is created only when invoke() runs.
 */
package velrato.android.common.data.api;

import velrato.android.common.domain.api.achievementdefinition.client.AchievementDefinitionApiClient;
import velrato.android.common.domain.api.achievementinstance.client.AchievementInstanceApiClient;
import velrato.android.common.domain.api.clubservices.client.ClubServicesApiClient;
import velrato.android.common.domain.api.healthstatus.ApiServerStatusApiClient;
import velrato.android.common.domain.api.report.client.ReportApiClient;
import velrato.android.common.domain.api.schedule.client.ScheduleApiClient;

import kotlin.jvm.functions.Function0;

public final class ApiClientSupplier implements Function0 {
    public final RetrofitApiClient apiClient;
    /**
     * Fixed at construction. Values 0 to 4 pick a specific interface, and any other value,
     * including negatives, falls through to AchievementInstanceApiClient.
     */
    public final int clientIndex;

    public ApiClientSupplier(RetrofitApiClient apiClient, int clientIndex) {
        this.apiClient = apiClient;
        this.clientIndex = clientIndex;
    }

    // Creates the API client selected by clientIndex.
    @Override
    public Object invoke() {
        // For example, index 3 yields an ApiServerStatusApiClient proxy, while index 5 or -1
        // reaches the fallback return below.
        switch (clientIndex) {
            case 0:
                // Each invoke() calls Retrofit.create again, which builds a new proxy, so repeated
                // calls do not share one instance here.
                return apiClient.getRetrofit().create(ClubServicesApiClient.class);
            case 1:
                return apiClient.getRetrofit().create(ReportApiClient.class);
            case 2:
                return apiClient.getRetrofit().create(ScheduleApiClient.class);
            case 3:
                return apiClient.getRetrofit().create(ApiServerStatusApiClient.class);
            case 4:
                return apiClient.getRetrofit().create(AchievementDefinitionApiClient.class);
        }

        return apiClient.getRetrofit().create(AchievementInstanceApiClient.class);
    }

}
