package com.evnoren.brondong;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnoren.brondong.Session.Session;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One MockWebServer for the whole test run, reached by the app through the brondong.server
 * property. Each test sets the answers it needs by path; other paths get 404.
 */
final class TestServer {
    private static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    static {
        // Retrofit delivers its callbacks on the main thread only on a Dalvik VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse answer = answers.get(request.getPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        try {
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("brondong.server", server.url("/").toString());
    }

    private TestServer() {
    }

    /** Forgets earlier answers and requests; the tab screens' calls answer with no data. */
    static void reset() {
        answers.clear();
        requests.clear();
        for (String path : new String[]{"/api/home", "/api/banner", "/api/actionlist", "/api/riwayatlist"}) {
            json(path, "{\"data\":[]}");
        }
        json("/api/profile", "{\"data\":{\"name\":\"Budi\",\"alamat\":\"Jl. Pantai 1\",\"nohp\":\"0812\",\"nik\":\"3524\"}}");
    }

    static void json(String path, String body) {
        answer(path, new MockResponse().setBody(body));
    }

    static void answer(String path, MockResponse response) {
        answers.put(path, response);
    }

    /** The requests made so far to the path, oldest first. */
    static List<RecordedRequest> requests(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Runs the main looper, its clock in step, until the condition holds, for ten seconds at most. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in 10 s");
    }

    /** Runs the main looper for the time, so that replies due by then are handled. */
    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Whether the last dialog shown, such as a progress dialog, has been closed. */
    static boolean dialogClosed() {
        return !ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps the view, then waits until the path has one more request and its progress dialog is closed. */
    static void tapAndAwaitReply(View view, String path) {
        int before = requests(path).size();
        view.performClick();
        waitUntil(() -> requests(path).size() == before + 1 && dialogClosed());
    }

    /** The row view at the position of a list that has been laid out. */
    static View row(View list, int position) {
        waitUntil(() -> ((RecyclerView) list).getLayoutManager().findViewByPosition(position) != null);
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
    }

    /** Does what a user's pull on the list does: SwipeRefreshLayout calls its refresh listener. */
    static void pullToRefresh(View swipeRefresh) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
    }

    /** A tap on a MaterialRippleLayout: it hands its click listener to the one child it wraps. */
    static void tapRipple(View parent) {
        ((ViewGroup) parent.findViewById(R.id.ripple)).getChildAt(0).performClick();
    }

    /** Opens the main screen as a logged-in user and switches to the tab. */
    static MainActivity openTab(int tabId) {
        logIn(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(tabId);
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Stores the session a right login leaves behind. */
    static void logIn(Context context) {
        new Session(context).CreateLoginSession("1", "budi@example.com", "Budi", "tok-1", "dev-1");
    }
}
