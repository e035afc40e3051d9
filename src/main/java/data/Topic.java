package data;

import android.database.Cursor;

import helper.DBHelper;

/** A topic of words. */
public class Topic {
    private final String topicName;

    Topic(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicName() {
        return topicName;
    }

    /** The topic with this id, or null. */
    public static Topic findTById(int topicId) {
        try (Cursor c = DBHelper.db.rawQuery("SELECT topicName FROM topic WHERE topicId=?", new String[]{"" + topicId})) {
            return c.moveToFirst() ? new Topic(c.getString(0)) : null;
        }
    }
}
