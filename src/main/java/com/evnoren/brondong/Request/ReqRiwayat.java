package com.evnoren.brondong.Request;

import com.evnoren.brondong.Model.ModRiwayat;

import java.util.List;

/**
 * Retrofit answer of the form {"data":[...]}, each entry a ModRiwayat.
 */
public class ReqRiwayat {
    private List<ModRiwayat> data;

    public List<ModRiwayat> getData() {
        return data;
    }
}
