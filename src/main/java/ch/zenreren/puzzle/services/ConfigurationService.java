/*
 * Base for services that keep settings in the private SharedPreferences file "Configuration". The
 * constructor schedules initialize on AsyncService, so the initialized flag turns true on a worker
 * thread some time after construction. saveConfiguration opens an editor, lets writeConfiguration
 * fill it, then calls apply, which writes to disk in the background.
 */
package ch.zenreren.puzzle.services;

import android.content.Context;
import android.content.SharedPreferences;

import ch.zenreren.puzzle.GameApplication;

public class ConfigurationService extends InitializableService {
    protected static final String SETTINGS_CONFIGURATION_NAME = "Configuration";

    protected ConfigurationService(GameApplication context, AsyncService asyncService) {
        super(context, asyncService);
        mAsyncService.execute(this::initialize);
    }

    protected SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(SETTINGS_CONFIGURATION_NAME, Context.MODE_PRIVATE);
    }

    protected final void saveConfiguration() {
        SharedPreferences.Editor editor = getPreferences().edit();
        writeConfiguration(editor);
        editor.apply();
    }

    /**
     * Writes nothing by default, so saveConfiguration changes nothing unless a subclass overrides
     * this.
     */
    protected void writeConfiguration(SharedPreferences.Editor editor) {

    }
}
