/*
 * Runs a single Android screen that plays looping music through one shared MediaPlayer, while a
 * banner ad loads into the ad view. Holding the burst button plays while pressed, and the
 * hands-free toggle keeps playing until it is toggled off. The six track buttons choose which raw
 * audio resource backs the player, and trackNumber (1 to 6) records the current choice. Switching
 * tracks turns hands-free off, releases the old player and creates a new, unstarted one. The
 * lifecycle methods pause the player when the screen leaves the foreground and release it and the
 * ad view on destroy.
 */
package com.example.dancebutton;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;

public class MainActivity extends Activity {

	
	/**
	 * All listeners read this field through the enclosing instance rather than capturing a copy,
	 * so they always act on whatever player the latest track switch created.
	 */
	MediaPlayer DanceMusic;
	private AdView AdView;
	private MoPubView moPubView;
	Drawable HandsFreeOn;
	Drawable HandsFreeOff;
	Drawable pressedbuttonblue;
	Drawable pressedbuttoncyan;
	Drawable pressedbuttonlimegreen;
	Drawable pressedbuttonorange;
	Drawable pressedbuttonred;
	Drawable pressedbuttonyellow;
	Drawable unpressedbuttonblue;
	Drawable unpressedbuttoncyan;
	Drawable unpressedbuttonlimegreen;
	Drawable unpressedbuttonorange;
	Drawable unpressedbuttonred;
	Drawable unpressedbuttonyellow;
	/**
	 * Starts at 1 because onCreate creates the player from R.raw.dancemusic, the same resource the
	 * first track button loads.
	 */
	int trackNumber = 1;
	int counter = 0;

	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
	
		
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, since the views exist only after the
        // layout is inflated.
        setContentView(R.layout.activity_main);
        moPubView = findViewById(R.id.adview);
        moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        // The ad unit id has to be set before this call so the request knows which unit to fetch.
        moPubView.loadAd();
        
       // While this activity is in front, the hardware volume keys change the music stream the
       // player uses instead of the ringer volume.
       setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // create returns an already prepared player, so start can be called on it directly from
        // the listeners.
        DanceMusic = MediaPlayer.create(this, R.raw.dancemusic);
        final Button DanceButtonBurst = findViewById(R.id.dancebuttonburst);
        final ToggleButton HandsFree = findViewById(R.id.handsfreebutton);
        final Button TrackOne = findViewById(R.id.trackone);
        final Button TrackTwo = findViewById(R.id.tracktwo);
        final Button TrackThree = findViewById(R.id.trackthree);
        final Button TrackFour = findViewById(R.id.trackfour);
        final Button TrackFive = findViewById(R.id.trackfive);
        final Button TrackSix = findViewById(R.id.tracksix);
        
        HandsFreeOn = getResources().getDrawable(R.drawable.handsfreeon);
        HandsFreeOff = getResources().getDrawable(R.drawable.handsfreeoff);
        
        pressedbuttonblue = getResources().getDrawable(R.drawable.pressedbuttonblue);
        pressedbuttoncyan = getResources().getDrawable(R.drawable.pressedbuttoncyan);
        pressedbuttonlimegreen = getResources().getDrawable(R.drawable.pressedbuttonlimegreen);
        pressedbuttonorange = getResources().getDrawable(R.drawable.pressedbuttonorange);
        pressedbuttonred = getResources().getDrawable(R.drawable.pressedbuttonred);
        pressedbuttonyellow = getResources().getDrawable(R.drawable.pressedbuttonyellow);
        
        unpressedbuttonblue = getResources().getDrawable(R.drawable.unpressedbuttonblue);
        unpressedbuttoncyan = getResources().getDrawable(R.drawable.unpressedbuttoncyan);
        unpressedbuttonlimegreen = getResources().getDrawable(R.drawable.unpressedbuttonlimegreen);
        unpressedbuttonorange = getResources().getDrawable(R.drawable.unpressedbuttonorange);
        unpressedbuttonred = getResources().getDrawable(R.drawable.unpressedbuttonred);
        unpressedbuttonyellow = getResources().getDrawable(R.drawable.unpressedbuttonyellow);
        
       
    	// Pausing rather than stopping keeps the playback position, so the next press resumes
    	// where the last one ended.
    	DanceButtonBurst.setOnTouchListener(new OnTouchListener(){
             
            public boolean onTouch(View v, MotionEvent event) {
                
                // Returning true for ACTION_DOWN is what makes the view deliver the following
                // ACTION_UP or ACTION_CANCEL to this listener.
                boolean eventConsumed = false;  
                // Only down, up and cancel are handled. Any other action returns false.
                switch (event.getAction()){
         		case MotionEvent.ACTION_DOWN:
                	// Looping is set on every press because a player made by a track switch starts
                	// with looping off.
                	DanceMusic.setLooping(true);
         			DanceMusic.start();
         			eventConsumed = true;
         			break;
         		case MotionEvent.ACTION_UP:
         		case MotionEvent.ACTION_CANCEL:
         			// This pauses the same player hands-free uses, so releasing the burst button
         			// also silences hands-free playback while the toggle still shows on.
         			DanceMusic.pause();
         			
         			eventConsumed = true;
         			break;
         		}

         		return eventConsumed;
         	}
             });
        
        HandsFree.setOnClickListener(new OnClickListener() {
            // By the time onClick runs the toggle has already flipped, so isChecked gives the new
            // state.
            public void onClick(View v) {
                //is the toggle on?
                if (HandsFree.isChecked()) {
                	DanceMusic.setLooping(true);
                	HandsFree.setBackgroundResource(R.drawable.handsfreeon);
        			DanceMusic.start();
        			
                } else {
                	
                  //the toggle is now off
                	DanceMusic.pause();
                	HandsFree.setBackgroundResource(R.drawable.handsfreeoff);
                }
            }
        });
        
        // The six track listeners follow one pattern. Tapping the current track does nothing,
        // which keeps the player and its position. Any other track highlights its own button,
        // resets the other five to their unpressed colours, turns hands-free off and swaps the
        // player. For example, with trackNumber 3, tapping this button sets 1, shows red as
        // pressed and creates a fresh player from R.raw.dancemusic.
        TrackOne.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	if (trackNumber == 1) {

        		} else {
        			trackNumber = 1;
        			TrackOne.setBackgroundResource(R.drawable.pressedbuttonred);
        			TrackTwo.setBackgroundResource(R.drawable.unpressedbuttonorange);
        			TrackThree.setBackgroundResource(R.drawable.unpressedbuttonyellow);
        			TrackFour.setBackgroundResource(R.drawable.unpressedbuttonlimegreen);
        			TrackFive.setBackgroundResource(R.drawable.unpressedbuttoncyan);
        			TrackSix.setBackgroundResource(R.drawable.unpressedbuttonblue);
        			// setChecked does not fire the OnClickListener, so the pause and the off
        			// background are applied here by hand to keep the toggle and the player in
        			// step.
        			if (HandsFree.isChecked()) {
        				HandsFree.setChecked(false);
        				DanceMusic.pause();
        				HandsFree.setBackgroundResource(R.drawable.handsfreeoff);

        			}
                	// The old player is released before the field is overwritten so its native
                	// resources are freed. The new player stays silent until burst or hands-free
                	// starts it.
                	DanceMusic.release();
                	DanceMusic = MediaPlayer.create(MainActivity.this, R.raw.dancemusic);
        		}
            }
        });
        
        // Selects track 2, shows orange as pressed and loads R.raw.tracktwo into a new player.
        TrackTwo.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	if (trackNumber == 2) {

        		} else {
        			trackNumber = 2;
        			TrackOne.setBackgroundResource(R.drawable.unpressedbuttonred);
        			TrackTwo.setBackgroundResource(R.drawable.pressedbuttonorange);
        			TrackThree.setBackgroundResource(R.drawable.unpressedbuttonyellow);
        			TrackFour.setBackgroundResource(R.drawable.unpressedbuttonlimegreen);
        			TrackFive.setBackgroundResource(R.drawable.unpressedbuttoncyan);
        			TrackSix.setBackgroundResource(R.drawable.unpressedbuttonblue);
        			if (HandsFree.isChecked()) {
        				HandsFree.setChecked(false);
        				DanceMusic.pause();
        				HandsFree.setBackgroundResource(R.drawable.handsfreeoff);

        			}
                	DanceMusic.release();
                	DanceMusic = MediaPlayer.create(MainActivity.this, R.raw.tracktwo);
        		}
            }
        });
        
        // Selects track 3, shows yellow as pressed and loads R.raw.trackthree.
        TrackThree.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	if (trackNumber == 3) {

        		} else {
        			trackNumber = 3;
        			TrackOne.setBackgroundResource(R.drawable.unpressedbuttonred);
        			TrackTwo.setBackgroundResource(R.drawable.unpressedbuttonorange);
        			TrackThree.setBackgroundResource(R.drawable.pressedbuttonyellow);
        			TrackFour.setBackgroundResource(R.drawable.unpressedbuttonlimegreen);
        			TrackFive.setBackgroundResource(R.drawable.unpressedbuttoncyan);
        			TrackSix.setBackgroundResource(R.drawable.unpressedbuttonblue);
        			if (HandsFree.isChecked()) {
        				HandsFree.setChecked(false);
        				DanceMusic.pause();
        				HandsFree.setBackgroundResource(R.drawable.handsfreeoff);

        			}
                	DanceMusic.release();
                	DanceMusic = MediaPlayer.create(MainActivity.this, R.raw.trackthree);
        		}
            }
        });
        
        // Selects track 4, shows lime green as pressed and loads R.raw.trackfour.
        TrackFour.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	if (trackNumber == 4) {

        		} else {
        			trackNumber = 4;
        			TrackOne.setBackgroundResource(R.drawable.unpressedbuttonred);
        			TrackTwo.setBackgroundResource(R.drawable.unpressedbuttonorange);
        			TrackThree.setBackgroundResource(R.drawable.unpressedbuttonyellow);
        			TrackFour.setBackgroundResource(R.drawable.pressedbuttonlimegreen);
        			TrackFive.setBackgroundResource(R.drawable.unpressedbuttoncyan);
        			TrackSix.setBackgroundResource(R.drawable.unpressedbuttonblue);
        			if (HandsFree.isChecked()) {
        				HandsFree.setChecked(false);
        				DanceMusic.pause();
        				HandsFree.setBackgroundResource(R.drawable.handsfreeoff);

        			}
                	DanceMusic.release();
                	DanceMusic = MediaPlayer.create(MainActivity.this, R.raw.trackfour);
        		}
            }
        });
        
        // Selects track 5, shows cyan as pressed and loads R.raw.trackfive.
        TrackFive.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	if (trackNumber == 5) {

        		} else {
        			trackNumber = 5;
        			TrackOne.setBackgroundResource(R.drawable.unpressedbuttonred);
        			TrackTwo.setBackgroundResource(R.drawable.unpressedbuttonorange);
        			TrackThree.setBackgroundResource(R.drawable.unpressedbuttonyellow);
        			TrackFour.setBackgroundResource(R.drawable.unpressedbuttonlimegreen);
        			TrackFive.setBackgroundResource(R.drawable.pressedbuttoncyan);
        			TrackSix.setBackgroundResource(R.drawable.unpressedbuttonblue);
        			if (HandsFree.isChecked()) {
        				HandsFree.setChecked(false);
        				DanceMusic.pause();
        				HandsFree.setBackgroundResource(R.drawable.handsfreeoff);

        			}
                	DanceMusic.release();
                	DanceMusic = MediaPlayer.create(MainActivity.this, R.raw.trackfive);
        		}
            }
        });
        
        // Selects track 6, shows blue as pressed and loads R.raw.tracksix. This is the same
        // pattern as the other five listeners.
        TrackSix.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	if (trackNumber == 6) {

        		} else {
        			trackNumber = 6;
        			TrackOne.setBackgroundResource(R.drawable.unpressedbuttonred);
        			TrackTwo.setBackgroundResource(R.drawable.unpressedbuttonorange);
        			TrackThree.setBackgroundResource(R.drawable.unpressedbuttonyellow);
        			TrackFour.setBackgroundResource(R.drawable.unpressedbuttonlimegreen);
        			TrackFive.setBackgroundResource(R.drawable.unpressedbuttoncyan);
        			TrackSix.setBackgroundResource(R.drawable.pressedbuttonblue);
        			if (HandsFree.isChecked()) {
        				HandsFree.setChecked(false);
        				DanceMusic.pause();
        				HandsFree.setBackgroundResource(R.drawable.handsfreeoff);

        			}
                	DanceMusic.release();
                	DanceMusic = MediaPlayer.create(MainActivity.this, R.raw.tracksix);
        		}
            }
        });
        
    }
	
	@Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the position, so hands-free or the burst button can resume from there once
        // the screen returns. The toggle itself is left unchanged.
        DanceMusic.pause();
	}

	@Override
	protected void onDestroy() {
		// Both the ad view and the current player are torn down before super.onDestroy, since
		// nothing else holds them once the activity is gone.
		moPubView.destroy();
		DanceMusic.release();
		super.onDestroy();
	}


	

}
