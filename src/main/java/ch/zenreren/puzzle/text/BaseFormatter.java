/*
 * Holds the Android context that formatter subclasses use to load localized strings.
 */
package ch.zenreren.puzzle.text;

import android.content.Context;

public abstract class BaseFormatter {

	private final Context mContext;

	public BaseFormatter(Context context) {
		this.mContext = context;
	}

	protected Context getContext() {
		return mContext;
	}
}
