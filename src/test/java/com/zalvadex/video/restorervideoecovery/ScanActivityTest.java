/*
 * Drives ScanActivity against a content provider registered for the media authority that returns
 * three video paths. It checks the grid built from them, how taps toggle ticks and the tick
 * action's visibility, and what the tick action sends to RecoveryActivity. It also checks that the
 * managed cursors can be requeried and where Back goes. JUnit makes a new test instance per test,
 * so the fields start a fresh activity for each test.
 */
package com.zalvadex.video.restorervideoecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** MediaStore as the scan sees it: three external videos. */
    public static class Videos extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An in-memory database answers every query, whatever the URI, projection or
            // selection, with one column and three rows, one per path, in this order.
            return SQLiteDatabase.create(null).rawQuery("SELECT ? UNION ALL SELECT ? UNION ALL SELECT ?",
                    new String[]{"/sdcard/DCIM/a.mp4", "/sdcard/b.mp4", "/sdcard/Movies/c.mp4"});
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final ScanActivity activity = start();
    private final GridView grid = activity.findViewById(R.id.gridView);

    private static ScanActivity start() {
        // Registered before the activity is built, so the scan's query reaches Videos.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Runs work the activity posted to the main thread, so the grid is filled before any test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void tap(int position) {
        // No cell view is passed; position and id are the same number, matching the adapter's ids.
        grid.performItemClick(null, position, position);
    }

    private Intent send() {
        shadowOf(activity).clickMenuItem(R.id.tickbutton);
        // getNextStartedActivity takes the intent off the queue, so each call returns the intent
        // from its own send.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridShowsEveryVideoByName() {
        assertEquals(3, grid.getAdapter().getCount());
        CheckBox cell = (CheckBox) grid.getAdapter().getView(2, null, grid);
        assertEquals("c.mp4", cell.getText().toString());
        assertFalse(cell.isChecked());
    }

    @Test
    public void tapTicksAndTheTickActionFollows() {
        assertFalse(activity.menuTickButton.isVisible());
        tap(1);
        assertTrue(((CheckBox) grid.getAdapter().getView(1, null, grid)).isChecked());
        assertTrue(activity.menuTickButton.isVisible());
        tap(1);
        assertFalse(activity.menuTickButton.isVisible());
    }

    @Test
    public void tickActionSendsTheTickedPathsOnce() {
        tap(2);
        tap(0);
        Intent first = send();
        assertEquals(RecoveryActivity.class.getName(), first.getComponent().getClassName());
        // The cells are tapped as 2 then 0, yet the paths are sent in grid order.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.mp4", "/sdcard/Movies/c.mp4"), first.getStringArrayListExtra("code"));
        // A second send carries the same two paths, neither dropped nor repeated.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.mp4", "/sdcard/Movies/c.mp4"), send().getStringArrayListExtra("code"));
    }

    @Test
    public void comingBackFromRecoveryRequeriesNoClosedCursor() {
        // On restart the framework requeries each managed cursor and throws if that fails.
        for (Cursor cursor : shadowOf(activity).getManagedCursors()) {
            assertTrue(cursor.requery());
        }
    }

    @Test
    public void backOpensMainActivity() {
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
