// Stand-in for com.google.firebase:firebase-perf's FirebasePerfOkHttpClient (the registry serves no
// firebase-perf): the call is enqueued as OkHttp does it, with no performance trace around it.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
