/*
 * Supplies one of three API client objects on demand, building each from the stored base client
 * when invoke runs rather than at construction.
 */
package app.api.call;

import velrato.android.common.domain.api.BaseApiClient;

import kotlin.jvm.functions.Function0;

public final class ApiClientCall implements Function0 {
    // Selects which client factory is invoked.
    public final int kind;
    public final BaseApiClient client;

    public ApiClientCall(BaseApiClient baseApiClient, int kind) {
        this.kind = kind;
        this.client = baseApiClient;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the monolith Retrofit instance, kind 1 the delete-account client, and any
        // other value the verification-email client.
        switch (this.kind) {
            case 0:
                return BaseApiClient.getMonolithRetrofit(this.client);
            case 1:
                return BaseApiClient.createDeleteAccountApiClient(this.client);
            default:
                return BaseApiClient.createSendVerificationEmailApiClient(this.client);
        }
    }
}
