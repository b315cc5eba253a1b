/*
 * Entry screen that asks a system picker for any image. When a usable result comes back, it
 * decodes the image into the shared img and then opens the editing screen. The request code ties
 * the picker's answer to this request, and every other outcome returns without changing any state.
 */
package com.hp_071.imageplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.FileNotFoundException;

/**
 * Launcher screen. A picked photo is decoded into the shared BaseActivity.img and the editing
 * screen opens; a cancelled pick leaves both the screen and img as they were.
 */
public class MainActivity extends BaseActivity {
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Button btnPickImage = (Button) findViewById(R.id.btnPickImage);

        btnPickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rejects results of another request, a cancel, and an OK that carries no intent or no
        // URI, so img is replaced only by a real pick.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // decodeStream yields null for content that is not a decodable image; in that case img
            // and the screen are left unchanged.
            Bitmap picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            if (picked != null) {
                img = picked;
                startActivity(new Intent(MainActivity.this, EditingActivity.class));
            }
        } catch (FileNotFoundException e) {
            Log.e("MainActivity", "The picked photo can't be opened", e);
        }
    }
}
