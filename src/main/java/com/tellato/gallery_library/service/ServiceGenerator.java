/*
 * Builds Retrofit service proxies, such as FireBaseLogicService, for a given base URL. Each call
 * makes a new OkHttp client with timeouts from Const, a pass-through interceptor and logging set
 * to NONE. Gson converts the bodies and RxJava2 turns the calls into Observables.
 */
package com.tellato.gallery_library.service;

import com.tellato.gallery_library.Const;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This is ServiceGenerator class where we configure instance for Retrofit service
 */

public class ServiceGenerator implements Const {

    /**
     * Private constructor, so the class is used only through its static method.
     */
    private ServiceGenerator() {

    }

    public static <S> S createService(Class<S> serviceClass, String baseURL) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Both timeouts are read as milliseconds.
        httpClient.readTimeout(Const.READ_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(Const.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);


        HttpLoggingInterceptor storeLogging = new HttpLoggingInterceptor();
        // With level NONE this interceptor logs nothing.
        storeLogging.setLevel(HttpLoggingInterceptor.Level.NONE);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // Rebuilds the request with the same method and body, so it goes on unchanged.
                Request request = original.newBuilder()
                        .method(original.method(), original.body())
                        .build();

                return chain.proceed(request);
            }
        })
                .addInterceptor(storeLogging);

        Retrofit.Builder retrofitBuilder =
                new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .baseUrl(baseURL)
                        .client(httpClient.build());

        Retrofit retrofit = retrofitBuilder.build();

        return retrofit.create(serviceClass);
    }


}
