/*
 * Supplies a second Retrofit instance to Dagger, this one from NetworkModule.provideFactsRetrofit,
 * using a Gson, an OkHttpClient and the string from factsURLProvider. It has the same shape as
 * NetworkModule_ProvideFactsAuthRetrofitFactory but calls a different module method and takes its
 * URL from a separate provider. Each get() resolves the Gson, the client and the URL in that order
 * and delegates to the static provideFactsRetrofit, and nothing is kept between calls.
 */
package com.renbera.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFactsRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<String> factsURLProvider;

    public NetworkModule_ProvideFactsRetrofitFactory(NetworkModule module,
                                                     Provider<Gson> gsonProvider,
                                                     Provider<OkHttpClient> okHttpClientProvider,
                                                     Provider<String> factsURLProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.factsURLProvider = factsURLProvider;
    }

    /**
     * Each call reads factsURLProvider again, so a changed value from that provider reaches the
     * module on the next call.
     */
    @Override
    public Retrofit get() {
        return provideFactsRetrofit(module,
                gsonProvider.get(),
                okHttpClientProvider.get(),
                factsURLProvider.get());
    }

    public static NetworkModule_ProvideFactsRetrofitFactory create(NetworkModule module,
                                                                   Provider<Gson> gsonProvider,
                                                                   Provider<OkHttpClient> okHttpClientProvider,
                                                                   Provider<String> factsURLProvider) {
        return new NetworkModule_ProvideFactsRetrofitFactory(module, gsonProvider, okHttpClientProvider, factsURLProvider);
    }

    /**
     * Rejects a null Retrofit from the module with NullPointerException; otherwise it returns the
     * module's object as is.
     */
    public static Retrofit provideFactsRetrofit(NetworkModule module,
                                                Gson gson,
                                                OkHttpClient okHttpClient,
                                                String factsURL) {
        return Preconditions.checkNotNullFromProvides(module.provideFactsRetrofit(gson, okHttpClient, factsURL));
    }
}
