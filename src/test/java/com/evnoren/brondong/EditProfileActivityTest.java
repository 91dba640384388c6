/*
 * Checks the profile editor. The form is filled from the profile load, each of the four fields
 * blocks the save when empty, and the edited values are posted form-encoded before the screen
 * closes. The second test shows that a 401 on load gives a failure toast, and that a 422 or a
 * reply without pesan leaves the screen open.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    /**
     * This order matches the loaded values and empty-field messages below, and the body order
     * name, alamat, nohp, nik.
     */
    private static final int[] FIELDS = {R.id.te_nama, R.id.te_alamat, R.id.te_telp, R.id.te_nik};

    @Test
    public void fillsTheFormEachEmptyFieldStopsItThenSaves() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
        TestServer.json("/api/edit/profile", "{\"pesan\":\"Profil Diubah\"}");
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // Waiting until NIK is filled means the profile load has written the form before any field
        // is edited.
        TestServer.waitUntil(() -> field(screen, R.id.te_nik).getText().length() > 0);
        String[] loaded = {"Budi", "Jl. Pantai 1", "0812", "3524"};
        String[] empty = {"Nama Tidak Boleh Kosog", "Alamat Tidak Boleh Kosog", "No Telp / HP Tidak Boleh Kosog", "NIK Tidak Boleh Kosog"};
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(loaded[i], field(screen, FIELDS[i]).getText().toString());
            field(screen, FIELDS[i]).setText("");
            screen.findViewById(R.id.bt_ubah).performClick();
            assertEquals(empty[i], ShadowToast.getTextOfLatestToast());
            // Refilling with a changed value leaves only one empty field per round, and later
            // proves the sent body comes from the edited fields.
            field(screen, FIELDS[i]).setText(loaded[i] + "!");
        }
        TestServer.waitUntil(() -> true);
        assertTrue(TestServer.requests("/api/edit/profile").isEmpty());

        screen.findViewById(R.id.bt_ubah).performClick();
        TestServer.waitUntil(screen::isFinishing);
        // Form encoding turns each added ! into %21 and each space into %20, so Jl. Pantai 1!
        // becomes Jl.%20Pantai%201%21.
        assertEquals("name=Budi%21&alamat=Jl.%20Pantai%201%21&nohp=0812%21&nik=3524%21",
                TestServer.requests("/api/edit/profile").get(0).getBody().readUtf8());
        assertEquals("Profil Diubah", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenOnOpenAndRefusedSavesKeepTheScreen() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
        TestServer.answer("/api/profile", new MockResponse().setResponseCode(401));
        // The first save gets a 422; the second gets an empty object with no pesan.
        TestServer.answer("/api/edit/profile", new MockResponse().setResponseCode(422));
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TestServer.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal"));

        // Every field gets a value so validation passes and both saves reach the server.
        for (int id : FIELDS) {
            field(screen, id).setText("x");
        }
        TestServer.tapAndAwaitReply(screen.findViewById(R.id.bt_ubah), "/api/edit/profile");
        TestServer.json("/api/edit/profile", "{}");
        TestServer.tapAndAwaitReply(screen.findViewById(R.id.bt_ubah), "/api/edit/profile");
        assertFalse(screen.isFinishing());
    }

    private static TextView field(EditProfileActivity screen, int id) {
        return screen.findViewById(id);
    }
}
