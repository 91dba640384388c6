package com.evnoren.brondong.Request;

import com.evnoren.brondong.Model.ModHome;

import java.util.List;

/**
 * Retrofit answer of the form {"data":[...]}, each entry a ModHome.
 */
public class ReqHome {
    private List<ModHome> data;

    public List<ModHome> getData() {
        return data;
    }
}
