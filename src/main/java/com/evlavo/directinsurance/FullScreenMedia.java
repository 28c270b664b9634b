/*
 * Shows one piece of media full screen in landscape, chosen by intent extras: either a video
 * played in the VideoView or an image loaded by Glide from a local file path. onCreate only reads
 * the extras; onStart does the loading, so it repeats each time the activity becomes visible. A
 * video is resized to keep its aspect ratio once it is prepared, and the activity closes itself
 * when playback ends.
 */
package com.evlavo.directinsurance;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.evlavo.directinsurance.databinding.ActivityFullScreenMediaBinding;

import java.io.File;
import java.io.IOException;

public class FullScreenMedia extends AppCompatActivity {

    public static final String TYPE = "Type";
    public static final String CONTENT_URL = "ContentUrl";
    private int type;
    private String contentUrl;
    ActivityFullScreenMediaBinding binding ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_full_screen_media);
        Intent intent = getIntent();
        // 1 = video, 2 = image
        type = intent.getIntExtra(TYPE, 2);
        contentUrl = intent.getStringExtra(CONTENT_URL);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(type == 1)
        {
            binding.fullscreenImageView.setVisibility(View.GONE);
            binding.fullscreenVideoView.setVideoPath(contentUrl);
            binding.fullscreenVideoView.setOnPreparedListener(mediaPlayer -> {
                // Reads the video's size from the same path, since the sizing below needs both
                // dimensions.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(contentUrl);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.heightPixels;
                float videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                float videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                float videoRatio = videoWidth / videoHeight;
                try {
                    retriever.release();
                } catch (IOException ignored) {
                    // the sizes are already read
                }
                // A screen wider than the video adjusts the width to the screen's height. Otherwise
                // the height is adjusted to the screen's width.
                if (screenRatio > videoRatio) {
                    // For a 2400x1080 screen (ratio 2.22) and a 1920x1080 video (ratio 1.78),
                    // scale is 1, so the view becomes 1920 px wide.
                    float scale = displayMetrics.heightPixels / videoHeight;
                    binding.fullscreenVideoView.getLayoutParams().width = (int) (scale * videoWidth);
                } else {
                    float scale = displayMetrics.widthPixels / videoWidth;
                    binding.fullscreenVideoView.getLayoutParams().height = (int) (scale * videoHeight);
                }
                binding.fullscreenVideoView.start();
            });
            // Leaving on completion returns the user to the previous screen.
            binding.fullscreenVideoView.setOnCompletionListener(mediaPlayer -> onBackPressed());
        } else {
            binding.fullscreenVideoView.setVisibility(View.GONE);
            // contentUrl is opened as a File here, so for images it must be a local path rather
            // than a URL.
            Glide.with(this).load(new File(contentUrl)).into(binding.fullscreenImageView);
        }
    }
}
