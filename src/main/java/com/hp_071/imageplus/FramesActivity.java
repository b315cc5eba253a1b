/*
 * Lets the user lay a frame or backdrop image over the photo held in the inherited img bitmap,
 * then writes the framed result back into img and opens EditingActivity. onCreate wires the pack
 * tabs and the frame, backdrop and lock buttons, restores unlocked slots from the "friendshiplock"
 * preferences, places img on the sticker view and starts loading the banner, interstitial and
 * rewarded ads. onClick sizes imgFrame to the photo, then either sets a frame drawable or, for a
 * lock button, stores a reward tag in VideoAdConstants.currentAd and shows a rewarded video. When
 * the video pays out, onRewarded reads that tag, saves key valueN = 1, hides the matching lock and
 * clears the tag, so the tag has to be set before the ad is shown.
 */
package com.hp_071.imageplus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.Arrays;

/**
 * Implements View.OnClickListener so that a single onClick serves the no-frame, frame, backdrop
 * and lock buttons, dispatching on the clicked view's id. The four pack tab buttons and the Ok and
 * Cancel buttons use their own anonymous listeners instead.
 */
public class FramesActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Buttons for the friendship (btnfrnd), love (btnlf) and backdrop (btnhbd) packs. They are
     * assigned and given this activity as click listener in onCreate and are not touched anywhere
     * else. The plain-frame buttons btnf* are kept as locals in onCreate.
     */
    ImageButton btnfrnd1,btnfrnd2,btnfrnd3,btnfrnd4,btnfrnd5,btnfrnd6,btnfrnd7,btnfrnd8,btnfrnd9,btnfrnd10,btnfrnd11,btnfrnd12,btnfrnd13,btnfrnd14,
            btnfrnd15,btnfrnd16,btnfrnd17,btnfrnd18,btnfrnd19,btnfrnd20,btnfrnd21,btnfrnd22,btnfrnd23,
            btnlf1,btnlf2,btnlf3,btnlf4,btnlf5,btnlf6,btnlf7,btnlf8,btnlf9,btnlf10,btnlf11,btnlf12,btnlf13,btnlf14,
            btnlf15,btnlf16,btnlf17,btnlf18,btnlf19,btnlf20,btnlf21,btnlf22,btnlf23,btnlf24,btnlf25,
            btnhbd1,btnhbd2,btnhbd3,btnhbd4,btnhbd5,btnhbd6,btnhbd7,btnhbd8,btnhbd9,btnhbd10,
            btnhbd11,btnhbd12,btnhbd13,btnhbd14,btnhbd15,btnhbd16,btnhbd17,btnhbd18,btnhbd19,btnhbd20;

    /**
     * Lock buttons that sit with the friendship and backdrop packs. A lock's visibility is how
     * this screen shows whether its slot is unlocked. Each lock field is bound to a layout id two
     * higher than its own number: lockff1 to R.id.lockff3 and lockb18 to R.id.lockb20. onClick
     * switches on those R.id names, so a change to the layout ids has to be made in the binding
     * and in the switch together.
     */
    ImageButton lockff1,lockff2,lockff3,lockff4,lockff5,lockff6,lockff7,lockff8,lockff9,lockff10,lockff11,lockff12,lockff13,lockff14,lockff15
            ,lockff16,lockff17,lockff18,lockff19,lockff20,lockff21,
            lockb1,lockb2,lockb3,lockb4,lockb5,lockb6,lockb7,lockb8,lockb9,lockb10,lockb11,lockb12,lockb13,lockb14,lockb15
            ,lockb16,lockb17,lockb18;

    /**
     * Holds the photo as a sticker that the user can move, zoom and flip over the chosen frame.
     * baseStickerView sets its handles and adds the sticker.
     */
    StickerView stickerViewFrame;
    /**
     * Single rewarded video instance. Its listener is set once in onCreate, it is reloaded after
     * each close, and onResume, onPause and onDestroy pass the lifecycle to it.
     */
    RewardedVideoAd mRewardedVideoAd;



    /**
     * Interstitial that displayIntrestial shows as soon as its load finishes.
     */
    private InterstitialAd mainInterstitial;
    /**
     * Banner slot from the layout. loadBannerAd casts it to RelativeLayout, so the view with id
     * adMobView must be a RelativeLayout.
     */
    View adContainer;


    /**
     * Its length, 39, bounds the restore loop in onCreate and equals the 21 friendship locks plus
     * the 18 backdrop locks, one per preference key value1 to value39.
     */
    public static int[] fflocklist=new int[39];
    /**
     * lcf1 to lcf21 are set to 1 when the reward for the friendship slot with the same number
     * arrives, and that value is what gets saved under valueN. Being static, they belong to the
     * class rather than to one activity instance; the restore loop reads the preferences, not
     * these fields.
     */
    public static int lcf1;
    public static int lcf2;
    public static int lcf3;
    public static int lcf4;
    public static int lcf5;
    public static int lcf6;
    public static int lcf7;
    public static int lcf8;
    public static int lcf9;
    public static int lcf10;
    public static int lcf11;
    public static int lcf12;
    public static int lcf13;
    public static int lcf14;
    public static int lcf15;
    public static int lcf16;
    public static int lcf17;
    public static int lcf18;
    public static int lcf19;
    public static int lcf20;
    public static int lcf21;

    /**
     * lcb1 to lcb18 play the same role for the backdrop slots, but their preference keys are
     * shifted by 21: lcbK is saved under value(K+21), so lcb4 goes to value25.
     */
    public static int lcb1;
    public static int lcb2;
    public static int lcb3;
    public static int lcb4;
    public static int lcb5;
    public static int lcb6;
    public static int lcb7;
    public static int lcb8;
    public static int lcb9;
    public static int lcb10;
    public static int lcb11;
    public static int lcb12;
    public static int lcb13;
    public static int lcb14;
    public static int lcb15;
    public static int lcb16;
    public static int lcb17;
    public static int lcb18;



    /**
     * imgView shows img at first and is then made invisible once the sticker holds the photo;
     * setframeLayout still reads its size. imgFrame shows the chosen frame drawable, or nothing
     * for "no frame".
     */
    ImageView imgView,imgFrame;
    /**
     * Container that drawCurrentImage snapshots when the user presses Ok.
     */
    RelativeLayout imgLayout;



    /**
     * Set to the "friendshiplock" file both in the restore loop and in onRewarded, so reading and
     * writing use the same file.
     */
    SharedPreferences sh_lock; //object of sharedpreference refrence
    /**
     * A fresh editor is taken for each reward. apply updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    SharedPreferences.Editor editor;


        /*******Ids for interstitial and video Ad*******/
    String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Used for MobileAds.initialize, for the first rewarded load at the end of onCreate and for
     * each reload after a video closes.
     */
    String VideoAdUnitID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";

    /**
     * Builds the screen in a fixed order: setContentView before any findViewById, adContainer
     * before loadBannerAd, img shown before the sticker is added, and the rewarded listener set
     * before the first rewarded load so that its callbacks are in place. Lock visibility is
     * restored from the preferences before the user can click anything.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_frames);

        // The interstitial is built on the application context and its load starts right away. The
        // listener below shows it as soon as it loads, so it appears without any action from the
        // user.
        mainInterstitial = new InterstitialAd(getApplicationContext());
        mainInterstitial.setAdUnitId(interstitialAdId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mainInterstitial.loadAd(adRequest);
        mainInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayIntrestial(); //method call to display intrestial view
            }
        });

        // adContainer has to be assigned before loadBannerAd runs, because that method adds the
        // banner into it.
        adContainer=findViewById(R.id.adMobView);
        loadBannerAd();

        // The SDK is initialised before the rewarded instance is fetched and before its first load
        // at the end of onCreate.
        MobileAds.initialize(this, VideoAdUnitID);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        imgView=(ImageView) findViewById(R.id.imgView);
        imgFrame=(ImageView)findViewById(R.id.imgFrame);

        // img has to be set before this activity starts. imgView keeps showing it only until it is
        // hidden further down, but its size is reused for the frame.
        imgView.setImageBitmap(img);

        Button btnOk=(Button)findViewById(R.id.btnOk);
        Button btnCancel=(Button)findViewById(R.id.btnCancel);

        stickerViewFrame=(StickerView)findViewById(R.id.stickerViewFrame);

        // Tab buttons that switch which horizontal pack strip is visible. btnNoFrame instead goes
        // through onClick and clears the frame.
        ImageButton btnSimpleFrame=(ImageButton)findViewById(R.id.btnSimpleFrame);
        ImageButton btnNoFrame=(ImageButton)findViewById(R.id.btnNoFrame);

        ImageButton btnLoveFrames=(ImageButton)findViewById(R.id.btnLoveFrames);
        ImageButton btnFriendsFrames=(ImageButton)findViewById(R.id.btnFriendsFrames);
        ImageButton btnBdayFrames=(ImageButton)findViewById(R.id.btnBdayFrames);


        // Plain-frame buttons, kept as locals because after this method only their click events,
        // handled by onClick through their ids, are needed.
        ImageButton btnf1=(ImageButton)findViewById(R.id.btnf1);
        ImageButton btnf2=(ImageButton)findViewById(R.id.btnf2);
        ImageButton btnf3=(ImageButton)findViewById(R.id.btnf3);
        ImageButton btnf4=(ImageButton)findViewById(R.id.btnf4);
        ImageButton btnf5=(ImageButton)findViewById(R.id.btnf5);
        ImageButton btnf6=(ImageButton)findViewById(R.id.btnf6);

        ImageButton btnf8=(ImageButton)findViewById(R.id.btnf8);
        ImageButton btnf10=(ImageButton)findViewById(R.id.btnf10);
        ImageButton btnf11=(ImageButton)findViewById(R.id.btnf11);
        ImageButton btnf12=(ImageButton)findViewById(R.id.btnf12);
        ImageButton btnf13=(ImageButton)findViewById(R.id.btnf13);

        btnlf1=(ImageButton)findViewById(R.id.btnlf1);
        btnlf2=(ImageButton)findViewById(R.id.btnlf2);
        btnlf3=(ImageButton)findViewById(R.id.btnlf3);
        btnlf4=(ImageButton)findViewById(R.id.btnlf4);
        btnlf5=(ImageButton)findViewById(R.id.btnlf5);
        btnlf6=(ImageButton)findViewById(R.id.btnlf6);
        btnlf7=(ImageButton)findViewById(R.id.btnlf7);
        btnlf8=(ImageButton)findViewById(R.id.btnlf8);
        btnlf9=(ImageButton)findViewById(R.id.btnlf9);
        btnlf10=(ImageButton)findViewById(R.id.btnlf10);
        btnlf11=(ImageButton)findViewById(R.id.btnlf11);
        btnlf12=(ImageButton)findViewById(R.id.btnlf12);
        btnlf13=(ImageButton)findViewById(R.id.btnlf13);
        btnlf14=(ImageButton)findViewById(R.id.btnlf14);
        btnlf15=(ImageButton)findViewById(R.id.btnlf15);
        btnlf16=(ImageButton)findViewById(R.id.btnlf16);
        btnlf17=(ImageButton)findViewById(R.id.btnlf17);
        btnlf18=(ImageButton)findViewById(R.id.btnlf18);
        btnlf19=(ImageButton)findViewById(R.id.btnlf19);
        btnlf20=(ImageButton)findViewById(R.id.btnlf20);
        btnlf21=(ImageButton)findViewById(R.id.btnlf21);
        btnlf22=(ImageButton)findViewById(R.id.btnlf22);
        btnlf23=(ImageButton)findViewById(R.id.btnlf23);
        btnlf24=(ImageButton)findViewById(R.id.btnlf24);
        // btnlf25 is found under R.id.btnlf125, and onClick matches the same R.id.btnlf125 to show
        // framel25. The field name, the layout id and the switch case have to stay in step.
        btnlf25=(ImageButton)findViewById(R.id.btnlf125);


        btnfrnd1=(ImageButton)findViewById(R.id.btnfrnd1);
        btnfrnd2=(ImageButton)findViewById(R.id.btnfrnd2);
        btnfrnd3=(ImageButton)findViewById(R.id.btnfrnd3);
        btnfrnd4=(ImageButton)findViewById(R.id.btnfrnd4);
        btnfrnd5=(ImageButton)findViewById(R.id.btnfrnd5);
        btnfrnd6=(ImageButton)findViewById(R.id.btnfrnd6);
        btnfrnd7=(ImageButton)findViewById(R.id.btnfrnd7);
        btnfrnd8=(ImageButton)findViewById(R.id.btnfrnd8);
        btnfrnd9=(ImageButton)findViewById(R.id.btnfrnd9);
        btnfrnd10=(ImageButton)findViewById(R.id.btnfrnd10);
        btnfrnd11=(ImageButton)findViewById(R.id.btnfrnd11);
        btnfrnd12=(ImageButton)findViewById(R.id.btnfrnd12);
        btnfrnd13=(ImageButton)findViewById(R.id.btnfrnd13);
        btnfrnd14=(ImageButton)findViewById(R.id.btnfrnd14);
        btnfrnd15=(ImageButton)findViewById(R.id.btnfrnd15);
        btnfrnd16=(ImageButton)findViewById(R.id.btnfrnd16);
        btnfrnd17=(ImageButton)findViewById(R.id.btnfrnd17);
        btnfrnd18=(ImageButton)findViewById(R.id.btnfrnd18);
        btnfrnd19=(ImageButton)findViewById(R.id.btnfrnd19);
        btnfrnd20=(ImageButton)findViewById(R.id.btnfrnd20);
        btnfrnd21=(ImageButton)findViewById(R.id.btnfrnd21);
        btnfrnd22=(ImageButton)findViewById(R.id.btnfrnd22);
        btnfrnd23=(ImageButton)findViewById(R.id.btnfrnd23);


        // Trace for the offset binding: lockff1 holds the view R.id.lockff3; clicking it sets tag
        // REWARD1; the reward saves value1 and hides lockff1; on the next start, value1 == 1 hides
        // lockff1 again.
        lockff1=(ImageButton)findViewById(R.id.lockff3);
        lockff2=(ImageButton)findViewById(R.id.lockff4);
        lockff3=(ImageButton)findViewById(R.id.lockff5);
        lockff4=(ImageButton)findViewById(R.id.lockff6);
        lockff5=(ImageButton)findViewById(R.id.lockff7);
        lockff6=(ImageButton)findViewById(R.id.lockff8);
        lockff7=(ImageButton)findViewById(R.id.lockff9);
        lockff8=(ImageButton)findViewById(R.id.lockff10);
        lockff9=(ImageButton)findViewById(R.id.lockff11);
        lockff10=(ImageButton)findViewById(R.id.lockff12);
        lockff11=(ImageButton)findViewById(R.id.lockff13);
        lockff12=(ImageButton)findViewById(R.id.lockff14);
        lockff13=(ImageButton)findViewById(R.id.lockff15);
        lockff14=(ImageButton)findViewById(R.id.lockff16);
        lockff15=(ImageButton)findViewById(R.id.lockff17);
        lockff16=(ImageButton)findViewById(R.id.lockff18);
        lockff17=(ImageButton)findViewById(R.id.lockff19);
        lockff18=(ImageButton)findViewById(R.id.lockff20);
        lockff19=(ImageButton)findViewById(R.id.lockff21);
        lockff20=(ImageButton)findViewById(R.id.lockff22);
        lockff21=(ImageButton)findViewById(R.id.lockff23);

        // Same two-step offset for backdrops: lockb1 holds R.id.lockb3, whose click sets REWARD22,
        // which saves value22 and hides lockb1.
        lockb1=(ImageButton)findViewById(R.id.lockb3);
        lockb2=(ImageButton)findViewById(R.id.lockb4);
        lockb3=(ImageButton)findViewById(R.id.lockb5);
        lockb4=(ImageButton)findViewById(R.id.lockb6);
        lockb5=(ImageButton)findViewById(R.id.lockb7);
        lockb6=(ImageButton)findViewById(R.id.lockb8);
        lockb7=(ImageButton)findViewById(R.id.lockb9);
        lockb8=(ImageButton)findViewById(R.id.lockb10);
        lockb9=(ImageButton)findViewById(R.id.lockb11);
        lockb10=(ImageButton)findViewById(R.id.lockb12);
        lockb11=(ImageButton)findViewById(R.id.lockb13);
        lockb12=(ImageButton)findViewById(R.id.lockb14);
        lockb13=(ImageButton)findViewById(R.id.lockb15);
        lockb14=(ImageButton)findViewById(R.id.lockb16);
        lockb15=(ImageButton)findViewById(R.id.lockb17);
        lockb16=(ImageButton)findViewById(R.id.lockb18);
        lockb17=(ImageButton)findViewById(R.id.lockb19);
        lockb18=(ImageButton)findViewById(R.id.lockb20);


        btnhbd1=(ImageButton)findViewById(R.id.btnhbd1);
        btnhbd2=(ImageButton)findViewById(R.id.btnhbd2);
        btnhbd3=(ImageButton)findViewById(R.id.btnhbd3);
        btnhbd4=(ImageButton)findViewById(R.id.btnhbd4);
        btnhbd5=(ImageButton)findViewById(R.id.btnhbd5);
        btnhbd6=(ImageButton)findViewById(R.id.btnhbd6);
        btnhbd7=(ImageButton)findViewById(R.id.btnhbd7);
        btnhbd8=(ImageButton)findViewById(R.id.btnhbd8);
        btnhbd9=(ImageButton)findViewById(R.id.btnhbd9);
        btnhbd10=(ImageButton)findViewById(R.id.btnhbd10);
        btnhbd11=(ImageButton)findViewById(R.id.btnhbd11);
        btnhbd12=(ImageButton)findViewById(R.id.btnhbd12);
        btnhbd13=(ImageButton)findViewById(R.id.btnhbd13);
        btnhbd14=(ImageButton)findViewById(R.id.btnhbd14);
        btnhbd15=(ImageButton)findViewById(R.id.btnhbd15);
        btnhbd16=(ImageButton)findViewById(R.id.btnhbd16);
        btnhbd17=(ImageButton)findViewById(R.id.btnhbd17);
        btnhbd18=(ImageButton)findViewById(R.id.btnhbd18);
        btnhbd19=(ImageButton)findViewById(R.id.btnhbd19);
        btnhbd20=(ImageButton)findViewById(R.id.btnhbd20);







        imgLayout=(RelativeLayout)findViewById(R.id.imgLayout);

        // Declared final because the anonymous tab listeners below capture them. Nothing here sets
        // their visibility at startup, so which strip shows first comes from the layout.
        final HorizontalScrollView HSview_normalframe = (HorizontalScrollView) findViewById(R.id.HSview_normalframe);
        final HorizontalScrollView HSview_loveframe = (HorizontalScrollView) findViewById(R.id.HSview_loveframe);
        final HorizontalScrollView HSview_frndframe = (HorizontalScrollView) findViewById(R.id.HSview_frndframe);
        final HorizontalScrollView HSview_hbdframe = (HorizontalScrollView) findViewById(R.id.HSview_hbdframe);


        //hides all other frame pack except default
        btnSimpleFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HSview_normalframe.setVisibility(View.VISIBLE);
                HSview_hbdframe.setVisibility(View.INVISIBLE);
                HSview_loveframe.setVisibility(View.INVISIBLE);
                HSview_frndframe.setVisibility(View.INVISIBLE);

            }
        });




        // Each tab listener makes its own strip VISIBLE and the other three INVISIBLE, so only one
        // strip is shown at a time. Adding a fifth pack means updating all of these listeners.
        btnLoveFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HSview_normalframe.setVisibility(View.INVISIBLE);
                HSview_hbdframe.setVisibility(View.INVISIBLE);
                HSview_loveframe.setVisibility(View.VISIBLE);
                HSview_frndframe.setVisibility(View.INVISIBLE);

            }
        });

        // Shows the friendship strip, where lockff1 to lockff21 sit.
        btnFriendsFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HSview_normalframe.setVisibility(View.INVISIBLE);
                HSview_loveframe.setVisibility(View.INVISIBLE);
                HSview_hbdframe.setVisibility(View.INVISIBLE);
                HSview_frndframe.setVisibility(View.VISIBLE);

            }
        });

        // Shows the backdrop strip, where lockb1 to lockb18 sit.
        btnBdayFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HSview_hbdframe.setVisibility(View.VISIBLE);
                HSview_normalframe.setVisibility(View.INVISIBLE);
                HSview_loveframe.setVisibility(View.INVISIBLE);
                HSview_frndframe.setVisibility(View.INVISIBLE);


            }
        });


        //set Clicklistener for all ImageButtons
        btnNoFrame.setOnClickListener(this);

        // The plain frames are routed to onClick, which maps each id to a frame drawable of the
        // same number.
        btnf1.setOnClickListener(this);
        btnf2.setOnClickListener(this);
        btnf3.setOnClickListener(this);
        btnf4.setOnClickListener(this);
        btnf5.setOnClickListener(this);
        btnf6.setOnClickListener(this);

        btnf8.setOnClickListener(this);
        btnf10.setOnClickListener(this);
        btnf11.setOnClickListener(this);
        btnf12.setOnClickListener(this);
        btnf13.setOnClickListener(this);

        /*****set click listners for buttons on love frame******/
        btnlf1.setOnClickListener(this);
        btnlf2.setOnClickListener(this);
        btnlf3.setOnClickListener(this);
        btnlf4.setOnClickListener(this);
        btnlf5.setOnClickListener(this);
        btnlf6.setOnClickListener(this);
        btnlf7.setOnClickListener(this);
        btnlf8.setOnClickListener(this);
        btnlf9.setOnClickListener(this);
        btnlf10.setOnClickListener(this);
        btnlf11.setOnClickListener(this);
        btnlf12.setOnClickListener(this);
        btnlf13.setOnClickListener(this);
        btnlf14.setOnClickListener(this);
        btnlf15.setOnClickListener(this);
        btnlf16.setOnClickListener(this);
        btnlf17.setOnClickListener(this);
        btnlf18.setOnClickListener(this);
        btnlf19.setOnClickListener(this);
        btnlf20.setOnClickListener(this);
        btnlf21.setOnClickListener(this);
        btnlf22.setOnClickListener(this);
        btnlf23.setOnClickListener(this);
        btnlf24.setOnClickListener(this);
        btnlf25.setOnClickListener(this);

        /*set click listeners for lock buttons on friendship pack frame*/
        lockff1.setOnClickListener(this);
        lockff2.setOnClickListener(this);
        lockff3.setOnClickListener(this);
        lockff4.setOnClickListener(this);
        lockff5.setOnClickListener(this);
        lockff6.setOnClickListener(this);
        lockff7.setOnClickListener(this);
        lockff8.setOnClickListener(this);
        lockff9.setOnClickListener(this);
        lockff10.setOnClickListener(this);
        lockff11.setOnClickListener(this);
        lockff12.setOnClickListener(this);
        lockff13.setOnClickListener(this);
        lockff14.setOnClickListener(this);
        lockff15.setOnClickListener(this);
        lockff16.setOnClickListener(this);
        lockff17.setOnClickListener(this);
        lockff18.setOnClickListener(this);
        lockff19.setOnClickListener(this);
        lockff20.setOnClickListener(this);
        lockff21.setOnClickListener(this);

        /*****set click listners for buttons on friendship frame******/
        btnfrnd1.setOnClickListener(this);
        btnfrnd2.setOnClickListener(this);
        btnfrnd3.setOnClickListener(this);
        btnfrnd4.setOnClickListener(this);
        btnfrnd5.setOnClickListener(this);
        btnfrnd6.setOnClickListener(this);
        btnfrnd7.setOnClickListener(this);
        btnfrnd8.setOnClickListener(this);
        btnfrnd9.setOnClickListener(this);
        btnfrnd10.setOnClickListener(this);
        btnfrnd11.setOnClickListener(this);
        btnfrnd12.setOnClickListener(this);
        btnfrnd13.setOnClickListener(this);
        btnfrnd14.setOnClickListener(this);
        btnfrnd15.setOnClickListener(this);
        btnfrnd16.setOnClickListener(this);
        btnfrnd17.setOnClickListener(this);
        btnfrnd18.setOnClickListener(this);
        btnfrnd19.setOnClickListener(this);
        btnfrnd20.setOnClickListener(this);
        btnfrnd21.setOnClickListener(this);
        btnfrnd22.setOnClickListener(this);
        btnfrnd23.setOnClickListener(this);

        /****set onclieckListener for btn on backdrop frame*****/

        btnhbd1.setOnClickListener(this);
        btnhbd2.setOnClickListener(this);
        btnhbd3.setOnClickListener(this);
        btnhbd4.setOnClickListener(this);
        btnhbd5.setOnClickListener(this);
        btnhbd6.setOnClickListener(this);
        btnhbd7.setOnClickListener(this);
        btnhbd8.setOnClickListener(this);
        btnhbd9.setOnClickListener(this);
        btnhbd10.setOnClickListener(this);
        btnhbd11.setOnClickListener(this);
        btnhbd12.setOnClickListener(this);
        btnhbd13.setOnClickListener(this);
        btnhbd14.setOnClickListener(this);
        btnhbd15.setOnClickListener(this);
        btnhbd16.setOnClickListener(this);
        btnhbd17.setOnClickListener(this);
        btnhbd18.setOnClickListener(this);
        btnhbd19.setOnClickListener(this);
        btnhbd20.setOnClickListener(this);

        /*set click listeners for lock buttons on Backdrops*/
        lockb1.setOnClickListener(this);
        lockb2.setOnClickListener(this);
        lockb3.setOnClickListener(this);
        lockb4.setOnClickListener(this);
        lockb5.setOnClickListener(this);
        lockb6.setOnClickListener(this);
        lockb7.setOnClickListener(this);
        lockb8.setOnClickListener(this);
        lockb9.setOnClickListener(this);
        lockb10.setOnClickListener(this);
        lockb11.setOnClickListener(this);
        lockb12.setOnClickListener(this);
        lockb13.setOnClickListener(this);
        lockb14.setOnClickListener(this);
        lockb15.setOnClickListener(this);
        lockb16.setOnClickListener(this);
        lockb17.setOnClickListener(this);
        lockb18.setOnClickListener(this);

        //hide the locks of frames already unlocked (keys value1..value39)
        for(int i = 1; i <= fflocklist.length; i++){
            // The preference file is fetched again on each pass, always the same "friendshiplock"
            // file, with private mode so only this app can read it.
            sh_lock = getSharedPreferences("friendshiplock", MODE_PRIVATE);
            // A missing key reads as 0, so on a fresh install every lock stays visible. Only a
            // stored 1 counts as unlocked.
            if(sh_lock.getInt("value" + i, 0) == 1){
                // i from 1 to 21 maps to lockff1 to lockff21, and i from 22 to 39 maps to
                // lockb(i-21). For example, value25 == 1 hides lockb4, which is the view
                // R.id.lockb6.
                switch(i){
                    case 1:
                        lockff1.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        lockff2.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        lockff3.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        lockff4.setVisibility(View.INVISIBLE);
                        break;
                    case 5:
                        lockff5.setVisibility(View.INVISIBLE);
                        break;
                    case 6:
                        lockff6.setVisibility(View.INVISIBLE);
                        break;
                    case 7:
                        lockff7.setVisibility(View.INVISIBLE);
                        break;
                    case 8:
                        lockff8.setVisibility(View.INVISIBLE);
                        break;
                    case 9:
                        lockff9.setVisibility(View.INVISIBLE);
                        break;
                    case 10:
                        lockff10.setVisibility(View.INVISIBLE);
                        break;
                    case 11:
                        lockff11.setVisibility(View.INVISIBLE);
                        break;
                    case 12:
                        lockff12.setVisibility(View.INVISIBLE);
                        break;
                    case 13:
                        lockff13.setVisibility(View.INVISIBLE);
                        break;
                    case 14:
                        lockff14.setVisibility(View.INVISIBLE);
                        break;
                    case 15:
                        lockff15.setVisibility(View.INVISIBLE);
                        break;
                    case 16:
                        lockff16.setVisibility(View.INVISIBLE);
                        break;
                    case 17:
                        lockff17.setVisibility(View.INVISIBLE);
                        break;
                    case 18:
                        lockff18.setVisibility(View.INVISIBLE);
                        break;
                    case 19:
                        lockff19.setVisibility(View.INVISIBLE);
                        break;
                    case 20:
                        lockff20.setVisibility(View.INVISIBLE);
                        break;
                    case 21:
                        lockff21.setVisibility(View.INVISIBLE);
                        break;
                    case 22:
                        // First backdrop slot: key value22 belongs to lockb1, the start of the
                        // 21-place shift.
                        lockb1.setVisibility(View.INVISIBLE);
                        break;
                    case 23:
                        lockb2.setVisibility(View.INVISIBLE);
                        break;
                    case 24:
                        lockb3.setVisibility(View.INVISIBLE);
                        break;
                    case 25:
                        lockb4.setVisibility(View.INVISIBLE);
                        break;
                    case 26:
                        lockb5.setVisibility(View.INVISIBLE);
                        break;
                    case 27:
                        lockb6.setVisibility(View.INVISIBLE);
                        break;
                    case 28:
                        lockb7.setVisibility(View.INVISIBLE);
                        break;
                    case 29:
                        lockb8.setVisibility(View.INVISIBLE);
                        break;
                    case 30:
                        lockb9.setVisibility(View.INVISIBLE);
                        break;
                    case 31:
                        lockb10.setVisibility(View.INVISIBLE);
                        break;
                    case 32:
                        lockb11.setVisibility(View.INVISIBLE);
                        break;
                    case 33:
                        lockb12.setVisibility(View.INVISIBLE);
                        break;
                    case 34:
                        lockb13.setVisibility(View.INVISIBLE);
                        break;
                    case 35:
                        lockb14.setVisibility(View.INVISIBLE);
                        break;
                    case 36:
                        lockb15.setVisibility(View.INVISIBLE);
                        break;
                    case 37:
                        lockb16.setVisibility(View.INVISIBLE);
                        break;
                    case 38:
                        lockb17.setVisibility(View.INVISIBLE);
                        break;
                    case 39:
                        // Last key, value39, belongs to lockb18. Values of i outside 1 to 39 never
                        // occur, because the loop stops at fflocklist.length.
                        lockb18.setVisibility(View.INVISIBLE);
                        break;

                }
            }
        }



        // On Ok, the sticker view's createBitmap is called, then imgLayout is snapshotted into
        // img, then EditingActivity is started. The result travels only through img, because
        // drawCurrentImage's return value is not used here.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Called on the sticker view before the layout snapshot is taken, so it runs ahead
                // of drawCurrentImage.
                stickerViewFrame.createBitmap();
                //to get the currect bitmap of image adding frame
                drawCurrentImage();

                // No extras are attached to this intent; the framed image is left in img.
                Intent intent=new Intent(FramesActivity.this, EditingActivity.class);
                startActivity(intent);

            }
        });
        // Cancel starts EditingActivity without taking a snapshot, so img keeps the photo this
        // screen opened with and the chosen frame is dropped.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FramesActivity.this, EditingActivity.class);
                startActivity(intent);
            }
        });

        //sets the zoom and flip handles and adds the image as a sticker
        baseStickerView();

        // INVISIBLE, not GONE, so that imgView keeps its measured size. setframeLayout relies on
        // that size to fit imgFrame, and the photo itself stays visible as the sticker.
        imgView.setVisibility(View.INVISIBLE);


        // Reward flow: onClick stores a tag and shows the video, onRewarded consumes the tag, and
        // onRewardedVideoAdClosed loads the next video.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Fires after each successful load, including the reload after a close, to tell
                // the user that a lock click will now play a video.
                Toast.makeText(getBaseContext(), "Ready to Unlock frame", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Loads a fresh video after each close, so the next lock click finds a loaded ad
                // in showRewardedVideo.
                mRewardedVideoAd.loadAd(VideoAdUnitID, new AdRequest.Builder().build());
            }

            // Called when the user earns the reward. The slot to unlock comes from
            // VideoAdConstants.currentAd, not from rewardItem.
            @Override
            public void onRewarded(RewardItem rewardItem) {

                // This must be the same file the restore loop reads. Friendship and backdrop slots
                // share this one file.
                sh_lock = getSharedPreferences("friendshiplock",MODE_PRIVATE);

                 // Each case clears the tag, sets its static flag to 1, saves it under the
                 // matching valueN key and hides the lock. If the tag is "" because it was already
                 // consumed, no case matches and nothing changes, so the same reward is never
                 // applied twice from one tag.
                 switch (VideoAdConstants.currentAd){
                     case "REWARD1":
                         // The tag is cleared before anything else in the case, so a later
                         // callback cannot unlock this slot again.
                         VideoAdConstants.currentAd = "";
                         lcf1 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value1", lcf1);//enter shared preferenc value
                         // Saves value1 = 1, which the restore loop in onCreate reads on the next
                         // start to keep lockff1 hidden.
                         editor.apply();


                        // The lock is also hidden straight away, because the restore loop runs
                        // only in onCreate and would not update the screen that is already open.
                        lockff1.setVisibility(View.INVISIBLE);
                        break;
                     case "REWARD2":
                         VideoAdConstants.currentAd = "";
                         lcf2 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value2", lcf2);
                         editor.apply();

                        lockff2.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD3":
                         VideoAdConstants.currentAd = "";
                         lcf3 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value3", lcf3);
                         editor.apply();

                         lockff3.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD4":
                         VideoAdConstants.currentAd = "";
                         lcf4 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value4", lcf4);
                         editor.apply();

                         lockff4.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD5":
                         VideoAdConstants.currentAd = "";
                         lcf5 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value5", lcf5);
                         editor.apply();

                         lockff5.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD6":
                         VideoAdConstants.currentAd = "";
                         lcf6 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value6", lcf6);
                         editor.apply();

                         lockff6.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD7":
                         VideoAdConstants.currentAd = "";
                         lcf7 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value7", lcf7);
                         editor.apply();

                         lockff7.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD8":
                         VideoAdConstants.currentAd = "";
                         lcf8 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value8", lcf8);
                         editor.apply();

                         lockff8.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD9":
                         VideoAdConstants.currentAd = "";
                         lcf9 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value9", lcf9);
                         editor.apply();

                         lockff9.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD10":
                         VideoAdConstants.currentAd = "";
                         lcf10 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value10", lcf10);
                         editor.apply();

                         lockff10.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD11":
                         VideoAdConstants.currentAd = "";
                         lcf11 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value11", lcf11);
                         editor.apply();

                         lockff11.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD12":
                         VideoAdConstants.currentAd = "";
                         lcf12 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value12", lcf12);
                         editor.apply();

                         lockff12.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD13":
                         VideoAdConstants.currentAd = "";
                         lcf13 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value13", lcf13);
                         editor.apply();

                         lockff13.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD14":
                         VideoAdConstants.currentAd = "";
                         lcf14 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value14", lcf14);
                         editor.apply();

                         lockff14.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD15":
                         VideoAdConstants.currentAd = "";
                         lcf15 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value15", lcf15);
                         editor.apply();

                         lockff15.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD16":
                         VideoAdConstants.currentAd = "";
                         lcf16 = 1;
                         editor = sh_lock.edit();
                         editor.putInt("value16", lcf16);
                         editor.apply();

                         lockff16.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD17":
                         VideoAdConstants.currentAd = "";
                         lcf17= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value17", lcf17);
                         editor.apply();

                         lockff17.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD18":
                         VideoAdConstants.currentAd = "";
                         lcf18= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value18", lcf18);
                         editor.apply();

                         lockff18.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD19":
                         VideoAdConstants.currentAd = "";
                         lcf19= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value19", lcf19);
                         editor.apply();

                         lockff19.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD20":
                         VideoAdConstants.currentAd = "";
                         lcf20= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value20", lcf20);
                         editor.apply();

                         lockff20.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD21":
                         VideoAdConstants.currentAd = "";
                         lcf21= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value21", lcf21);
                         editor.apply();

                         lockff21.setVisibility(View.INVISIBLE);
                         break;
                     // From here on the tags belong to backdrop slots: REWARD22 saves value22 and
                     // hides lockb1, keeping the 21-place shift.
                     case "REWARD22":
                         VideoAdConstants.currentAd = "";
                         lcb1= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value22", lcb1);
                         editor.apply();

                         lockb1.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD23":
                         VideoAdConstants.currentAd = "";
                         lcb2= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value23", lcb2);
                         editor.apply();

                         lockb2.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD24":
                         VideoAdConstants.currentAd = "";
                         lcb3= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value24", lcb3);
                         editor.apply();

                         lockb3.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD25":
                         VideoAdConstants.currentAd = "";
                         lcb4= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value25", lcb4);
                         editor.apply();

                         lockb4.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD26":
                         VideoAdConstants.currentAd = "";
                         lcb5= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value26", lcb5);
                         editor.apply();

                         lockb5.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD27":
                         VideoAdConstants.currentAd = "";
                         lcb6= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value27", lcb6);
                         editor.apply();

                         lockb6.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD28":
                         VideoAdConstants.currentAd = "";
                         lcb7= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value28", lcb7);
                         editor.apply();

                         lockb7.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD29":
                         VideoAdConstants.currentAd = "";
                         lcb8= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value29", lcb8);
                         editor.apply();

                         lockb8.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD30":
                         VideoAdConstants.currentAd = "";
                         lcb9= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value30", lcb9);
                         editor.apply();

                         lockb9.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD31":
                         VideoAdConstants.currentAd = "";
                         lcb10= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value31", lcb10);
                         editor.apply();

                         lockb10.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD32":
                         VideoAdConstants.currentAd = "";
                         lcb11= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value32", lcb11);
                         editor.apply();

                         lockb11.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD33":
                         VideoAdConstants.currentAd = "";
                         lcb12= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value33", lcb12);
                         editor.apply();

                         lockb12.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD34":
                         VideoAdConstants.currentAd = "";
                         lcb13= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value34", lcb13);
                         editor.apply();

                         lockb13.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD35":
                         VideoAdConstants.currentAd = "";
                         lcb14= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value35", lcb14);
                         editor.apply();

                         lockb14.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD36":
                         VideoAdConstants.currentAd = "";
                         lcb15= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value36", lcb15);
                         editor.apply();

                         lockb15.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD37":
                         VideoAdConstants.currentAd = "";
                         lcb16= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value37", lcb16);
                         editor.apply();

                         lockb16.setVisibility(View.INVISIBLE);
                         break;
                     case "REWARD38":
                         VideoAdConstants.currentAd = "";
                         lcb17= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value38", lcb17);
                         editor.apply();

                         lockb17.setVisibility(View.INVISIBLE);
                         break;
                     // Last slot: REWARD39 saves value39 and hides lockb18, which is the view
                     // R.id.lockb20.
                     case "REWARD39":
                         VideoAdConstants.currentAd = "";
                         lcb18= 1;
                         editor = sh_lock.edit();
                         editor.putInt("value39", lcb18);
                         editor.apply();

                         lockb18.setVisibility(View.INVISIBLE);
                         break;

                 }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Only informs the user; the reward state is unchanged.
                Toast.makeText(getBaseContext(), "Ad left application.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Shown for any load failure, whatever errorCode is. No retry is started here, so
                // a lock click does nothing until a later load succeeds.
                Toast.makeText(getBaseContext(), "Internet connection failed", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        // The first rewarded load, placed after the listener is set so that its loaded or failed
        // callback reaches that listener.
        mRewardedVideoAd.loadAd(VideoAdUnitID, new AdRequest.Builder().build());
    }

    //it is used to display intrestial view
    public void displayIntrestial() {
        // show is called only on a loaded interstitial. The onAdLoaded listener is the path that
        // calls this, so in that path the check holds.
        if (mainInterstitial.isLoaded()) {
            mainInterstitial.show();
        }
    }


    /**
     * Builds the banner in code and adds it to the adMobView container, then loads it. It depends
     * on adContainer being assigned first, as onCreate does.
     */
    private void loadBannerAd() {
        // 1. Add AdView to the RelativeLayout placeholder created in the XML layout
        AdView adView = new AdView( this );
        // SMART_BANNER fits the ad's width to the screen, so the container's width decides how
        // wide the banner is.
        adView.setAdSize( AdSize.SMART_BANNER );
        adView.setAdUnitId( "YOUR_BANNER_AD_UNIT_ID" );
        ((RelativeLayout) adContainer).addView( adView );

        // 2. Load an ad into the AdView
        adView.loadAd( new AdRequest.Builder().build() );
    }


    /**
     * If no video is loaded yet, nothing happens and VideoAdConstants.currentAd keeps the tag that
     * onClick just set, until another lock click overwrites it or a reward consumes it.
     */
    public void showRewardedVideo(){
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }


    /**
     * Handles every button wired to this activity: "no frame" clears imgFrame, frame and backdrop
     * buttons set its drawable, and lock buttons start the rewarded video path. Ids that match no
     * case change nothing apart from the frame sizing done first.
     */
    @Override
    public void onClick(View v) {

        // Runs before the switch for every click, lock clicks included, so imgFrame is always
        // sized to imgView's current size when a drawable is set.
        setframeLayout();
        switch (v.getId()){

            case R.id.btnNoFrame:
                // A null bitmap leaves imgFrame empty, so an Ok snapshot then holds the photo
                // without a frame.
                imgFrame.setImageBitmap(null);
                break;

            //friendship frames
            case R.id.btnfrnd1:
                // Friendship frames map btnfrndN to drawable fN, for N from 1 to 23.
                imgFrame.setImageResource(R.drawable.f1);
                break;
            case R.id.btnfrnd2:
                imgFrame.setImageResource(R.drawable.f2);
                break;
            case R.id.btnfrnd3:
                imgFrame.setImageResource(R.drawable.f3);
                break;
            case R.id.btnfrnd4:
                imgFrame.setImageResource(R.drawable.f4);
                break;
            case R.id.btnfrnd5:
                imgFrame.setImageResource(R.drawable.f5);
                break;
            case R.id.btnfrnd6:
                imgFrame.setImageResource(R.drawable.f6);
                break;
            case R.id.btnfrnd7:
                imgFrame.setImageResource(R.drawable.f7);
                break;
            case R.id.btnfrnd8:
                imgFrame.setImageResource(R.drawable.f8);
                break;
            case R.id.btnfrnd9:
                imgFrame.setImageResource(R.drawable.f9);
                break;
            case R.id.btnfrnd10:
                imgFrame.setImageResource(R.drawable.f10);
                break;
            case R.id.btnfrnd11:
                imgFrame.setImageResource(R.drawable.f11);
                break;
            case R.id.btnfrnd12:
                imgFrame.setImageResource(R.drawable.f12);
                break;
            case R.id.btnfrnd13:
                imgFrame.setImageResource(R.drawable.f13);
                break;
            case R.id.btnfrnd14:
                imgFrame.setImageResource(R.drawable.f14);
                break;
            case R.id.btnfrnd15:
                imgFrame.setImageResource(R.drawable.f15);
                break;
            case R.id.btnfrnd16:
                imgFrame.setImageResource(R.drawable.f16);
                break;
            case R.id.btnfrnd17:
                imgFrame.setImageResource(R.drawable.f17);
                break;
            case R.id.btnfrnd18:
                imgFrame.setImageResource(R.drawable.f18);
                break;
            case R.id.btnfrnd19:
                imgFrame.setImageResource(R.drawable.f19);
                break;
            case R.id.btnfrnd20:
                imgFrame.setImageResource(R.drawable.f20);
                break;
            case R.id.btnfrnd21:
                imgFrame.setImageResource(R.drawable.f21);
                break;
            case R.id.btnfrnd22:
                imgFrame.setImageResource(R.drawable.f22);
                break;
            case R.id.btnfrnd23:
                imgFrame.setImageResource(R.drawable.f23);
                break;

            // Plain frames map btnfN to drawable frameN, only for the ids wired in onCreate.
            case R.id.btnf1:
                imgFrame.setImageResource(R.drawable.frame1);
                break;
            case R.id.btnf2:
                imgFrame.setImageResource(R.drawable.frame2);
                break;
            case R.id.btnf3:
                imgFrame.setImageResource(R.drawable.frame3);
                break;
            case R.id.btnf4:
                imgFrame.setImageResource(R.drawable.frame4);
                break;
            case R.id.btnf5:
                imgFrame.setImageResource(R.drawable.frame5);
                break;
            case R.id.btnf6:
                imgFrame.setImageResource(R.drawable.frame6);
                break;

            case R.id.btnf8:
                imgFrame.setImageResource(R.drawable.frame8);
                break;
            case R.id.btnf10:
                imgFrame.setImageResource(R.drawable.frame10);
                break;
            case R.id.btnf11:
                imgFrame.setImageResource(R.drawable.frame11);
                break;
            case R.id.btnf12:
                imgFrame.setImageResource(R.drawable.frame12);
                break;
            case R.id.btnf13:
                imgFrame.setImageResource(R.drawable.frame13);
                break;

            //love frames
            case R.id.btnlf1:
                // Love frames map btnlfN to drawable framelN; the 25th uses the id R.id.btnlf125.
                imgFrame.setImageResource(R.drawable.framel1);
                break;
            case R.id.btnlf2:
                imgFrame.setImageResource(R.drawable.framel2);
                break;
            case R.id.btnlf3:
                imgFrame.setImageResource(R.drawable.framel3);
                break;
            case R.id.btnlf4:
                imgFrame.setImageResource(R.drawable.framel4);
                break;
            case R.id.btnlf5:
                imgFrame.setImageResource(R.drawable.framel5);
                break;
            case R.id.btnlf6:
                imgFrame.setImageResource(R.drawable.framel6);
                break;
            case R.id.btnlf7:
                imgFrame.setImageResource(R.drawable.framel7);
                break;
            case R.id.btnlf8:
                imgFrame.setImageResource(R.drawable.framel8);
                break;
            case R.id.btnlf9:
                imgFrame.setImageResource(R.drawable.framel9);
                break;
            case R.id.btnlf10:
                imgFrame.setImageResource(R.drawable.framel10);
                break;
            case R.id.btnlf11:
                imgFrame.setImageResource(R.drawable.framel11);
                break;
            case R.id.btnlf12:
                imgFrame.setImageResource(R.drawable.framel12);
                break;
            case R.id.btnlf13:
                imgFrame.setImageResource(R.drawable.framel13);
                break;
            case R.id.btnlf14:
                imgFrame.setImageResource(R.drawable.framel14);
                break;
            case R.id.btnlf15:
                imgFrame.setImageResource(R.drawable.framel15);
                break;
            case R.id.btnlf16:
                imgFrame.setImageResource(R.drawable.framel16);
                break;
            case R.id.btnlf17:
                imgFrame.setImageResource(R.drawable.framel17);
                break;
            case R.id.btnlf18:
                imgFrame.setImageResource(R.drawable.framel18);
                break;
            case R.id.btnlf19:
                imgFrame.setImageResource(R.drawable.framel19);
                break;
            case R.id.btnlf20:
                imgFrame.setImageResource(R.drawable.framel20);
                break;
            case R.id.btnlf21:
                imgFrame.setImageResource(R.drawable.framel21);
                break;
            case R.id.btnlf22:
                imgFrame.setImageResource(R.drawable.framel22);
                break;
            case R.id.btnlf23:
                imgFrame.setImageResource(R.drawable.framel23);
                break;
            case R.id.btnlf24:
                imgFrame.setImageResource(R.drawable.framel24);
                break;
            case R.id.btnlf125:
                imgFrame.setImageResource(R.drawable.framel25);
                break;

            //backdrops

            case R.id.btnhbd1:
                // Backdrops map btnhbdN to drawable hbdN, for N from 1 to 20.
                imgFrame.setImageResource(R.drawable.hbd1);
                break;
            case R.id.btnhbd2:
                imgFrame.setImageResource(R.drawable.hbd2);
                break;
            case R.id.btnhbd3:
                imgFrame.setImageResource(R.drawable.hbd3);
                break;
            case R.id.btnhbd4:
                imgFrame.setImageResource(R.drawable.hbd4);
                break;
            case R.id.btnhbd5:
                imgFrame.setImageResource(R.drawable.hbd5);
                break;
            case R.id.btnhbd6:
                imgFrame.setImageResource(R.drawable.hbd6);
                break;
            case R.id.btnhbd7:
                imgFrame.setImageResource(R.drawable.hbd7);
                break;
            case R.id.btnhbd8:
                imgFrame.setImageResource(R.drawable.hbd8);
                break;
            case R.id.btnhbd9:
                imgFrame.setImageResource(R.drawable.hbd9);
                break;
            case R.id.btnhbd10:
                imgFrame.setImageResource(R.drawable.hbd10);
                break;
            case R.id.btnhbd11:
                imgFrame.setImageResource(R.drawable.hbd11);
                break;
            case R.id.btnhbd12:
                imgFrame.setImageResource(R.drawable.hbd12);
                break;
            case R.id.btnhbd13:
                imgFrame.setImageResource(R.drawable.hbd13);
                break;
            case R.id.btnhbd14:
                imgFrame.setImageResource(R.drawable.hbd14);
                break;
            case R.id.btnhbd15:
                imgFrame.setImageResource(R.drawable.hbd15);
                break;
            case R.id.btnhbd16:
                imgFrame.setImageResource(R.drawable.hbd16);
                break;
            case R.id.btnhbd17:
                imgFrame.setImageResource(R.drawable.hbd17);
                break;
            case R.id.btnhbd18:
                imgFrame.setImageResource(R.drawable.hbd18);
                break;
            case R.id.btnhbd19:
                imgFrame.setImageResource(R.drawable.hbd19);
                break;
            case R.id.btnhbd20:
                imgFrame.setImageResource(R.drawable.hbd20);
                break;


            //frndship package locks
            case R.id.lockff3:
                // Lock clicks only set the tag and request the video; unlocking happens later in
                // onRewarded. Here R.id.lockff3, which is the field lockff1, sets REWARD1, and the
                // tag number is two less than the id number.
                VideoAdConstants.currentAd="REWARD1";
                showRewardedVideo();
                break;
            case R.id.lockff4:
                VideoAdConstants.currentAd="REWARD2";
                showRewardedVideo();
                break;
            case R.id.lockff5:
                VideoAdConstants.currentAd="REWARD3";
                showRewardedVideo();
                break;
            case R.id.lockff6:
                VideoAdConstants.currentAd="REWARD4";
                showRewardedVideo();
                break;
            case R.id.lockff7:
                VideoAdConstants.currentAd="REWARD5";
                showRewardedVideo();
                break;
            case R.id.lockff8:
                VideoAdConstants.currentAd="REWARD6";
                showRewardedVideo();
                break;
            case R.id.lockff9:
                VideoAdConstants.currentAd="REWARD7";
                showRewardedVideo();
                break;
            case R.id.lockff10:
                VideoAdConstants.currentAd="REWARD8";
                showRewardedVideo();
                break;
            case R.id.lockff11:
                VideoAdConstants.currentAd="REWARD9";
                showRewardedVideo();
                break;
            case R.id.lockff12:
                VideoAdConstants.currentAd="REWARD10";
                showRewardedVideo();
                break;
            case R.id.lockff13:
                VideoAdConstants.currentAd="REWARD11";
                showRewardedVideo();
                break;
            case R.id.lockff14:
                VideoAdConstants.currentAd="REWARD12";
                showRewardedVideo();
                break;
            case R.id.lockff15:
                VideoAdConstants.currentAd="REWARD13";
                showRewardedVideo();
                break;
            case R.id.lockff16:
                VideoAdConstants.currentAd="REWARD14";
                showRewardedVideo();
                break;
            case R.id.lockff17:
                VideoAdConstants.currentAd="REWARD15";
                showRewardedVideo();
                break;
            case R.id.lockff18:
                VideoAdConstants.currentAd="REWARD16";
                showRewardedVideo();
                break;
            case R.id.lockff19:
                VideoAdConstants.currentAd="REWARD17";
                showRewardedVideo();
                break;
            case R.id.lockff20:
                VideoAdConstants.currentAd="REWARD18";
                showRewardedVideo();
                break;
            case R.id.lockff21:
                VideoAdConstants.currentAd="REWARD19";
                showRewardedVideo();
                break;
            case R.id.lockff22:
                VideoAdConstants.currentAd="REWARD20";
                showRewardedVideo();
                break;
            case R.id.lockff23:
                VideoAdConstants.currentAd="REWARD21";
                showRewardedVideo();
                break;

            //backdrop lock

            case R.id.lockb3:
                // Backdrop lock tags start at REWARD22: R.id.lockb3, the field lockb1, sets
                // REWARD22, which onRewarded saves as value22.
                VideoAdConstants.currentAd="REWARD22";
                showRewardedVideo();
                break;
            case R.id.lockb4:
                VideoAdConstants.currentAd="REWARD23";
                showRewardedVideo();
                break;
            case R.id.lockb5:
                VideoAdConstants.currentAd="REWARD24";
                showRewardedVideo();
                break;
            case R.id.lockb6:
                VideoAdConstants.currentAd="REWARD25";
                showRewardedVideo();
                break;
            case R.id.lockb7:
                VideoAdConstants.currentAd="REWARD26";
                showRewardedVideo();
                break;
            case R.id.lockb8:
                VideoAdConstants.currentAd="REWARD27";
                showRewardedVideo();
                break;
            case R.id.lockb9:
                VideoAdConstants.currentAd="REWARD28";
                showRewardedVideo();
                break;
            case R.id.lockb10:
                VideoAdConstants.currentAd="REWARD29";
                showRewardedVideo();
                break;
            case R.id.lockb11:
                VideoAdConstants.currentAd="REWARD30";
                showRewardedVideo();
                break;
            case R.id.lockb12:
                VideoAdConstants.currentAd="REWARD31";
                showRewardedVideo();
                break;
            case R.id.lockb13:
                VideoAdConstants.currentAd="REWARD32";
                showRewardedVideo();
                break;
            case R.id.lockb14:
                VideoAdConstants.currentAd="REWARD33";
                showRewardedVideo();
                break;
            case R.id.lockb15:
                VideoAdConstants.currentAd="REWARD34";
                showRewardedVideo();
                break;
            case R.id.lockb16:
                VideoAdConstants.currentAd="REWARD35";
                showRewardedVideo();
                break;
            case R.id.lockb17:
                VideoAdConstants.currentAd="REWARD36";
                showRewardedVideo();
                break;
            case R.id.lockb18:
                VideoAdConstants.currentAd="REWARD37";
                showRewardedVideo();
                break;
            case R.id.lockb19:
                VideoAdConstants.currentAd="REWARD38";
                showRewardedVideo();
                break;
            case R.id.lockb20:
                VideoAdConstants.currentAd="REWARD39";
                showRewardedVideo();
                break;


        }
    }


    /**
     * Resumes the rewarded ad along with the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRewardedVideoAd.resume(this);
    }

    /**
     * Pauses the rewarded ad along with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mRewardedVideoAd.pause(this);
    }

    /**
     * Destroys the rewarded ad along with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRewardedVideoAd.destroy(this);
    }

    /**
     * Replaces img with a snapshot of imgLayout and returns that same bitmap. Ok's listener relies
     * on the field and ignores the return value.
     */
    public Bitmap drawCurrentImage(){
        // The old cache is dropped before rebuilding, so a snapshot from an earlier Ok is not
        // returned. getDrawingCache returns the view's own cache bitmap, which the view recycles,
        // so img holds a copy of it.
        imgLayout.destroyDrawingCache();
        imgLayout.buildDrawingCache();
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 1080 layout gives 1080 * 1080 * 4 =
        // 4,665,600 bytes. true makes the copy mutable, so later edits can draw on it.
        img=imgLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

        return img;

    }

    /**
     * Gives imgFrame the same width and height as imgView, centred in its parent, so the frame
     * drawable covers the photo's area. For example, with imgView at 720 x 540, imgFrame gets 720
     * x 540 and is centred.
     */
    private void setframeLayout(){

        //this method is to set frame layout as per imgea size
        int w = imgView.getWidth();
        int h = imgView.getHeight();

        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(w,h);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        // A new LayoutParams object is set on each click, replacing the previous one, so a change
        // in imgView's size is picked up the next time a frame is chosen.
        imgFrame.setLayoutParams(lp);

    }

    //enabling the ctrl handles for sticker plage on frame layout

    private void baseStickerView() {
        // Sets up the sticker handles, then adds the photo as the single sticker.
        // The zoom handle sits at handle position 3 and the flip handle at position 0.
        Drawable bmpZoom = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        BitmapStickerIcon bmpIconZoom = new BitmapStickerIcon(bmpZoom, 3);
        // Dragging this handle triggers the library's ZoomIconEvent on the selected sticker.
        bmpIconZoom.setIconEvent(new ZoomIconEvent());

        Drawable bmpFlip = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        BitmapStickerIcon bmpIconFlip = new BitmapStickerIcon(bmpFlip, 0);
        // Tapping this handle triggers the library's FlipHorizontallyEvent on the selected
        // sticker.
        bmpIconFlip.setIconEvent(new FlipHorizontallyEvent());

        // Gives the sticker view exactly these two handles, zoom first and flip second.
        stickerViewFrame.setIcons(Arrays.asList(bmpIconZoom,bmpIconFlip));
        // Called after setIcons, so the handles are already set when the photo sticker is added.
        loadSticker();
    }
    //img is added as a sticker on the frame layout
    private void loadSticker() {
        // Wraps img with the app's resources so the drawable is scaled for the screen density. img
        // has to be set before this runs, which onCreate ensures by calling it after
        // imgView.setImageBitmap(img).
        BitmapDrawable drawable=new BitmapDrawable(getResources(),img);
        // The photo is added as a sticker here. Each call adds another sticker, and this class
        // calls it once, from onCreate.
        stickerViewFrame.addSticker(new DrawableSticker(drawable));

    }

}
