package com.evnoren.brondong.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds a single Retrofit instance, built on first use and shared by every screen. The JVM system
 * property brondong.server (for example http://127.0.0.1:8080/) points it at another server.
 */
public class RetroServer {
    private static final String SERVER = System.getProperty("brondong.server", "https://server.example/");
    private static final String URL = SERVER + "api/";
    public static String URLSTORAGE = SERVER + "storage/";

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
            retro = new Retrofit.Builder()
                    .baseUrl(URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retro;
    }
}
