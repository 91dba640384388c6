/*
 * Declares the server's HTTP endpoints as a Retrofit interface. Screens get an implementation
 * through RetroServer.koneksi().create(APIRequestData.class) and enqueue the returned Call, so
 * nothing is sent until a Call is enqueued or executed. Every method except sendLogin and
 * getListBanner takes the login token as its Authorization header, and the callers shown build
 * that header as "Bearer " plus the stored token. Methods marked @FormUrlEncoded send their @Field
 * values as a form body, while the GET methods carry at most one path segment such as trid or
 * trdetail. Gson converts each reply either into a Req* class or into a raw JsonObject that the
 * caller reads key by key.
 */
package com.evnoren.brondong.Api;

import com.google.gson.JsonObject;
import com.evnoren.brondong.Request.ReqAction;
import com.evnoren.brondong.Request.ReqHome;
import com.evnoren.brondong.Request.ReqLogin;
import com.evnoren.brondong.Request.ReqLogout;
import com.evnoren.brondong.Request.ReqMuatan;
import com.evnoren.brondong.Request.ReqRiwayat;
import com.evnoren.brondong.Request.ReqTangkapanIkan;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface APIRequestData {

    //login
    @FormUrlEncoded
    @POST("login")
    Call<ReqLogin> sendLogin(
        @Field("email") String email,
        @Field("password") String password,
        @Field("deviceid") String deviceid
    );

    //checkin
    @FormUrlEncoded
    @POST("checkin")
    Call<JsonObject> checkin(
            @Header("Authorization") String token,
            @Field("idkapal") String idkapal,
            @Field("jml_awak_kapal") String jml_awak_kapal
    );

    //checkout
    @FormUrlEncoded
    @POST("checkout")
    Call<JsonObject> checkout(
            @Header("Authorization") String token,
            @Field("trid") String trid
    );

    //logout
    @GET("logout")
    Call<ReqLogout> sendLogout(
        @Header ("Authorization") String token
    );

    //Home
    @FormUrlEncoded
    @POST("home")
    Call<ReqHome> getHome(
            @Header("Authorization") String token,
            @Field("deviceid") String deviceid
    );

    //List Banner
    @GET("banner")
    Call<JsonObject> getListBanner ();

    //Profile
    @GET("profile")
    Call<JsonObject> getProfile(@Header("Authorization") String token);

    //Edit Profile
    @FormUrlEncoded
    @POST("edit/profile")
    Call<JsonObject> sendEditProfile (
            @Header("Authorization") String token,
            @Field("name") String name,
            @Field("alamat") String alamat,
            @Field("nohp") String nohp,
            @Field("nik") String nik
    );

    //Edit Password
    @FormUrlEncoded
    @POST("edit/password")
    Call<JsonObject> sendEditPassword (
            @Header("Authorization") String token,
            @Field("password") String password
    );

    //Riwayat
    @GET("riwayatlist")
    Call<ReqRiwayat> getRiwayat (@Header("Authorization") String token);

    //Aksi
    @GET("actionlist")
    Call<ReqAction> getAction (@Header("Authorization") String token);

    //Muatan
    @GET("listmuatan/{trid}")
    Call<ReqMuatan> getMuatan (
            @Header("Authorization") String token,
            @Path("trid") String trid
    );

    //List Ikan
    @GET("listikan")
    Call<JsonObject> getListIkan (@Header("Authorization") String token);

    //List Muatan
    @GET("listmuatan")
    Call<JsonObject> getListMuatan (@Header("Authorization") String token);

    //Tangkapan Ikan
    @GET("listtangkapan/{trid}")
    Call<ReqTangkapanIkan> getTangkapanIkan (
            @Header("Authorization") String token,
            @Path("trid") String trid
    );

    //add ikan
    @FormUrlEncoded
    @POST("addikan")
    Call<JsonObject> sendMuatanIkan (
            @Header("Authorization") String token,
            @Field("tr_id") String tr_id,
            @Field("ikan_kode") String ikan_kode,
            @Field("ikan_nama") String ikan_nama,
            @Field("jumlah_ikan") String jumlah_ikan
    );

    //add muatan
    @FormUrlEncoded
    @POST("addmuatan")
    Call<JsonObject> sendMuatan (
            @Header("Authorization") String token,
            @Field("tr_id") String tr_id,
            @Field("muatan_nama") String muatan_nama,
            @Field("muatan_satuan") String muatan_satuan,
            @Field("muatan_jumlah") String muatan_jumlah
    );

    //Delete Tangkapan
    @GET("deletetangkapan/{trdetail}")
    Call<JsonObject> sendDeleteTangkapan (
        @Header("Authorization") String token,
        @Path("trdetail") String trdetail
    );

    //Delete Muatan
    @GET("deletemuatan/{trdetail}")
    Call<JsonObject> sendDeleteMuatan (
        @Header("Authorization") String token,
        @Path("trdetail") String trdetail
    );
}
