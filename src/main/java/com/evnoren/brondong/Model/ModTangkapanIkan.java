/*
 * Holds one record as five private string fields, each with a getter and setter that pass values
 * through unchanged.
 */
package com.evnoren.brondong.Model;

public class ModTangkapanIkan {
    /**
     * jumlah_ikan is a String like the rest, so numeric use requires parsing, and any unset field
     * stays null.
     */
    private String tr_id,  tr_ikan, ikan_nama, ikan_kode, jumlah_ikan;

    public String getTr_ikan() {
        return tr_ikan;
    }

    public void setTr_ikan(String tr_ikan) {
        this.tr_ikan = tr_ikan;
    }

    public String getTr_id() {
        return tr_id;
    }

    public void setTr_id(String tr_id) {
        this.tr_id = tr_id;
    }

    public String getIkan_kode() {
        return ikan_kode;
    }

    public void setIkan_kode(String ikan_kode) {
        this.ikan_kode = ikan_kode;
    }

    public String getIkan_nama() {
        return ikan_nama;
    }

    public void setIkan_nama(String ikan_nama) {
        this.ikan_nama = ikan_nama;
    }

    public String getJumlah_ikan() {
        return jumlah_ikan;
    }

    public void setJumlah_ikan(String jumlah_ikan) {
        this.jumlah_ikan = jumlah_ikan;
    }
}
