/*
 * Runs the whole restore inside onCreate: it makes the target folder, copies each path from the
 * "code" extra into it with copy, and shows one line per path in the list view. The list order is
 * the extra's order. A path that fails to copy is reported and skipped, and the remaining paths
 * are still tried.
 */
package com.zalvadex.video.restorervideoecovery;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies each path sent as the "code" extra into Movies/RestoredVideos under its own file name,
 * and lists where each went or that it failed.
 */
public class RecoveryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "RestoredVideos");
        // The result is ignored; if the folder can't be made, opening each target throws and that
        // path is listed as failed.
        folder.mkdirs();
        ArrayList<String> results = new ArrayList<>();
        for (String path : getIntent().getStringArrayListExtra("code")) {
            File restored = new File(folder, new File(path).getName());
            try {
                copy(new File(path), restored);
                results.add("Restored to " + restored.getPath());
            } catch (IOException e) {
                results.add("Failed: " + path);
            }
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, results));
    }

    private void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file; a 20000-byte file goes over in reads of 8192, 8192
            // and 3616 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
