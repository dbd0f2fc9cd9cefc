/*
 * Base class for the Robolectric screen tests. Before each test it starts PhpServer and routes
 * every AsyncTask through a counting executor, so settle can tell when background work has
 * finished. The static helpers sign a user in through SessionManager, build activities, click
 * views and type into them. They also read back started intents, toasts and RecyclerView rows. Any
 * action that may start a request is followed by settle, so assertions see the state after the
 * reply was handled.
 */
package com.qualatra.lcsapprovalnotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.PhpServer;

/** Shared steps: the stand-in server freshly seeded, screens opened and driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    /**
     * Count of AsyncTasks submitted but not finished; atomic because worker threads change it
     * while the test thread reads it in settle.
     */
    private static final AtomicInteger running = new AtomicInteger();

    /** AsyncTasks still run one after another on AsyncTask's own executor, but are counted. */
    @Before
    public void seedServer() throws Exception {
        PhpServer.start();
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // Counted before queueing, so settle treats the task as running even before a worker
            // picks it up.
            running.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
    }

    static void signIn(String uid, String userType) {
        // Only the user id and user type get values; every other profile field is stored as an
        // empty string.
        new SessionManager(RuntimeEnvironment.getApplication())
                .createUserLoginSession("", uid, "", "", "", userType, "", "", "", "");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start and resume, so requests started in
        // those callbacks are already queued when settle runs.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen, Serializable appObject) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("AppObject", appObject));
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Waits until the AsyncTasks are done and the main looper has run what they posted. */
    static void settle() {
        // Up to 2000 rounds of about 5 ms each, roughly 10 seconds. Each round idles the main
        // looper first, so onPreExecute and posted results run. After the last round the loop
        // simply ends, and the test's assertions decide.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (running.get() == 0) break;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last finished task posted after the loop's own idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. A position
        // outside this 1080 by 4000 pixel frame has no holder, so itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
