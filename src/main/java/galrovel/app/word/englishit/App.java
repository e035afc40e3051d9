package galrovel.app.word.englishit;

import android.app.Application;

import helper.DBHelper;

/** Opens the database once at start and hands it to the data classes. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DBHelper.db = new DBHelper(this).getWritableDatabase();
    }
}
