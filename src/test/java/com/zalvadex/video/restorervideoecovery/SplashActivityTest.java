/*
 * Checks SplashActivity's launch: it asks for both storage permissions in portrait with the action
 * bar hidden. Its progress bar runs to 100 and the start prompt shows once permission is granted,
 * or, after a denial, once the system will not ask again. A tap opens MainActivity. answer fakes
 * the system's reply to a permission request and reports whether the activity asked again.
 */
package com.zalvadex.video.restorervideoecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String[] STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

    /** Answers the pending permission request and returns the request made next, if any. */
    private ShadowActivity.IntentForResult answer(int result) {
        // Consumes the pending request so the peek below sees only a request made in reaction to
        // this answer.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Replies with the extras the platform's permission dialog returns, one result for each of
        // the two permissions.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result});
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Advances main-looper time by 600 ms so work the activity posts with a delay has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(activity).peekNextStartedActivityForResult();
    }

    @Test
    public void launchAsksForStorageInPortraitWithoutActionBar() {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1 is also the code a repeated request must use.
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void grantRunsTheBarToStart() {
        answer(PackageManager.PERMISSION_GRANTED);
        TextView tap = activity.findViewById(R.id.taptostart);
        assertEquals(100f, ((RoundCornerProgressBar) activity.findViewById(R.id.progress_1)).getProgress(), 0f);
        assertEquals("Tap here to Start", tap.getText().toString());
        assertEquals(Color.parseColor("#3F51B5"), ((ColorDrawable) tap.getBackground()).getColor());
    }

    @Test
    public void denialAsksAgainUntilNeverAskAgainThenRunsTheBar() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // With a rationale still allowed, a denial brings a fresh request and leaves the bar at 0.
        assertEquals(1, answer(PackageManager.PERMISSION_DENIED).requestCode);
        RoundCornerProgressBar bar = activity.findViewById(R.id.progress_1);
        assertEquals(0f, bar.getProgress(), 0f);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        // Once the rationale flag is off, a denial brings no request and the bar still runs to
        // 100.
        assertNull(answer(PackageManager.PERMISSION_DENIED));
        assertEquals(100f, bar.getProgress(), 0f);
    }

    @Test
    public void tapOpensMainActivityAndClosesTheSplash() {
        activity.findViewById(R.id.taptostart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself so it is not left under MainActivity.
        assertTrue(activity.isFinishing());
    }
}
