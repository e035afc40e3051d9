package galrovel.app.word.englishit;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dorvevia.app.word.englishit.R;

/**
 * The start, with Robolectric as the host: sets ANDROID_ID as a device would, opens the app from its
 * launcher intent and prints what the screen shows. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Starts the app from its launcher intent, with the extra "id" when one is given. */
    static ActivityController<ThemeDetailActivity> launch(Integer id) {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (id != null) {
            intent.putExtra("id", id);
        }
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup();
    }

    static String title(ThemeDetailActivity screen) {
        return ((TextView) screen.getActionBar().getCustomView().findViewById(R.id.txt_actionbar)).getText().toString();
    }

    /** Row i of the word list as shown: the word, then its meaning. */
    static String row(ThemeDetailActivity screen, int i) {
        ListView list = screen.findViewById(R.id.lvWordd);
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.tvWord)).getText() + " - " + ((TextView) row.findViewById(R.id.tvMean)).getText();
    }

    @Test
    public void start() {
        ThemeDetailActivity screen = launch(null).get();
        System.out.println("Action bar: " + title(screen));
        ListView list = screen.findViewById(R.id.lvWordd);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println(row(screen, i));
        }
    }
}
