package ch.zenreren.puzzle.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.services.InitializerService;
import ch.zenreren.puzzle.services.MarketService;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;
import dagger.Lazy;

/**
 * Base activity of all puzzle screens: sets the content view and the options menu, connects to
 * Google Play Games once the services are initialized and handles the menu items of the services
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected Lazy<MarketService> mMarketService;

    @Inject
    protected Lazy<PlayGamesService> mPlayGamesService;

    @Inject
    protected Lazy<SocialService> mSocialService;

    @Inject
    protected InitializerService mInitializerService;

    /*** INHERITED METHODS ***/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs inside super.onCreate, before the content view reaches any injected member
        super.onCreate(savedInstanceState);

        setContentView(getContentViewResource());
        // Requires a theme with an action bar; otherwise getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(isBackArrowEnabled());

        // The initialized state is only aggregated while it is observed
        mInitializerService.getIsInitialized().observe(this, isInitialized -> {
            if (isInitialized) {
                // Connecting needs the initialized services, so false values are ignored.
                mPlayGamesService.get().autoConnect(this);
            }
        });
        // Switches between the sign in and sign out items
        mPlayGamesService.get().getIsConnected().observe(this, isConnected -> invalidateOptionsMenu());
    }

    /**
     * Passes the result of the Google Play Games sign-in to the service and shows its message, if
     * the sign-in failed
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only sign-in results are handled here. A successful sign-in shows nothing.
        if (requestCode == PlayGamesService.SIGN_IN_RESULT && !mPlayGamesService.get().signedInResult(this, data)) {
            String message = mPlayGamesService.get().getSignedInMessage(data);
            // An empty message means there is nothing to report, so no toast is shown.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Null means the screen has no options menu, and the default handling applies.
        Integer menuResource = getMenuResource();
        if (menuResource == null) {
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(menuResource, menu);
        return true;
    }

    /**
     * Called from the system when a menu item is selected. Executing action
     *
     * @param item
     *     The selected menu item
     * @return {@code true} if the event is handled; otherwise {@code false}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Items shared by all screens. Subclasses handle their own ids first and pass the rest
        // here.
        if (itemId == R.id.action_help) {
            HelpDialogFragment.newInstance(this).show(getSupportFragmentManager(), null);
        } else if (itemId == R.id.action_share_app) {
            mSocialService.get().shareApp(this);
        } else if (itemId == R.id.action_rate) {
            mMarketService.get().gotoMarket(this);
        } else if (itemId == R.id.action_ads_consent) {
            // The dialog closes itself on continue; there is no purchase to remove ads here
            ConsentDialogFragment.newInstance(false).show(getSupportFragmentManager(), null);
        } else if (itemId == R.id.action_sign_in) {
            mPlayGamesService.get().connect(this);
        } else if (itemId == R.id.action_sign_out) {
            mPlayGamesService.get().disconnect();
        } else if (itemId == R.id.action_achievements) {
            mPlayGamesService.get().showAchievements(this);
        } else if (itemId == R.id.action_leaderboards) {
            mPlayGamesService.get().showLeaderboards(this);
        } else {
            // Unhandled ids, e.g. the home arrow, go to the framework.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Prepare the options menu: the Google Play Games items follow the connected state
     *
     * @param menu
     *     menu to add items to
     * @return {@code false} to suppress showing the options menu; otherwise {@code true}
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Unboxed, so the connected state must hold a value before the menu is prepared.
        boolean isConnected = mPlayGamesService.get().getIsConnected().getValue();

        setItemVisible(menu, R.id.action_sign_in, !isConnected);
        setItemVisible(menu, R.id.action_sign_out, isConnected);
        setItemVisible(menu, R.id.action_achievements, isConnected);
        setItemVisible(menu, R.id.action_leaderboards, isConnected);
        // Items missing from a screen's menu are skipped.
        setItemVisible(menu, R.id.action_current_leaderboard, isConnected);

        return super.onPrepareOptionsMenu(menu);
    }

    /*** PROTECTED INTERFACE ***/

    /**
     * Gets the content view resource id
     *
     * @return Content view
     */
    protected abstract int getContentViewResource();

    /**
     * Gets the menu resource id
     *
     * @return Menu; Null, if the activity has no options menu
     */
    protected Integer getMenuResource() {
        return null;
    }

    /**
     * Whether the action bar shows the back arrow
     *
     * @return {@code true} to show the back arrow; otherwise {@code false}
     */
    protected boolean isBackArrowEnabled() {
        return true;
    }

    /*** PRIVATE METHODS ***/

    /**
     * Sets the visibility of a menu item, if the menu contains it
     */
    private static void setItemVisible(Menu menu, int itemId, boolean visible) {
        // Null for an item that is not in this screen's menu.
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }

}
