/*
 * Shows the shared image from BaseActivity.img and lets the user turn it in quarter turns or
 * mirror it, then keep or drop the result before EditingActivity starts. Turns are kept as a
 * running angle, and each preview is rebuilt from the shared image with that whole angle. A flip
 * bakes in the current turn: it mirrors the turned image, resets the angle and writes the view's
 * content back into BaseActivity.img at once. The set button writes back the same way. Cancel
 * leaves the shared image as it is, but flips already written stay. Banner and interstitial ads
 * are requested in onCreate.
 */
package com.hp_071.imageplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class RotateActivity extends BaseActivity {
    ImageView imgRotate;
    View adContainer;
    private InterstitialAd mainInterstitial;
    String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Total rotation in degrees since the screen opened or the last flip, changed in steps of ±90
     * and never wrapped. For example, four right turns give 360, which draws the same as 0.
     */
    Float angle = 0.0f;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        // The interstitial listener is set after loadAd and shows the ad through displayIntrestial
        // once loading finishes.
        mainInterstitial = new InterstitialAd(getApplicationContext());
        mainInterstitial.setAdUnitId(interstitialAdId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mainInterstitial.loadAd(interstitialRequest);
        mainInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayIntrestial();
            }
        });
        // Assigned before loadBannerAd, which adds the banner into this container.
        adContainer = findViewById(R.id.adMobView);
        loadBannerAd();

        imgRotate = (ImageView) findViewById(R.id.imgRotate);



        imgRotate.setImageBitmap(BaseActivity.img);
         ImageButton btnRotateRt = (ImageButton) findViewById(R.id.btnrotateRt);
         ImageButton btnRotateLt = (ImageButton) findViewById(R.id.btnrotateLt);
         ImageButton btnRotateH = (ImageButton) findViewById(R.id.btnrotateH);
         ImageButton btnRotateV = (ImageButton) findViewById(R.id.btnrotateV);
         Button btnSet = (Button) findViewById(R.id.btnSet);
         Button btnCancel = (Button) findViewById(R.id.btnCancel);

        btnRotateRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                angle = angle + 90.0f;
                // The total angle is applied to the unturned shared image, so repeated clicks
                // never resample an earlier preview. A 400×300 image at 90 or 270 degrees comes
                // out 300×400.
                imgRotate.setImageBitmap(rotateImage(BaseActivity.img, angle));




            }
        });

        btnRotateLt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                angle = angle - 90.0f;
                imgRotate.setImageBitmap(rotateImage(BaseActivity.img, angle));
            }
        });

        btnRotateH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The turned image is flipped and written into BaseActivity.img immediately. That
                // image holds the turn, so the angle starts again from 0.
                imgRotate.setImageBitmap(FlipBitmapH(rotateImage(BaseActivity.img, angle)));
                angle = 0.0f;
                drawCurrentImage();
            }
        });
        btnRotateV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same steps as the horizontal flip, but the image is mirrored top to bottom.
                imgRotate.setImageBitmap(FlipBitmapV(rotateImage(BaseActivity.img, angle)));
                angle = 0.0f;
                drawCurrentImage();
            }
        });

        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Writes the displayed turn into BaseActivity.img before EditingActivity opens.
                drawCurrentImage();
                startActivity(new Intent(RotateActivity.this,EditingActivity.class));
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Drops only turns that no flip has baked in, because each flip has already
                // replaced BaseActivity.img.
                startActivity(new Intent(RotateActivity.this,EditingActivity.class));
            }
        });


    }
    public void displayIntrestial() {
        if (mainInterstitial.isLoaded()) {
            mainInterstitial.show();
        }

    }
    private void loadBannerAd(){
        AdView bAd = new AdView(this);
        bAd.setAdSize( AdSize.SMART_BANNER);
        bAd.setAdUnitId(bannerAdId);
        ((RelativeLayout) adContainer).addView(bAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bAd.loadAd(adRequest);

    }
    /**
     * Clears and rebuilds the view's drawing cache, then copies it into the shared image. The copy
     * has the view's rendered size and scaling rather than the bitmap's own.
     */
    public Bitmap drawCurrentImage() {
        imgRotate.destroyDrawingCache();
        imgRotate.buildDrawingCache();
        img = imgRotate.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

        return img;
    }

    /**
     * Builds a new bitmap through a rotation matrix. createBitmap sizes the output to fit the
     * whole turned image, and the true flag turns on filtering while resampling.
     */
    private Bitmap rotateImage(Bitmap source,Float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    public static Bitmap FlipBitmapH(Bitmap bit) {
        Matrix matrix = new Matrix();
        // X, Y
        // If you want to flip vertically (I mean upside down, just change
        // the 1.0f to -1.0f)
        matrix.postScale(-1.0f, 1.0f, bit.getWidth() / 2f, bit.getHeight() / 2f);
        // Scaling x by -1 about the centre mirrors the image left to right while keeping the same
        // width and height.
        return Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(),
                matrix, true);
    }

    public static Bitmap FlipBitmapV(Bitmap bit) {
        Matrix matrix = new Matrix();
        // X, Y
        matrix.postScale(1.0f, -1.0f, bit.getWidth() / 2f, bit.getHeight() / 2f);
        // Scaling y by -1 about the centre mirrors the image top to bottom with the same size.
        return Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(),
                matrix, true);
    }


}
