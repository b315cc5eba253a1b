/*
 * Hub screen of the editor: it shows the bitmap held in the shared static img, sends each tool
 * button to its own screen, and on Save writes img to a private PNG file before opening the share
 * screen. Tool screens work on img directly, so this screen only hands control on and never copies
 * the bitmap. The saved file's content URI reaches the share screen through the shared
 * SavedImageUri field, not through an intent extra.
 */
package com.hp_071.imageplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the shared BaseActivity.img and opens each tool on it. Save writes img as a PNG in the
 * app's own files, shares its content URI through SavedImageUri and opens the share screen.
 */
public class EditingActivity extends BaseActivity implements View.OnClickListener {
    ImageView imgEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);
        imgEdit = (ImageView) findViewById(R.id.imgEdit);
        // img must already hold a bitmap when this screen is created; MainActivity sets it before
        // starting this screen.
        imgEdit.setImageBitmap(img);

        findViewById(R.id.btnRotate).setOnClickListener(this);
        findViewById(R.id.btnStraighten).setOnClickListener(this);
        findViewById(R.id.btnFilters).setOnClickListener(this);
        findViewById(R.id.btnFrames).setOnClickListener(this);
        findViewById(R.id.btnBrightness).setOnClickListener(this);
        findViewById(R.id.btnColorBalance).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the seven buttons registered in onCreate reach this switch. Save stays on this
        // screen until the file has been written.
        switch (v.getId()) {
            case R.id.btnRotate:
                startActivity(new Intent(EditingActivity.this, RotateActivity.class));
                break;
            case R.id.btnStraighten:
                startActivity(new Intent(EditingActivity.this, StraightenActivity.class));
                break;
            case R.id.btnFilters:
                startActivity(new Intent(EditingActivity.this, FilteringActivity.class));
                break;
            case R.id.btnFrames:
                startActivity(new Intent(EditingActivity.this, FramesActivity.class));
                break;
            // ColorBalanceActivity reads "function" to pick between its two sets of controls.
            case R.id.btnBrightness:
                startActivity(new Intent(EditingActivity.this, ColorBalanceActivity.class).putExtra("function", "brightness"));
                break;
            case R.id.btnColorBalance:
                startActivity(new Intent(EditingActivity.this, ColorBalanceActivity.class).putExtra("function", "colorbalance"));
                break;
            case R.id.btnSave:
                saveImage();
                break;
        }
    }

    /**
     * Overwrites the same file on every save, so only the latest image exists there.
     * try-with-resources closes the stream before the URI is made. If writing fails, the method
     * returns early, leaving SavedImageUri as it was and not opening the share screen.
     */
    private void saveImage() {
        File file = new File(getFilesDir(), "saved_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            img.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("EditingActivity", "The image can't be saved", e);
            return;
        }
        // getUriForFile needs a FileProvider registered under exactly this authority, with paths
        // that cover getFilesDir().
        SavedImageUri = FileProvider.getUriForFile(this, "com.hp_071.imageplus.fileprovider", file);
        startActivity(new Intent(EditingActivity.this, ShareImageActivity.class));
    }
}
