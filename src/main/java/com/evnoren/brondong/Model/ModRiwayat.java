/*
 * Holds one history row as five string fields. The history screen takes a list of these from the
 * server reply and hands it to its list adapter.
 */
package com.evnoren.brondong.Model;

public class ModRiwayat {
    /**
     * These package-private fields use the same names as ModAction's string fields but lack its
     * two int fields.
     */
    String tr_id, nama_kapal, kedatangan, keluar, verify;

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

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
