package com.hp_071.imageplus;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

// Base class for storing common variables across all Activities
public class BaseActivity extends AppCompatActivity {

    /**
     * Static so every activity reads and overwrites the same working image.
     */
    public static Bitmap img;
    public static Uri SavedImageUri;

}
