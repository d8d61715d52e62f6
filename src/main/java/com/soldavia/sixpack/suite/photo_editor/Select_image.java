/*
 * Asks the system picker for any image and decodes the chosen one at full size into the static
 * bm1. Only after that succeeds does it start ResultActivity with the image's URI. A cancelled or
 * empty pick returns quietly, and one that fails to decode shows a toast and leaves bm1 unchanged.
 */
package com.soldavia.sixpack.suite.photo_editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.InputStream;

/**
 * The screen that starts the app: its button picks an image, which then opens in ResultActivity.
 */
public class Select_image extends AppCompatActivity {

    static final int PICK_IMAGE = 1;
    /**
     * The picked image, shown by ResultActivity at once while it decodes its own copy.
     */
    public static Bitmap bm1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);

        // The generic findViewById result is taken as a ViewGroup here, so the layout root must be
        // one.
        FontUtils.setFont(findViewById(R.id.layout_root));

        Button select = findViewById(R.id.select_image);
        select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer to this screen's own request that carries a URI goes on.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null
                || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        Bitmap picked = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            picked = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (picked == null) {
            Toast.makeText(this, R.string.cannot_open_image, Toast.LENGTH_SHORT).show();
            return;
        }
        bm1 = picked;
        startActivity(ResultActivity.createIntent(this, uri));
    }
}
