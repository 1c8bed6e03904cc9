/*
 * Supplies a Retrofit instance to Dagger by passing a Gson, an OkHttpClient and the string from
 * factsAuthURLProvider to NetworkModule.provideFactsAuthRetrofit. The module and three providers
 * are captured at construction. On every call, get() resolves them in that order and forwards them
 * through the static provideFactsAuthRetrofit, which invokes the module and rejects a null
 * Retrofit. No Retrofit is cached here, so each get() asks the module again.
 */
package com.renbera.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFactsAuthRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Any Provider<String> fits here; the value it returns is passed unchanged as the third
     * argument to the module method.
     */
    private final Provider<String> factsAuthURLProvider;

    public NetworkModule_ProvideFactsAuthRetrofitFactory(NetworkModule module,
                                                         Provider<Gson> gsonProvider,
                                                         Provider<OkHttpClient> okHttpClientProvider,
                                                         Provider<String> factsAuthURLProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.factsAuthURLProvider = factsAuthURLProvider;
    }

    @Override
    public Retrofit get() {
        return provideFactsAuthRetrofit(module,
                gsonProvider.get(),
                okHttpClientProvider.get(),
                factsAuthURLProvider.get());
    }

    public static NetworkModule_ProvideFactsAuthRetrofitFactory create(NetworkModule module,
                                                                       Provider<Gson> gsonProvider,
                                                                       Provider<OkHttpClient> okHttpClientProvider,
                                                                       Provider<String> factsAuthURLProvider) {
        return new NetworkModule_ProvideFactsAuthRetrofitFactory(module, gsonProvider, okHttpClientProvider, factsAuthURLProvider);
    }

    /**
     * Static entry point for callers already holding the Gson, the client and the URL; a null from
     * the module becomes a NullPointerException at this call.
     */
    public static Retrofit provideFactsAuthRetrofit(NetworkModule module,
                                                    Gson gson,
                                                    OkHttpClient okHttpClient,
                                                    String factsAuthURL) {
        return Preconditions.checkNotNullFromProvides(module.provideFactsAuthRetrofit(gson, okHttpClient, factsAuthURL));
    }
}
