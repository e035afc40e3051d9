/*
 * Maps rows of the word table to immutable Word objects and back. Every read goes through find,
 * which orders by wordId and reads the eight columns by position, so the table's column order must
 * match the constructor's argument order. Writes go through insert, which names each column and is
 * also used by Word_Love to copy a word into word_love.
 */
package data;

import android.content.ContentValues;
import android.database.Cursor;

import helper.DBHelper;

import java.util.ArrayList;
import java.util.List;

/** A word of a topic, stored in the table word. */
public class Word {
    private final int wordId;
    private final String word, wordType, spell, mean, ex, image;
    private final int topicId;

    public Word(int wordId, String word, String wordType, String spell, String mean, String ex, String image, int topicId) {
        this.wordId = wordId;
        this.word = word;
        this.wordType = wordType;
        this.spell = spell;
        this.mean = mean;
        this.ex = ex;
        this.image = image;
        this.topicId = topicId;
    }

    public int getWordId() { return wordId; }
    public String getWord() { return word; }
    public String getWordType() { return wordType; }
    public String getSpell() { return spell; }
    public String getMean() { return mean; }
    public String getEx() { return ex; }
    public int getTopicId() { return topicId; }

    /** The words of one topic, by id. */
    public static List<Word> findByTopicId(int topicId) {
        return find("topicId=?", "" + topicId);
    }

    /** All words, by id. */
    public static List<Word> getAll() {
        // A null where with an empty argument array selects every row.
        return find(null);
    }

    /** The word with this id, or null. */
    public static Word findById(int wordId) {
        List<Word> list = find("wordId=?", "" + wordId);
        // Returns null when no row matches, otherwise the first matching row.
        return list.isEmpty() ? null : list.get(0);
    }

    public static void inSert(Word w) {
        insert("word", w);
    }

    public static void delete(Word w) {
        // Only the id of w is used; an id that is not stored deletes nothing.
        DBHelper.db.delete("word", "wordId=?", new String[]{"" + w.wordId});
    }

    /** Stores every field of w in a table laid out as word. */
    static void insert(String table, Word w) {
        ContentValues values = new ContentValues();
        values.put("wordId", w.wordId);
        values.put("word", w.word);
        values.put("wordType", w.wordType);
        values.put("spell", w.spell);
        values.put("mean", w.mean);
        values.put("ex", w.ex);
        values.put("image", w.image);
        values.put("topicId", w.topicId);
        // insertOrThrow raises an SQLException instead of returning -1 when the row can't be
        // stored, such as when a table constraint is broken.
        DBHelper.db.insertOrThrow(table, null, values);
    }

    private static List<Word> find(String where, String... args) {
        List<Word> list = new ArrayList<>();
        try (Cursor c = DBHelper.db.query("word", null, where, args, null, null, "wordId")) {
            while (c.moveToNext()) {
                // Columns 0 and 7 are read as ints for wordId and topicId; columns 1 to 6 are read
                // as strings in the order word, wordType, spell, mean, ex, image.
                list.add(new Word(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getInt(7)));
            }
        }
        return list;
    }
}
