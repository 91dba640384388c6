/*
 * Holds one record as four private string fields, each read and written through a getter and
 * setter pair that pass the value through unchanged.
 */
package com.evnoren.brondong.Model;

public class ModHome {
    /**
     * All four stay null until set, since no constructor or check fills them.
     */
    private String id_kapal, nama_kapal, tanda_selar_kapal, nama_pemilik;

    public String getId_kapal() {
        return id_kapal;
    }

    public void setId_kapal(String id_kapal) {
        this.id_kapal = id_kapal;
    }

    public String getNama_kapal() {
        return nama_kapal;
    }

    public void setNama_kapal(String nama_kapal) {
        this.nama_kapal = nama_kapal;
    }

    public String getTanda_selar_kapal() {
        return tanda_selar_kapal;
    }

    public void setTanda_selar_kapal(String tanda_selar_kapal) {
        this.tanda_selar_kapal = tanda_selar_kapal;
    }

    public String getNama_pemilik() {
        return nama_pemilik;
    }

    public void setNama_pemilik(String nama_pemilik) {
        this.nama_pemilik = nama_pemilik;
    }
}
