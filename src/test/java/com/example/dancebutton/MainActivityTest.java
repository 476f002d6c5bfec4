/*
 * Drives MainActivity under Robolectric and checks its screen and player after touches, clicks and
 * lifecycle steps. Before each test, every sound source is given a 3000 ms length, and a fresh
 * activity is built, started and resumed. The helpers read which drawable backs a view, send
 * touches to the burst button, and advance the main looper's clock so the shadow player's position
 * moves.
 */
package com.example.dancebutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * These four arrays run in parallel: index i of each belongs to the same track, from 0 to 5,
	 * so their order must stay aligned.
	 */
	private static final int[] TRACK_BUTTONS = {R.id.trackone, R.id.tracktwo, R.id.trackthree,
			R.id.trackfour, R.id.trackfive, R.id.tracksix};
	private static final int[] SOUNDS = {R.raw.dancemusic, R.raw.tracktwo, R.raw.trackthree,
			R.raw.trackfour, R.raw.trackfive, R.raw.tracksix};
	private static final int[] PRESSED = {R.drawable.pressedbuttonred, R.drawable.pressedbuttonorange,
			R.drawable.pressedbuttonyellow, R.drawable.pressedbuttonlimegreen,
			R.drawable.pressedbuttoncyan, R.drawable.pressedbuttonblue};
	private static final int[] UNPRESSED = {R.drawable.unpressedbuttonred,
			R.drawable.unpressedbuttonorange, R.drawable.unpressedbuttonyellow,
			R.drawable.unpressedbuttonlimegreen, R.drawable.unpressedbuttoncyan,
			R.drawable.unpressedbuttonblue};

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ToggleButton handsFree;

	@Before
	public void start() {
		// The host's part: Robolectric plays nothing and needs each sound's length (3 s each).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(3000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		handsFree = activity.findViewById(R.id.handsfreebutton);
	}

	private int background(int viewId) {
		return shadowOf(activity.findViewById(viewId).getBackground()).getCreatedFromResId();
	}

	/**
	 * Takes a 0-based track, while trackNumber is 1-based. For track 2, trackNumber must be 3,
	 * button three must be pressed with the others unpressed, and DanceMusic must come from
	 * R.raw.trackthree.
	 */
	private void assertTrackShown(int track) {
		assertEquals(track + 1, activity.trackNumber);
		for (int i = 0; i < 6; i++) {
			assertEquals("button " + (i + 1), i == track ? PRESSED[i] : UNPRESSED[i],
					background(TRACK_BUTTONS[i]));
		}
		assertEquals(SOUNDS[track], shadowOf(activity.DanceMusic).getSourceResId());
	}

	/**
	 * Goes through dispatchTouchEvent, so the burst button's touch listener receives the event at
	 * (10, 10).
	 */
	private void touch(int action) {
		activity.findViewById(R.id.dancebuttonburst)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	/**
	 * The shadow player measures its position on this clock, so a second of idling moves a playing
	 * track forward by 1000 ms.
	 */
	private void play(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void opensWithTrackOnePressedAndHandsFreeOff() {
		assertTrackShown(0);
		assertFalse(handsFree.isChecked());
		assertEquals(R.drawable.handsfreeoff, background(R.id.handsfreebutton));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adview).getVisibility());
		assertFalse(activity.DanceMusic.isPlaying());
	}

	@Test
	public void holdingPlaysLoopingAndLiftingPausesWhereItWas() {
		touch(MotionEvent.ACTION_DOWN);
		assertTrue(activity.DanceMusic.isPlaying());
		assertTrue(activity.DanceMusic.isLooping());
		// Trace: playing from 0 for 1000 ms reaches 1000. After the lift, the next 1000 ms leave
		// it there, and resuming for 500 ms gives 1500, well inside the 3000 ms length.
		play(1000);
		touch(MotionEvent.ACTION_MOVE);
		assertTrue(activity.DanceMusic.isPlaying());
		touch(MotionEvent.ACTION_UP);
		assertEquals(State.PAUSED, shadowOf(activity.DanceMusic).getState());
		play(1000);
		touch(MotionEvent.ACTION_CANCEL);
		assertFalse(activity.DanceMusic.isPlaying());
		assertEquals(1000, activity.DanceMusic.getCurrentPosition());
		touch(MotionEvent.ACTION_DOWN);
		play(500);
		assertEquals(1500, activity.DanceMusic.getCurrentPosition());
	}

	@Test
	public void handsFreePlaysUntilClickedOff() {
		handsFree.performClick();
		assertTrue(handsFree.isChecked());
		assertTrue(activity.DanceMusic.isPlaying());
		assertTrue(activity.DanceMusic.isLooping());
		assertEquals(R.drawable.handsfreeon, background(R.id.handsfreebutton));
		handsFree.performClick();
		assertFalse(handsFree.isChecked());
		assertFalse(activity.DanceMusic.isPlaying());
		assertEquals(R.drawable.handsfreeoff, background(R.id.handsfreebutton));
	}

	@Test
	public void leavingTheScreenPausesComingBackDoesNotRestartAndClosingReleases() {
		handsFree.performClick();
		// Hands-free is on here, yet pausing must still stop the sound.
		controller.pause();
		assertFalse(activity.DanceMusic.isPlaying());
		controller.resume();
		assertFalse(activity.DanceMusic.isPlaying());
		// Destroying must release the player, which the shadow reports as State.END.
		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(activity.DanceMusic).getState());
	}

	@Test
	public void trackButtonsSwitchTrackAndTurnHandsFreeOff() {
		// Going through tracks 1 to 5 and then back to 0 presses each button from a different
		// current track. Hands-free is turned on each time, so every switch must also clear it,
		// release the old player and leave the new one silent.
		for (int track : new int[] {1, 2, 3, 4, 5, 0}) {
			handsFree.performClick();
			MediaPlayer old = activity.DanceMusic;
			activity.findViewById(TRACK_BUTTONS[track]).performClick();
			assertTrackShown(track);
			assertEquals(State.END, shadowOf(old).getState());
			assertFalse(activity.DanceMusic.isPlaying());
			assertFalse(handsFree.isChecked());
			assertEquals(R.drawable.handsfreeoff, background(R.id.handsfreebutton));
		}
		// Clicking the track that is already shown, while it is held down, keeps the same player
		// running.
		activity.findViewById(R.id.tracktwo).performClick();
		touch(MotionEvent.ACTION_DOWN);
		MediaPlayer playing = activity.DanceMusic;
		activity.findViewById(R.id.tracktwo).performClick();
		assertSame(playing, activity.DanceMusic);
		assertTrue(playing.isPlaying());
		assertTrackShown(1);
	}
}
