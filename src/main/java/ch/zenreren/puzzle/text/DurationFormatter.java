/*
 * Turns durations into localized text, either as minute and second words or as a zero-padded
 * hh:mm:ss stopwatch string.
 */
package ch.zenreren.puzzle.text;

import android.content.Context;

import ch.zenreren.puzzle.R;

public class DurationFormatter extends BaseFormatter {

	public DurationFormatter(Context context) {
		super(context);
	}

	public String formatDuration(int minutes, int seconds) {
		// Only the remainder below a minute is printed, so total seconds may be passed. Zero
		// minutes drops the minutes part.
		String text = formatSeconds(seconds % 60);

		if (minutes > 0) {
			String minutesFormatted = formatMinutes(minutes);
			text = String.format(getContext().getString(R.string.text_duration_join), minutesFormatted, text);
		}
		return text;
	}

	public String formatDurationFromMillis(long millis) {
		// Truncates to whole seconds. Example: 125400 ms gives 125 s and 2 minutes, so 2 minutes
		// joined with 5 seconds. Hours are not split out.
		int seconds = (int) (millis / 1000);
		int minutes = seconds / 60;
		return formatDuration(minutes, seconds);
	}

	public String formatMinutes(int minutes) {
		// Only exactly 1 takes the singular resource; 0 uses the plural one.
		return String.format(minutes == 1 ? getContext().getString(R.string.text_duration_minute_single)
				: getContext().getString(R.string.text_duration_minute_multiple), minutes);
	}

	public String formatSeconds(int seconds) {
		return String.format(seconds == 1 ? getContext().getString(R.string.text_duration_second_single)
				: getContext().getString(R.string.text_duration_second_multiple), seconds);
	}

	public String formatTimeStopwatch(long millis) {
		return formatTimeStopwatch(millis, false);
	}

	/**
	 * Builds the text from the right. Seconds and minutes wrap at 60; hours do not. Example:
	 * 3723045 with millis gives 01:02:03.045.
	 */
	public String formatTimeStopwatch(long millis, boolean showMillis) {
		String text = "";
		if (showMillis) {
			text += String.format(".%03d", millis % 1000);
		}
		millis = millis / 1000;
		for (int i = 0; i < 3; i++) {
			if (i > 0) {
				text = ":" + text;
			}
			if (i < 2) {
				text = String.format("%02d", millis % 60) + text;
				millis = millis / 60;
			} else {
				text = String.format("%02d", millis) + text;
			}
		}
		return text;
	}

}
