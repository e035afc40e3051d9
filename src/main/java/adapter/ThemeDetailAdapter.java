/*
 * Turns a list of words into list rows, setting tvWord to the word and tvMean to its meaning. The
 * constructor keeps the caller's list by reference, so the row count and contents follow that
 * list, and each row id is the word's database id rather than its position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import data.Word;

import java.util.List;

import dorvevia.app.word.englishit.R;

/** Rows of a topic's word list: each word and its meaning. */
public class ThemeDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<Word> words;

    public ThemeDetailAdapter(Context context, List<Word> words) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return words.get(position).getWordId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list hands one back and inflates item_word only
        // otherwise; attachToRoot is false so the list attaches the row itself.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_word, parent, false);
        ((TextView) row.findViewById(R.id.tvWord)).setText(words.get(position).getWord());
        ((TextView) row.findViewById(R.id.tvMean)).setText(words.get(position).getMean());
        return row;
    }
}
