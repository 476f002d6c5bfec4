package com.example.dancebutton;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * Starts the app in Robolectric, its host here (there is no device), and prints the screen that
 * MainActivity shows. The README's start command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		// Robolectric plays nothing and needs each sound's length: the placeholder tracks last 3 s.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(3000, 0));
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(activity.getTitle() + " is showing:");
		print(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), activity);
	}

	private static void print(View view, Activity activity) {
		if (view.getId() != View.NO_ID) {
			StringBuilder line = new StringBuilder("  ")
					.append(activity.getResources().getResourceEntryName(view.getId()))
					.append(" (").append(view.getClass().getSimpleName()).append(')');
			if (view instanceof TextView) {
				line.append(" \"").append(((TextView) view).getText()).append('"');
			}
			int background = view.getBackground() == null ? 0
					: shadowOf(view.getBackground()).getCreatedFromResId();
			if (background != 0) {
				line.append(" on ").append(activity.getResources().getResourceEntryName(background));
			}
			System.out.println(line);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), activity);
			}
		}
	}
}
