/*
 * Serves leaderboard and achievement definitions that are parsed once from two raw JSON resources
 * chosen by subclasses. Every query first calls initialize, which reads each resource into a
 * string, parses it with Gson and keeps the result in memory. The queries then filter that cached
 * list into a fresh list. mContext and mFirebaseService must be injected before the first query,
 * because reading resources and logging failures both use them.
 */
package ch.zenreren.puzzle.data;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.FirebaseService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;

public abstract class PlayGamesRepository {

    private static final String LOG_NAME = "PlayGamesRepository";

    protected GameApplication mContext;

    protected FirebaseService mFirebaseService;

    private Collection<Leaderboard> mLeaderboards;
    private Collection<Achievement> mAchievements;

    private boolean mIsInitialized = false;

    public PlayGamesRepository() {

    }

    public synchronized Collection<Leaderboard> getLeaderboards(int tableId) {
        initialize();
        // Sized to the whole list as an upper bound; the result is a new list, so callers can
        // change it without touching the cached data.
        ArrayList<Leaderboard> return_value = new ArrayList<>(mLeaderboards.size());
        for (Leaderboard leaderboard : mLeaderboards) {
            if (leaderboard.getTableId() == tableId) {
                return_value.add(leaderboard);
            }
        }

        return return_value;
    }

    public synchronized Collection<Leaderboard> getLeaderboards(StatisticType statisticType) {
        initialize();
        ArrayList<Leaderboard> return_value = new ArrayList<>(mLeaderboards.size());
        for (Leaderboard leaderboard : mLeaderboards) {
            if (leaderboard.getType() == statisticType) {
                return_value.add(leaderboard);
            }
        }

        return return_value;
    }

    public synchronized Collection<Achievement> getAchievements(int tableId) {
        initialize();
        ArrayList<Achievement> return_value = new ArrayList<>(mAchievements.size());
        for (Achievement achievement : mAchievements) {
            // Achievements with the custom table id 0 are returned for every table, so asking for
            // table 3 yields the table-3 entries plus all custom ones.
            if (achievement.getTableId() == tableId || achievement.getTableId() == StaticDataCreator.CUSTOM_TABLE_ID) {
                return_value.add(achievement);
            }
        }

        return return_value;
    }

    /**
     * Returns the resource text, or null if the resource is missing or reading fails; both kinds
     * of failure are logged locally and through the Firebase service.
     */
    @Nullable
    protected String getJsonFileAsString(int jsonFileId) {
        InputStream is;
        try {
            is = mContext.getResources().openRawResource(jsonFileId);
        } catch (Resources.NotFoundException e) {
            mFirebaseService.logException(e);
            Log.e(LOG_NAME, e.toString());
            return null;
        }

        Writer writer = new StringWriter();

        try {
            // readLine drops line terminators, so the lines are joined with nothing between them.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = reader.readLine();
            while (line != null) {
                writer.write(line);
                line = reader.readLine();
            }
        } catch (Exception e) {
            mFirebaseService.logException(e);
            Log.e(LOG_NAME, e.toString());
            return null;
        } finally {
            // Closing is attempted even after a read failure; a close error is only logged and
            // does not change the result.
            try {
                is.close();
            } catch (Exception e) {
                mFirebaseService.logException(e);
                Log.e(LOG_NAME, e.toString());
            }
        }

        return writer.toString();
    }

    protected synchronized void initialize() {
        if (mIsInitialized)
            return;
        // Set before parsing, so this work runs at most once per instance, even if a resource
        // turns out to be missing.
        mIsInitialized = true;

        GsonBuilder gson_builder = new GsonBuilder();
        gson_builder.registerTypeAdapter(StatisticType.class, new StatisticTypeConverter());
        Gson gson = gson_builder.create();

        String json = getJsonFileAsString(getLeaderboardJsonResourceId());
        if (!TextUtils.isEmpty(json)) {
            mLeaderboards = gson.fromJson(json, new TypeToken<Collection<Leaderboard>>(){}.getType());
        }
        // A missing resource, empty text or a JSON null all end up as an empty list, so the
        // filters above never iterate over null.
        if (mLeaderboards == null)
            mLeaderboards = new ArrayList<>(0);
        Log.d(LOG_NAME, "leaderboards.json successfully parsed (count = " + mLeaderboards.size() + ")");

        json = getJsonFileAsString(getAchievementJsonResourceId());
        if (!TextUtils.isEmpty(json)) {
            mAchievements = gson.fromJson(json, new TypeToken<Collection<Achievement>>(){}.getType());
        }
        if (mAchievements == null)
            mAchievements = new ArrayList<>(0);
        Log.d(LOG_NAME, "achievements.json successfully parsed (count = " + mAchievements.size() + ")");
    }

    protected abstract int getLeaderboardJsonResourceId();
    protected abstract int getAchievementJsonResourceId();
}
