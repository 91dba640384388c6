package com.evnoren.brondong.Request;

/**
 * Retrofit answer of "logout": {"pesan"}, the message the app shows.
 */
public class ReqLogout {
    private String pesan;

    public String getPesan() {
        return pesan;
    }
}
