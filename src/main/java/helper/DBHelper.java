package helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/** The app's database. When it is first made, assets/englishit.sql creates the tables and fills the topics and words. */
public class DBHelper extends SQLiteOpenHelper {
    /** The open database, set once by the Application for the data classes. */
    public static SQLiteDatabase db;
    private final Context context;

    public DBHelper(Context context) {
        super(context, "englishit.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner sql = new Scanner(context.getAssets().open("englishit.sql"), "UTF-8")) {
            sql.useDelimiter(";\\s*\\n");
            while (sql.hasNext()) {
                db.execSQL(sql.next());
            }
        } catch (IOException e) {
            throw new Error("Unable to create database", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
