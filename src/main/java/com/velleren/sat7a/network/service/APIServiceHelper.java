/*
 * Builds one Retrofit client and exposes its generated APIService through a lazily created
 * singleton, so all callers share one OkHttp client and configuration. Each public method only
 * forwards to the generated proxy and returns its cold Observable, leaving threading and
 * subscription to the caller.
 */
package com.velleren.sat7a.network.service;

import com.velleren.sat7a.network.models.TokenModel;
import com.velleren.sat7a.network.responses.AboutResponse;
import com.velleren.sat7a.network.responses.ContactUsResponse;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.network.responses.TechnicalResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class APIServiceHelper implements APIService {

    private APIService apiHelper;
    private static APIServiceHelper instance;
    private Retrofit retrofitBuilder;


    /**
     * Created on the first call and reused afterwards.
     */
    public static APIServiceHelper getInstance() {
        if (instance == null)
            instance = new APIServiceHelper();
        return instance;
    }

    private APIServiceHelper() {
        buildService();
    }

    private void buildService() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings, instead of failing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Connecting may take up to 60 seconds, and each read or write may wait up to 120 seconds
        // before the call errors.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        // Retrofit asks converter factories in the order they were added, so the scalars factory
        // converts String results such as getNotifications as plain text and the lenient Gson
        // instance handles the JSON models. The base URL comes from the sat7a.api.url system
        // property when it is set, and it must end in a slash for the relative paths to resolve
        // under it.
        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(System.getProperty("sat7a.api.url", "https://api.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


        apiHelper = retrofitBuilder.create(APIService.class);

    }



    public Observable<AboutResponse> getAbout(String lang)
    {
        return apiHelper.getAbout(lang);
    }

    public Observable<ContactUsResponse> getContactUs(String lang)
    {
        return apiHelper.getContactUs(lang);
    }

    public Observable<ContactUsResponse> getTerms(String lang)
    {
        return apiHelper.getTerms(lang);
    }

    public Observable<TechnicalResponse> getTechnical(String lang)
    {
        return apiHelper.getTechnical(lang);
    }



    public Observable<TechnicalResponse> sendToken(TokenModel tokenModel)
    {
        return apiHelper.sendToken(tokenModel);
    }

    public Observable<String> getNotifications(String lang)
    {
        return apiHelper.getNotifications(lang);
    }

    public Observable<ServicesResponse> getServices(String lang)
    {
        return apiHelper.getServices(lang);
    }




}
