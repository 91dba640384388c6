package com.evnoren.brondong.Request;

import com.evnoren.brondong.Model.ModAction;

import java.util.List;

/**
 * Retrofit answer of the form {"data":[...]}, each entry a ModAction.
 */
public class ReqAction {
    private List<ModAction> data;

    public List<ModAction> getData() {
        return data;
    }
}
