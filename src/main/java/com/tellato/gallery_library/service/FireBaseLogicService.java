package com.tellato.gallery_library.service;

import com.tellato.gallery_library.data.FirebasePaintingData;
import com.tellato.gallery_library.data.SingleValueData;

import retrofit2.http.GET;
import retrofit2.http.Url;

import io.reactivex.Observable;

/**
 * This is interface where you can specify all Retrofit queries you will use in request
 */
public interface FireBaseLogicService {

    @GET
    Observable<SingleValueData> getSingleValue(@Url String url);

    @GET
    Observable<FirebasePaintingData[]> getPaintings(@Url String url);

}
