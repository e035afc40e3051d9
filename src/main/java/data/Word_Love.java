/*
 * Keeps favourite words in the word_love table. A favourite is stored by copying the whole Word
 * through Word.insert, but only wordId and word are read back, ordered by wordId. Lookups and
 * deletes go by the word's own id, so removing a favourite leaves the word itself in place.
 */
package data;

import android.database.Cursor;

import helper.DBHelper;

import java.util.ArrayList;
import java.util.List;

/** A favourite word, kept in the table word_love under the word's own id. */
public class Word_Love {
    private final int wordId;
    private final String word;

    Word_Love(int wordId, String word) {
        this.wordId = wordId;
        this.word = word;
    }

    public int getWordId() { return wordId; }
    public String getWord() { return word; }

    public static void inSert(Word w) {
        Word.insert("word_love", w);
    }

    /** The favourite with this word id, or null. */
    public static Word_Love findById(int wordId) {
        List<Word_Love> list = find("wordId=?", "" + wordId);
        return list.isEmpty() ? null : list.get(0);
    }

    public static void delete(Word_Love w) {
        DBHelper.db.delete("word_love", "wordId=?", new String[]{"" + w.wordId});
    }

    public static List<Word_Love> getAll() {
        return find(null);
    }

    private static List<Word_Love> find(String where, String... args) {
        List<Word_Love> list = new ArrayList<>();
        // Naming the two columns fixes their positions at 0 and 1, whatever else word_love holds.
        try (Cursor c = DBHelper.db.query("word_love", new String[]{"wordId", "word"}, where, args, null, null, "wordId")) {
            while (c.moveToNext()) {
                list.add(new Word_Love(c.getInt(0), c.getString(1)));
            }
        }
        return list;
    }
}
