/*
 * Feeds RecoveryActivity three paths: two real temporary videos and one that is never written. It
 * checks that the real ones are copied byte for byte into Movies/RestoredVideos and that the
 * missing one is listed as failed.
 */
package com.zalvadex.video.restorervideoecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecoveryActivityTest {

    @Test
    public void copiesEachVideoAndListsTheMissingOneAsFailed() throws Exception {
        File lost = Files.createTempDirectory("lost").toFile();
        // b's 20000 bytes take three reads of the 8192-byte copy buffer (8192, 8192, 3616), so the
        // copy loop runs past its first pass.
        byte[] a = {0, 1, 2, 3}, b = new byte[20000];
        Arrays.fill(b, (byte) 7);
        Files.write(new File(lost, "a.mp4").toPath(), a);
        Files.write(new File(lost, "b.mp4").toPath(), b);
        // gone.mp4 is never created, so opening it throws and its entry becomes the third list
        // line.
        ArrayList<String> code = new ArrayList<>(Arrays.asList(lost + "/a.mp4", lost + "/b.mp4", lost + "/gone.mp4"));

        RecoveryActivity activity = Robolectric.buildActivity(RecoveryActivity.class,
                new Intent().putExtra("code", code)).setup().get();

        File restored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "RestoredVideos");
        assertArrayEquals(a, Files.readAllBytes(new File(restored, "a.mp4").toPath()));
        assertArrayEquals(b, Files.readAllBytes(new File(restored, "b.mp4").toPath()));
        ListView list = activity.findViewById(R.id.listView);
        // There is one line per path, in the order sent, which is why index 2 is the failure.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(2).toString().startsWith("Failed"));
    }
}
