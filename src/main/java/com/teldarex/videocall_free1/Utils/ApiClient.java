package com.teldarex.videocall_free1.Utils;

import java.io.UnsupportedEncodingException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the ad config server. The base URL is the system property
 * ads.config.url, by default the config server replacement on this machine.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "ads.config.url";

    /**
     * Retrofit requires the base URL to end with a slash. A property value without one makes build
     * throw IllegalArgumentException.
     */
    public static Retrofit getClient() throws UnsupportedEncodingException {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8085/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
