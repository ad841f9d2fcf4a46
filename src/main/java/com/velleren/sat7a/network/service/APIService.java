/*
 * Declares the server endpoints as a Retrofit interface, each returning an RxJava Observable that
 * makes its HTTP call when subscribed. Every GET call passes the user's language as the lang query
 * parameter. sendToken posts a TokenModel as the request body, and getNotifications yields the raw
 * response text instead of a mapped model.
 */
package com.velleren.sat7a.network.service;

import com.velleren.sat7a.network.models.TokenModel;
import com.velleren.sat7a.network.responses.AboutResponse;
import com.velleren.sat7a.network.responses.ContactUsResponse;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.network.responses.TechnicalResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    @GET("get-about.php")
    Observable<AboutResponse> getAbout(@Query("lang") String lang);

    @GET("get-contact.php")
    Observable<ContactUsResponse> getContactUs(@Query("lang") String lang);

    /**
     * Terms and conditions share the ContactUsResponse shape with the contact endpoint.
     */
    @GET("get-terms-conditions.php")
    Observable<ContactUsResponse> getTerms(@Query("lang") String lang);

    @GET("support.php")
    Observable<TechnicalResponse> getTechnical(@Query("lang") String lang);

    @POST("update-token.php")
    Observable<TechnicalResponse> sendToken(@Body TokenModel tokenModel);

    @GET("get-notify.php")
    Observable<String> getNotifications(@Query("lang") String lang);

    @GET("get-service-type.php")
    Observable<ServicesResponse> getServices(@Query("lang") String lang);



}
