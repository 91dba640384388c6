/*
 * Holds one record as five string fields and two int fields, each with a getter and setter that
 * store and return the value unchanged, without checks.
 */
package com.evnoren.brondong.Model;

public class ModAction {
    /**
     * These have no access modifier, so code in the same package can read them directly without
     * the accessors.
     */
    String tr_id, nama_kapal, kedatangan, keluar, verify;
    /**
     * Unlike the string fields, these default to 0 rather than null when never set, so an absent
     * value reads as 0.
     */
    int tangkapan, muatan;

    public String getTr_id() {
        return tr_id;
    }

    public void setTr_id(String tr_id) {
        this.tr_id = tr_id;
    }

    public String getNama_kapal() {
        return nama_kapal;
    }

    public void setNama_kapal(String nama_kapal) {
        this.nama_kapal = nama_kapal;
    }

    public String getKedatangan() {
        return kedatangan;
    }

    public void setKedatangan(String kedatangan) {
        this.kedatangan = kedatangan;
    }

    public String getKeluar() {
        return keluar;
    }

    public void setKeluar(String keluar) {
        this.keluar = keluar;
    }

    public int getTangkapan() {
        return tangkapan;
    }

    public void setTangkapan(int tangkapan) {
        this.tangkapan = tangkapan;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public int getMuatan() {
        return muatan;
    }

    public void setMuatan(int muatan) {
        this.muatan = muatan;
    }
}
