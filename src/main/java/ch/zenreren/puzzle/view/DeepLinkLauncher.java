/*
 * Turns an incoming intent into a back stack of the main activity, adding the game activity on top
 * when the link's path has a "game" segment. It then starts that stack and finishes itself. This
 * runs both on first creation and when a new intent reaches an existing instance.
 */
package ch.zenreren.puzzle.view;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.InitializerService;

import javax.inject.Inject;

public class DeepLinkLauncher extends InjectableActivity {
  // Services.
  @Inject
  protected InitializerService mInitializerService;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    startNextActivityIntent();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Without setIntent, getIntent would still return the first intent, and
    // startNextActivityIntent reads the link from getIntent.
    setIntent(intent);
    startNextActivityIntent();
  }

  protected void startNextActivityIntent() {
    final GameApplication application = (GameApplication)super.getApplication();
    final Intent intent = getIntent();

    // The main activity always sits at the base of the new stack, so Back from the game screen
    // returns to it. For example, path /play/game/5 adds the game activity with the same URI,
    // while /play/levels starts only the main activity.
    TaskStackBuilder builder = TaskStackBuilder.create(this)
        .addParentStack(application.getMainActivityType())
        .addNextIntent(new Intent(this, application.getMainActivityType()));

    if (intent != null) {
      Uri uri = intent.getData();
      if (uri != null) {
        // Open the game screen on top when any path segment is "game".
        for (String segment : uri.getPathSegments()) {
          if (segment.equalsIgnoreCase("game")) {
            builder.addNextIntent(new Intent(this, application.getGameActivityType()).setData(uri));
            break;
          }
        }
      }
    }

    // Clearing the data leaves the stored intent without its link, so a later read of getIntent
    // sees no URI.
    intent.setData(null);
    setIntent(intent);

    builder.startActivities();

    finish();
  }
}
