package com.evnoren.brondong.Request;

import com.evnoren.brondong.Model.ModTangkapanIkan;

import java.util.List;

/**
 * Retrofit answer of the form {"data":[...]}, each entry a ModTangkapanIkan.
 */
public class ReqTangkapanIkan {
    private List<ModTangkapanIkan> data;

    public List<ModTangkapanIkan> getData() {
        return data;
    }
}
