/*
 * Shows the shared image from BaseActivity.img and lets the user preview one of many filters on
 * it, then keep or drop the preview before EditingActivity starts. Each filter button runs
 * ImageFilter on the unfiltered shared image and puts the result only in the ImageView. Filters
 * therefore never stack, and the shared image stays untouched while the user previews. Only the OK
 * button writes back: drawCurrentImage captures what the ImageView shows into BaseActivity.img
 * before EditingActivity opens. A banner and an interstitial ad are requested in onCreate, and the
 * interstitial is shown once it finishes loading.
 */
package com.hp_071.imageplus;

import android.content.Intent;
import android.graphics.Bitmap;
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

import net.alhazmy13.imagefilter.ImageFilter;

/**
 * The shared bitmap is the static img inherited from BaseActivity. Every click handler here reads
 * it, and only drawCurrentImage replaces it.
 */
public class FilteringActivity extends BaseActivity {
    ImageView imgFilter;
    /**
     * One button per filter; onCreate binds each to a handler that previews a single filter.
     */
    ImageButton btnOriginal, btnGray, btnRelief, btnAverageBlur, btnOil, btnNeon, btnPixelate, btnTv, btnInvert, btnBlock, btnOld,btnSharpen,btnLight,btnLomo,btnHdr,btnGaussianBlur,btnSoftGlow,btnSketch,btnMotionBlur,btnGotham;
     /**
      * Must be set before loadBannerAd runs, and must be a RelativeLayout because the banner is
      * added to it through a cast.
      */
     View adContainer;
    /**
     * Created and loaded in onCreate; its listener calls displayIntrestial when loading completes.
     */
    private InterstitialAd mainInterstitial;
    /**
     * Ad unit ids passed unchanged to the interstitial in onCreate and to the banner in
     * loadBannerAd.
     */
    String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";

    static {
        // Loads the native library once, when the class is first initialized, so it is in place
        // before onCreate or any click handler runs.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtering);
        // The container is looked up first because loadBannerAd adds the banner into it; with the
        // calls swapped, the cast container would still be null.
        adContainer = findViewById(R.id.adMobView);
        loadBannerAd();
        mainInterstitial = new InterstitialAd(getApplicationContext());
        mainInterstitial.setAdUnitId(interstitialAdId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd. When loading finishes, onAdLoaded calls
        // displayIntrestial, which shows the ad only if isLoaded reports true.
        mainInterstitial.loadAd(interstitialRequest);
        mainInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayIntrestial();
            }
        });
        imgFilter = (ImageView) findViewById(R.id.imgFilter);
        // The view starts with the unfiltered shared image, the same state the original button
        // restores.
        imgFilter.setImageBitmap(BaseActivity.img);
        Button btnOk = (Button) findViewById(R.id.btnOk);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
       btnOriginal = (ImageButton) findViewById(R.id.btnOriginal);
       btnGray = (ImageButton) findViewById(R.id.btnGray);
       btnRelief = (ImageButton) findViewById(R.id.btnRelief);
        btnAverageBlur = (ImageButton) findViewById(R.id.btnAverageBlur);
       btnOil = (ImageButton) findViewById(R.id.btnOil);
       btnNeon = (ImageButton) findViewById(R.id.btnNeon);
        btnPixelate = (ImageButton) findViewById(R.id.btnPixelate);
       btnTv = (ImageButton) findViewById(R.id.btnTV);
        btnInvert = (ImageButton) findViewById(R.id.btnInvert);
       btnBlock = (ImageButton) findViewById(R.id.btnBlock);
        btnOld = (ImageButton) findViewById(R.id.btnOld);
       btnSharpen = (ImageButton) findViewById(R.id.btnSharpen);
       btnLight = (ImageButton) findViewById(R.id.btnLight);
       btnLomo = (ImageButton) findViewById(R.id.btnLomo);
       btnHdr = (ImageButton) findViewById(R.id.btnHdr);
       btnGaussianBlur = (ImageButton) findViewById(R.id.btnGaussianBlur);
       btnSoftGlow = (ImageButton) findViewById(R.id.btnSoftGlow);
       btnSketch = (ImageButton) findViewById(R.id.btnSketch);
       btnMotionBlur = (ImageButton) findViewById(R.id.btnMotionBlur);
       btnGotham = (ImageButton) findViewById(R.id.btnGotham);



        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Copies the displayed preview into BaseActivity.img so the filtered result
                // becomes the shared image before EditingActivity starts. The returned bitmap is
                // not used here.
                drawCurrentImage();
                startActivity(new Intent(FilteringActivity.this,EditingActivity.class));
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaves BaseActivity.img as it was, so any previewed filter is dropped.
                startActivity(new Intent(FilteringActivity.this,EditingActivity.class));
            }
        });


        btnOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No preview ever changes BaseActivity.img, so showing it again undoes whatever
                // filter was on screen.
                imgFilter.setImageBitmap(BaseActivity.img);
            }
        });

        btnGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every filter reads BaseActivity.img, not the current preview, so pressing two
                // filter buttons in turn shows only the second filter's result.
                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.GRAY));
            }
        });
        btnRelief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.RELIEF));
            }
        });

        btnAverageBlur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Numbers after the filter type are passed straight to ImageFilter as that
                // filter's settings, here and in the handlers below.
                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.AVERAGE_BLUR,9));
            }
        });
        btnOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.OIL,3));
            }
        });
        btnNeon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.NEON,200, 50, 100));
            }
        });
        btnPixelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.PIXELATE));
            }
        });
        btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.TV));
            }
        });
        btnInvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.INVERT));
            }
        });
        btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.BLOCK));
            }
        });
        btnOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.OLD));
            }
        });
        btnSharpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.SHARPEN));
            }
        });
        btnLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final int curWidth = BaseActivity.img.getWidth();
                final int curHeight = BaseActivity.img.getHeight();
                // Width and height are read from the shared image on each click, so the light is
                // centred on it with a radius of half its shorter side. For an 800×600 image the
                // centre is (400, 300) and the radius is min(400, 300) = 300.
                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.LIGHT,curWidth/2,curHeight/2,Math.min(curWidth/2,curHeight/2)));
            }
        });

        btnLomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final int curWidth = BaseActivity.img.getWidth();
                final int applyPer = 60;
                // The radius is computed in int arithmetic and only then widened to double. For a
                // width of 1001: 1001/2 = 500, 500*60 = 30000, 30000/100 = 300, giving 300.0, so
                // 60 means 60 percent of half the width.
                double radius = (curWidth/2)*applyPer/100;
                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.LOMO,radius));
            }
        });

        btnHdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.HDR));
            }
        });

        btnGaussianBlur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.GAUSSIAN_BLUR,1.2));
            }
        });

        btnSoftGlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.SOFT_GLOW,0.6));
            }
        });
        btnSketch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.SKETCH));
            }
        });

        btnMotionBlur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.MOTION_BLUR,5,1));
            }
        });

        btnGotham.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgFilter.setImageBitmap(ImageFilter.applyFilter(BaseActivity.img, ImageFilter.Filter.GOTHAM));
            }
        });

    }
    public void displayIntrestial() {
        // Shows the interstitial only once it has finished loading; a call made before then has no
        // effect.
        if (mainInterstitial.isLoaded()) {
            mainInterstitial.show();
        }

    }
    private void loadBannerAd(){
        // The banner is built in code and added to the container; SMART_BANNER makes its size
        // follow the screen width.
        AdView bAd = new AdView(this);
        bAd.setAdSize( AdSize.SMART_BANNER);
        bAd.setAdUnitId(bannerAdId);
        ((RelativeLayout) adContainer).addView(bAd);
        // The banner starts loading only after it has been attached to the container above.
        AdRequest adRequest = new AdRequest.Builder().build();
        bAd.loadAd(adRequest);

    }
    /**
     * Rebuilds the view's drawing cache and stores a copy of it as the shared image, since the view
     * recycles its cache. The old cache is destroyed first so a stale earlier preview is not
     * returned. The result has the view's rendered size and scaling, not the source bitmap's.
     */
    public Bitmap drawCurrentImage() {
        imgFilter.destroyDrawingCache();
        imgFilter.buildDrawingCache();
        img = imgFilter.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

        return img;
    }
}
