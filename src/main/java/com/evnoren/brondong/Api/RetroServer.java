package com.evnoren.brondong.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds a single Retrofit instance, built on first use and shared by every screen.
 */
public class RetroServer {
    private static final String URL = "https://server.example/api/";
    public static String URLSTORAGE = "https://server.example/storage/";

    private static Retrofit retro;

    /**
     * Read and connect timeouts are 300 s each, so a stalled request can take five minutes to
     * reach onFailure.
     */
    static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(300, TimeUnit.SECONDS)
            .connectTimeout(300, TimeUnit.SECONDS)
            .build();

    public static Retrofit koneksi(){

        if (retro == null){
            retro = new retrofit2.Retrofit.Builder()
                    .baseUrl(URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retro;
    }
}
