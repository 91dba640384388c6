/*
 * Checks the catch screen for visit 12. It loads the fish choices and the visit's saved catch, and
 * saves a picked fish with its code and count before reloading the list and resetting the picker.
 * Delete removes a row, pull-to-refresh reloads, and an empty load shows the no-data panel until
 * rows return. Load, save and delete failures either close the progress dialog or show the
 * no-internet panel. pick is shared with the cargo test.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class InputTangkapanIkanActivityTest {
    /**
     * tr_ikan 31 is the id the delete path uses.
     */
    private static final String CATCH = "{\"tr_ikan\":\"31\",\"tr_id\":\"12\",\"ikan_kode\":\"TN\",\"ikan_nama\":\"Tuna\",\"jumlah_ikan\":\"40\"}";
    private InputTangkapanIkanActivity screen;

    @Before
    public void setUp() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
        // Fish choices; after the placeholder, dialog item 1 is Tuna and item 2 is Kakap.
        TestServer.json("/api/listikan", "{\"data\":[{\"ikan_id\":\"1\",\"ikan_kode\":\"TN\",\"ikan_nama\":\"Tuna\"},"
                + "{\"ikan_id\":\"2\",\"ikan_kode\":\"KK\",\"ikan_nama\":\"Kakap\"}]}");
        TestServer.json("/api/listtangkapan/12", "{\"data\":[" + CATCH + "]}");
        screen = open();
    }

    private static InputTangkapanIkanActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputTangkapanIkanActivity.class).putExtra("trid", "12");
        return Robolectric.buildActivity(InputTangkapanIkanActivity.class, intent).setup().get();
    }

    /** Picks the dialog's item; item 0 is the placeholder. */
    static void pick(Button chooser, int item, String... expected) {
        chooser.performClick();
        // The click has just opened this dialog, so the latest dialog is the picker.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Only as many labels as are passed get checked, so a caller may pass none.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], list.getAdapter().getItem(i));
        }
        // Clicking with a real item view fires the dialog's item listener the way a tap would.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    @Test
    public void savesTheChosenFishAndReloadsTheList() {
        RecyclerView list = screen.findViewById(R.id.rv_tangkapan_ikan);
        assertEquals("Tuna", ((TextView) TestServer.row(list, 0).findViewById(R.id.tv_nama_ikan)).getText().toString());

        pick(screen.findViewById(R.id.btn_jenis_ikan), 2, "PILIH JENIS IKAN", "Tuna", "Kakap");
        // After a pick, the button shows the chosen fish's name.
        assertEquals("Kakap", ((Button) screen.findViewById(R.id.btn_jenis_ikan)).getText().toString());
        ((TextView) screen.findViewById(R.id.te_jumlah_ikan)).setText("15");
        TestServer.json("/api/addikan", "{\"pesan\":\"Tangkapan Tersimpan\",\"data\":\"true\"}");
        // The reload answer has two rows, 31 and 32, so a count of 2 proves the list was fetched
        // again.
        TestServer.json("/api/listtangkapan/12", "{\"data\":[" + CATCH + "," + CATCH.replace("31", "32") + "]}");
        screen.findViewById(R.id.bt_simpan).performClick();

        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Kakap's code KK is sent along with its name and the typed count.
        assertEquals("tr_id=12&ikan_kode=KK&ikan_nama=Kakap&jumlah_ikan=15",
                TestServer.requests("/api/addikan").get(0).getBody().readUtf8());
        assertEquals("Tangkapan Tersimpan", ShadowToast.getTextOfLatestToast());
        // After saving, the picker is back on its placeholder label.
        assertEquals("PILIH JENIS IKAN", ((Button) screen.findViewById(R.id.btn_jenis_ikan)).getText().toString());
    }

    @Test
    public void deletingARowRemovesItFromTheServerAndTheList() {
        TestServer.json("/api/deletetangkapan/31", "{\"pesan\":\"Terhapus\",\"data\":1}");
        RecyclerView list = screen.findViewById(R.id.rv_tangkapan_ikan);
        TestServer.row(list, 0).findViewById(R.id.ib_hapus).performClick();

        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("Terhapus", ShadowToast.getTextOfLatestToast());
        // The tap sends exactly one delete request for row 31.
        assertEquals(1, TestServer.requests("/api/deletetangkapan/31").size());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        // Waiting for the first load keeps it from being counted as the refresh.
        TestServer.waitUntil(() -> TestServer.requests("/api/listtangkapan/12").size() == 1);
        TestServer.pullToRefresh(screen.findViewById(R.id.sw_refresh));
        // The content is hidden at once while the refresh runs, and shown again after the second
        // request.
        assertEquals(View.GONE, screen.findViewById(R.id.ly_content).getVisibility());
        TestServer.waitUntil(() -> TestServer.requests("/api/listtangkapan/12").size() == 2
                && screen.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void loadErrorsCloseTheDialogOrShowTheNoInternetPanel() {
        TestServer.answer("/api/listtangkapan/12", new MockResponse().setResponseCode(401));
        InputTangkapanIkanActivity other = open();
        // A failed saved-catch load shows the no-internet panel.
        TestServer.waitUntil(() -> other.findViewById(R.id.ly_no_internet).getVisibility() == View.VISIBLE);

        TestServer.answer("/api/listikan", new MockResponse().setResponseCode(401));
        open();
        // Three requests: setUp's screen, the one above and this one; the next open makes four.
        TestServer.waitUntil(() -> TestServer.requests("/api/listikan").size() == 3 && TestServer.dialogClosed());
        // A 200 reply with no data list also closes the dialog.
        TestServer.json("/api/listikan", "{}");
        open();
        TestServer.waitUntil(() -> TestServer.requests("/api/listikan").size() == 4 && TestServer.dialogClosed());
    }

    @Test
    public void saveAndDeleteErrorRepliesCloseTheDialog() {
        pick(screen.findViewById(R.id.btn_jenis_ikan), 1);
        ((TextView) screen.findViewById(R.id.te_jumlah_ikan)).setText("15");
        TestServer.answer("/api/addikan", new MockResponse().setResponseCode(500));
        // The save first gets a 500, then a reply without pesan.
        TestServer.tapAndAwaitReply(screen.findViewById(R.id.bt_simpan), "/api/addikan");
        TestServer.json("/api/addikan", "{\"data\":\"true\"}");
        TestServer.tapAndAwaitReply(screen.findViewById(R.id.bt_simpan), "/api/addikan");

        RecyclerView list = screen.findViewById(R.id.rv_tangkapan_ikan);
        TestServer.answer("/api/deletetangkapan/31", new MockResponse().setResponseCode(401));
        // Delete first gets a 401, then a reply without data; the row stays in both cases.
        TestServer.tapAndAwaitReply(TestServer.row(list, 0).findViewById(R.id.ib_hapus), "/api/deletetangkapan/31");
        TestServer.json("/api/deletetangkapan/31", "{\"pesan\":\"Terhapus\"}");
        TestServer.tapAndAwaitReply(TestServer.row(list, 0).findViewById(R.id.ib_hapus), "/api/deletetangkapan/31");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void rowsAfterAnEmptyLoadHideTheNoDataPanel() throws Exception {
        TestServer.json("/api/listtangkapan/12", "{\"data\":[]}");
        InputTangkapanIkanActivity other = open();
        // An empty data array shows the no-data panel.
        TestServer.waitUntil(() -> other.findViewById(R.id.ly_no_data).getVisibility() == View.VISIBLE);
        TestServer.json("/api/listtangkapan/12", "{\"data\":[" + CATCH + "]}");
        TestServer.pullToRefresh(other.findViewById(R.id.sw_refresh));
        // A refresh that returns a row must show the content and hide the no-data panel again.
        TestServer.waitUntil(() -> other.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.findViewById(R.id.ly_no_data).getVisibility());
    }
}
