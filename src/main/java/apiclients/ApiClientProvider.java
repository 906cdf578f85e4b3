/*
 * Builds one API client per instance, chosen by variant, as a Kotlin no-argument function backed
 * by the wrapped FitnessApiClient. Variant 4 alone goes through the microservices networking
 * factory, and every other variant uses the monolith Retrofit. Nothing is cached in this class, so
 * each call to invoke asks Retrofit to create the client again, and callers that want one shared
 * client must keep the result themselves.
 */
package apiclients;

import velrato.android.common.domain.api.scheduleflexible.client.FlexibleScheduleApiClient;
import velrato.android.networking.api.ApiResourcesMicroservices;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.domain.api.challenge.client.ChallengesApiClient;
import velrato.android.virtuagym.domain.api.clubevent.client.ClubEventApiClient;
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.client.DeviceRegistrationApiClient;
import velrato.android.virtuagym.domain.api.notification.client.NotificationApiClient;
import velrato.android.virtuagym.domain.api.nutrition.history.NutritionHistoryApiClient;

import kotlin.jvm.functions.Function0;

public final class ApiClientProvider implements Function0 {
    // Selects which API client this instance creates.
    public final int variant;
    public final FitnessApiClient client;

    public ApiClientProvider(FitnessApiClient fitnessApiClient, int variant) {
        this.variant = variant;
        this.client = fitnessApiClient;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return (ClubEventApiClient) this.client.getMonolithRetrofit().create(ClubEventApiClient.class);
            case 1:
                return (DeviceRegistrationApiClient) this.client.getMonolithRetrofit().create(DeviceRegistrationApiClient.class);
            case 2:
                return (NotificationApiClient) this.client.getMonolithRetrofit().create(NotificationApiClient.class);
            case 3:
                return (ChallengesApiClient) this.client.getMonolithRetrofit().create(ChallengesApiClient.class);
            case 4:
                // This path first builds a Retrofit for the DEFAULT service type and then creates
                // the flexible schedule client from it, so its base setup differs from the
                // monolith-backed variants.
                return (FlexibleScheduleApiClient) this.client.getMicroServicesNetworkingFactory().createRetrofit(ApiResourcesMicroservices.ServiceType.DEFAULT).create(FlexibleScheduleApiClient.class);
            // Every variant outside 0 to 4, negatives included, yields the nutrition history
            // client.
            default:
                return (NutritionHistoryApiClient) this.client.getMonolithRetrofit().create(NutritionHistoryApiClient.class);
        }
    }
}
