package ch.zenreren.puzzle.text;

import android.content.Context;

/**
 * Holds the context used to resolve localized format strings.
 */
public abstract class BaseFormatter {

	private final Context _context;

	public BaseFormatter(Context context) {
		this._context = context;
	}

	protected Context getContext() {
		return _context;
	}
}
