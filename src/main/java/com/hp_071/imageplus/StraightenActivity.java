/*
 * Lets the user rotate the shared image with a seek bar, zooming it so the rotated picture still
 * fills its frame. onCreate shows the inherited img and registers this activity as the seek bar
 * listener. Each progress change rebuilds a scale, translate and rotate matrix from the first
 * image matrix seen. OK snapshots the view into img before starting EditingActivity, while Cancel
 * starts it with img untouched.
 */
package com.hp_071.imageplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class StraightenActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    View adContainer;
    private ImageView strImgView;
    private Matrix mMatrix;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_straighten);
        // adContainer must be set before loadBannerAd, which casts it to RelativeLayout and adds
        // the banner to it.
        adContainer = findViewById(R.id.adMobView);
        loadBannerAd();
        Button btnOk = (Button) findViewById(R.id.btnOk);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        SeekBar strSeekBar = (SeekBar) findViewById(R.id.seekBar);
        strImgView = (ImageView) findViewById(R.id.imgStraighten);
        strImgView.setImageBitmap(img);
        strSeekBar.setOnSeekBarChangeListener(this);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the rotated view into img first, so EditingActivity receives the
                // straightened picture.
                drawCurrentImage();
                Intent intent = new Intent(StraightenActivity.this,EditingActivity.class);
                startActivity(intent);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StraightenActivity.this,EditingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void loadBannerAd(){
        // Create an ad.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Add the AdView to the view hierarchy.
        RelativeLayout layout = (RelativeLayout) adContainer;
        layout.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress is shifted by 45, so progress 45 means no rotation and values below it rotate
        // the other way.
        float alpha = progress - 45; // rotation angle
        final int w = strImgView.getDrawable().getIntrinsicWidth();
        final int h = strImgView.getDrawable().getIntrinsicHeight();
        int short_leg, long_leg;

        if (w > h){
            short_leg = h;
            long_leg = w;
        }else{
            short_leg = w;
            long_leg = h;
        }
        // Computes the zoom that hides blank corners: alphaX is the diagonal's angle to the short
        // side, and for a 100x100 image at 0 degrees y equals the half-diagonal 70.71, giving
        // scale 1, while at 45 degrees y is 50 and scale is about 1.41.
        float alphaX = (float) Math.atan(long_leg/(float)short_leg);
        float x = short_leg/2.0f;
        float y = x/(float)Math.cos(alphaX-Math.abs(Math.toRadians(alpha)));
        float scale = (float) (Math.sqrt(Math.pow(x, 2) + Math.pow((long_leg/2.0f), 2)));
        scale = scale/y;

        Matrix currentMatrix = strImgView.getImageMatrix();// get the Matrix
        // The base matrix is saved only once, so each call starts from it and rotations do not
        // accumulate.
        if(mMatrix == null){
            mMatrix = new Matrix(currentMatrix);
        }

        Matrix matrix = new Matrix(mMatrix); //create local variable

        //set scale
        float dx = (strImgView.getWidth()/2);
        // Translating by half the view size times (1 - scale) keeps the scaling centred on the
        // view.
        float dy = (strImgView.getHeight()/2) *(1-scale);
        dx = dx*(1-scale);

        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        matrix.postRotate(alpha, strImgView.getWidth()/2, strImgView.getHeight()/2);
        strImgView.setImageMatrix(matrix);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public Bitmap drawCurrentImage(){
        // Destroying the cache first forces a rebuild that reflects the current matrix, and the
        // copy gives a mutable bitmap independent of the cache.
        strImgView.destroyDrawingCache();
        strImgView.buildDrawingCache();
        img =  strImgView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        return img;
    }

}
