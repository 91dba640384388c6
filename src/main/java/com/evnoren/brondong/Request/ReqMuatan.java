package com.evnoren.brondong.Request;

import com.evnoren.brondong.Model.ModMuatan;

import java.util.List;

/**
 * Retrofit answer of the form {"data":[...]}, each entry a ModMuatan.
 */
public class ReqMuatan {
    private List<ModMuatan> data;

    public List<ModMuatan> getData() {
        return data;
    }
}
