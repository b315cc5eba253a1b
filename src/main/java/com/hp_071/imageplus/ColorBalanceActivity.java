/*
 * Shows the shared image `img` in an ImageView and tints it live with a ColorMatrixColorFilter
 * driven by seek bars. The "function" intent extra picks the mode: "brightness" gives a grey
 * matrix with an offset, and any other value gives per-channel scaling. The filter stays on the
 * view only until Ok renders the view into a new bitmap, stores it back in `img` and opens
 * EditingActivity. Cancel opens EditingActivity and leaves `img` as it was.
 */
package com.hp_071.imageplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorBalanceActivity extends BaseActivity {

    ImageView imgClrBal;
    TextView txtBrightness;
    Button btnset, btnCancel;
    SeekBar brightness_bar;
    SeekBar redBar, greenBar, blueBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_color_balance);

        imgClrBal = (ImageView)findViewById(R.id.imgClrBal);

        imgClrBal.setImageBitmap(img);

        btnset = (Button)findViewById(R.id.btnOk);
        btnCancel = (Button)findViewById(R.id.btnCancel);

        brightness_bar = (SeekBar) findViewById(R.id.brightness_bar);
        txtBrightness = (TextView) findViewById(R.id.txtBrightness);

        redBar = (SeekBar) findViewById(R.id.redbar);
        greenBar = (SeekBar) findViewById(R.id.greenbar);
        blueBar = (SeekBar) findViewById(R.id.bluebar);

        LinearLayout clrbal_layout = (LinearLayout)findViewById(R.id.clrbal_layout);
        LinearLayout brightness_layout = (LinearLayout)findViewById(R.id.brightness_layout);

        // The launching intent must carry a "function" extra, because calling equals on a missing
        // extra throws NullPointerException.
        if((getIntent().getStringExtra("function")).equals("brightness")){
            clrbal_layout.setVisibility(View.GONE);
        }
        else{
            brightness_layout.setVisibility(View.GONE);
        }

        brightness_bar.setOnSeekBarChangeListener(brightnessBarChangeListener);
        setBlackAndWhite(imgClrBal);

        redBar.setOnSeekBarChangeListener(colorBarChangeListener);
        greenBar.setOnSeekBarChangeListener(colorBarChangeListener);
        blueBar.setOnSeekBarChangeListener(colorBarChangeListener);

        // In brightness mode the grey filter set above stays.
        if (clrbal_layout.getVisibility() == View.VISIBLE) {
            setColorFilter(imgClrBal);
        }

        btnset.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View v) {
                        // The returned bitmap is ignored here; what matters is that `img` now
                        // holds the filtered rendering.
                        drawCurrentImage();
                        Intent intent = new Intent(ColorBalanceActivity.this,EditingActivity.class);
                        startActivity(intent);
                    }

                });

        btnCancel.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(ColorBalanceActivity.this,EditingActivity.class);
                        startActivity(intent);
                    }

                });
    }

    /**
     * Each progress change rebuilds the whole grey matrix from the bar's current value instead of
     * adjusting the previous filter.
     */
    SeekBar.OnSeekBarChangeListener brightnessBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setBlackAndWhite(imgClrBal);
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * One listener serves all three bars, since each change rebuilds the matrix from all three
     * progress values.
     */
    SeekBar.OnSeekBarChangeListener colorBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setColorFilter(imgClrBal);
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * The view is drawn with its color filter, so the copied bitmap has the effect baked in, at
     * the view's size rather than the source bitmap's.
     */
    public Bitmap drawCurrentImage(){
        imgClrBal.destroyDrawingCache();                          //clear drawing cache
        imgClrBal.buildDrawingCache();                            //draws the image view and saves it to cache
        img = imgClrBal.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true); //copies the cache, which the view recycles
        return img;
    }

    private void setBlackAndWhite(ImageView imgClrBal) {
        // The progress is shifted down by 255, so a progress of 300 adds 45 to each channel and a
        // progress of 255 adds nothing.
        float brightness = brightness_bar.getProgress() - 255;    //brightness offset
        // Each output color channel is 0.33 times (R+G+B) plus the offset, and alpha passes
        // through. For example, (90,120,150) with offset 0 gives about 118.8 in every channel.
        float[] colorMatrix = {
                0.33f, 0.33f, 0.33f, 0, brightness,
                0.33f, 0.33f, 0.33f, 0, brightness,
                0.33f, 0.33f, 0.33f, 0, brightness,
                0, 0, 0, 1, 0};
        ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        imgClrBal.setColorFilter(colorFilter);
        txtBrightness.setText(String.valueOf(brightness));
    }

    private void setColorFilter(ImageView imgClrBal) {
        // The matrix is diagonal, so each channel is scaled only by its own bar. A red progress of
        // 128 gives a factor of about 0.502, turning red 200 into about 100.
        float[] colorMatrix = {
                redBar.getProgress() / 255f, 0, 0, 0, 0,
                0, greenBar.getProgress() / 255f, 0, 0, 0,
                0, 0, blueBar.getProgress() / 255f, 0, 0,
                0, 0, 0, 1, 0,
        };
        ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        imgClrBal.setColorFilter(colorFilter);
    }
}
