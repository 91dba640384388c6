/*
 * Checks the cargo screen for visit 13. It loads the cargo choices and the visit's saved cargo,
 * and saves a picked cargo with its unit and amount before reloading the list. Saving is blocked
 * until a cargo is picked and an amount is typed. Deleting removes a row only on a reply with data
 * 1. Load, save and delete failures either close the progress dialog or show the no-internet
 * panel.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class InputMuatanActivityTest {
    /**
     * One saved cargo row for visit 13; tr_muatan 41 is the id the delete path uses.
     */
    private static final String CARGO = "{\"tr_muatan\":\"41\",\"tr_id\":\"13\",\"muatan_nama\":\"Es Balok\","
            + "\"muatan_satuan\":\"balok\",\"muatan_jumlah\":\"20\"}";
    private InputMuatanActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
        // The cargo choices; a picked entry's unit goes into the amount label and the saved body.
        TestServer.json("/api/listmuatan", "{\"data\":[{\"muatan_id\":\"1\",\"muatan_nama\":\"Solar\",\"muatan_satuan\":\"liter\"},"
                + "{\"muatan_id\":\"2\",\"muatan_nama\":\"Es Balok\",\"muatan_satuan\":\"balok\"}]}");
        // The visit's saved cargo, fetched under the trid extra.
        TestServer.json("/api/listmuatan/13", "{\"data\":[" + CARGO + "]}");
        screen = open();
        list = screen.findViewById(R.id.rv_muatan);
    }

    private static InputMuatanActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputMuatanActivity.class).putExtra("trid", "13");
        return Robolectric.buildActivity(InputMuatanActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheChosenCargoAndReloadsTheList() {
        // The row shows the amount and unit joined by a space.
        assertEquals("20 balok", ((TextView) TestServer.row(list, 0).findViewById(R.id.tv_jumlah_muatan)).getText().toString());

        // Item 0 of the dialog is the placeholder, so item 1 is Solar and the label takes its
        // unit, liter.
        InputTangkapanIkanActivityTest.pick(screen.findViewById(R.id.btn_muatan), 1, "PILIH MUATAN", "Solar", "Es Balok");
        assertEquals("Jumlah Muatan (liter)", ((TextView) screen.findViewById(R.id.tv_jml_muatan)).getText().toString());
        ((TextView) screen.findViewById(R.id.te_jumlah_muatan)).setText("300");
        TestServer.json("/api/addmuatan", "{\"pesan\":\"Muatan Tersimpan\",\"data\":\"true\"}");
        // The reload answer has two rows, 41 and 42, so a count of 2 proves the list was fetched
        // again after saving.
        TestServer.json("/api/listmuatan/13", "{\"data\":[" + CARGO + "," + CARGO.replace("41", "42") + "]}");
        screen.findViewById(R.id.bt_simpan).performClick();

        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The body carries the visit id, the picked cargo's name and unit, and the typed amount.
        assertEquals("tr_id=13&muatan_nama=Solar&muatan_satuan=liter&muatan_jumlah=300",
                TestServer.requests("/api/addmuatan").get(0).getBody().readUtf8());
        assertEquals("Muatan Tersimpan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingChosenOrNoAmountIsNotSent() {
        screen.findViewById(R.id.bt_simpan).performClick();
        assertEquals("Muatan Belum Dipilih", ShadowToast.getTextOfLatestToast());
        // Item 2 picks Es Balok, but no amount is typed, so this save fails on the amount.
        InputTangkapanIkanActivityTest.pick(screen.findViewById(R.id.btn_muatan), 2);
        screen.findViewById(R.id.bt_simpan).performClick();
        assertEquals("Jumlah Muatan Belum Diisi", ShadowToast.getTextOfLatestToast());
        TestServer.waitUntil(() -> true);
        assertTrue(TestServer.requests("/api/addmuatan").isEmpty());
    }

    @Test
    public void refusedDeleteKeepsTheRowAndAcceptedDeleteRemovesIt() {
        // A reply with data 0 shows its pesan but keeps the row; data 1 removes it.
        TestServer.json("/api/deletemuatan/41", "{\"pesan\":\"Gagal Menghapus\",\"data\":0}");
        TestServer.row(list, 0).findViewById(R.id.ib_hapus).performClick();
        TestServer.waitUntil(() -> "Gagal Menghapus".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());

        TestServer.json("/api/deletemuatan/41", "{\"pesan\":\"Terhapus\",\"data\":1}");
        TestServer.row(list, 0).findViewById(R.id.ib_hapus).performClick();
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("Terhapus", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadErrorsCloseTheDialogOrShowTheNoInternetPanel() {
        TestServer.answer("/api/listmuatan/13", new MockResponse().setResponseCode(401));
        InputMuatanActivity other = open();
        // A failed saved-cargo load shows the no-internet panel.
        TestServer.waitUntil(() -> other.findViewById(R.id.ly_no_internet).getVisibility() == View.VISIBLE);

        TestServer.answer("/api/listmuatan", new MockResponse().setResponseCode(401));
        open();
        // Three requests: one from setUp, one from the screen opened above and one from this open.
        TestServer.waitUntil(() -> TestServer.requests("/api/listmuatan").size() == 3 && TestServer.dialogClosed());
    }

    @Test
    public void deleteErrorRepliesCloseTheDialog() {
        TestServer.answer("/api/deletemuatan/41", new MockResponse().setResponseCode(401));
        // A 401, then a reply without pesan or data, both leave the row in place.
        TestServer.tapAndAwaitReply(TestServer.row(list, 0).findViewById(R.id.ib_hapus), "/api/deletemuatan/41");
        TestServer.json("/api/deletemuatan/41", "{}");
        TestServer.tapAndAwaitReply(TestServer.row(list, 0).findViewById(R.id.ib_hapus), "/api/deletemuatan/41");
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
