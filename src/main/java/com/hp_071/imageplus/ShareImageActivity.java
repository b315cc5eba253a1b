/*
 * Shows the shared image and offers to share it through the system chooser or return to
 * MainActivity. Sharing sends the URI held in BaseActivity.SavedImageUri, not the bitmap in the
 * view, so that field must already hold the saved image. Pressing back asks whether to leave the
 * app. On yes, this activity and those below it with the same affinity are finished.
 */
package com.hp_071.imageplus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ShareImageActivity extends BaseActivity {
    ImageView imgView;
    View adContainer;
    String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        adContainer = findViewById(R.id.adMobView);
        loadBannerAd();
        imgView= (ImageView) findViewById(R.id.imgView);
        ImageButton btnHome = (ImageButton) findViewById(R.id.btnHome);
        Button btnShareImage = (Button) findViewById(R.id.btnShareImage);
        imgView.setImageBitmap(BaseActivity.img);

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishes this screen before opening MainActivity so it is not left in the back
                // stack beneath it.
                finish();
                startActivity(new Intent(ShareImageActivity.this,MainActivity.class));
            }
        });

        btnShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // Lets the app picked in the chooser read the image URI. The text extra adds a
                // line built from the package name.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, BaseActivity.SavedImageUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT,"Cmera Photo Editor  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share image via"));
            }
        });
    }
    private void loadBannerAd(){
        AdView bAd = new AdView(this);
        // Uses a fixed large banner size, unlike the screen-width smart banners on the filter and
        // rotate screens.
        bAd.setAdSize( AdSize.LARGE_BANNER);
        bAd.setAdUnitId(bannerAdId);
        ((RelativeLayout) adContainer).addView(bAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bAd.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle("Exit!").setMessage("Do you want to exit this app?")

                .setNegativeButton("NO", new DialogInterface.OnClickListener()

                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // NO only closes the dialog and keeps this screen open.
                        dialog.cancel();
                    }
                }).setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                ShareImageActivity.this.finishAffinity();
            }
        }).create().show();
    }
}
