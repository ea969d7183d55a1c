package ch.zenreren.blockbase.services;

import android.content.SharedPreferences;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.AsyncService;

public class ConfigurationService extends ch.zenreren.puzzle.services.ConfigurationService {

    protected static final String SETTINGS_CONFIGURATION_KEY_LEFT_HANDED = "leftHanded";

    /**
     * Volatile because the value is read by callers and written during initialization and by the
     * setter, which may happen on different threads. No initializer: it would run after the base
     * constructor has started loading the value, and could overwrite it.
     */
    protected volatile boolean mIsLeftHanded;

    protected ConfigurationService(GameApplication application, AsyncService service) {
        super(application, service);
    }

    @Override
    protected boolean initialize() {
        // Loaded before the base initialization runs; defaults to right-handed when nothing has
        // been stored yet.
        mIsLeftHanded = getPreferences().getBoolean(SETTINGS_CONFIGURATION_KEY_LEFT_HANDED, false);
        return super.initialize();
    }

    public boolean isLeftHanded() {
        return mIsLeftHanded;
    }

    public void setLeftHanded(boolean leftHanded) {
        // Unchanged values return early so no redundant save is triggered.
        if (mIsLeftHanded == leftHanded) {
            return;
        }

        mIsLeftHanded = leftHanded;

        saveConfiguration();
    }

    @Override
    protected void writeConfiguration(SharedPreferences.Editor editor) {
        super.writeConfiguration(editor);
        // Added after the base fields so the left-handed flag is stored together with them
        // whenever the configuration is saved.
        editor.putBoolean(SETTINGS_CONFIGURATION_KEY_LEFT_HANDED, mIsLeftHanded);
    }
}
