/*
 * Holds one record as five private string fields with a getter and setter each. The setters store
 * any value, null included, without checks.
 */
package com.evnoren.brondong.Model;

public class ModMuatan {
    /**
     * Every field here, muatan_jumlah included, is a String, so any numeric use needs parsing by
     * the caller.
     */
    private String muatan_nama, muatan_satuan, muatan_jumlah, tr_id, tr_muatan;

    public String getTr_muatan() {
        return tr_muatan;
    }

    public void setTr_muatan(String tr_muatan) {
        this.tr_muatan = tr_muatan;
    }

    public String getTr_id() {
        return tr_id;
    }

    public void setTr_id(String tr_id) {
        this.tr_id = tr_id;
    }

    public String getMuatan_nama() {
        return muatan_nama;
    }

    public void setMuatan_nama(String muatan_nama) {
        this.muatan_nama = muatan_nama;
    }

    public String getMuatan_satuan() {
        return muatan_satuan;
    }

    public void setMuatan_satuan(String muatan_satuan) {
        this.muatan_satuan = muatan_satuan;
    }

    public String getMuatan_jumlah() {
        return muatan_jumlah;
    }

    public void setMuatan_jumlah(String muatan_jumlah) {
        this.muatan_jumlah = muatan_jumlah;
    }
}
