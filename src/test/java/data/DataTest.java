/*
 * Checks the seeded database through the data classes: topic lookups, id ordering, and that
 * favourites are a separate copy of words.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The data rules the screen rests on, on the database the Application opens. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    @Test
    public void topicGivesOnlyItsWordsInIdOrder() {
        List<Integer> ids = new ArrayList<>();
        for (Word w : Word.findByTopicId(2)) {
            ids.add(w.getWordId());
        }
        // Getting words 5, 6, 7 in that order confirms both the topic filter and the wordId sort
        // in find.
        assertEquals(List.of(5, 6, 7), ids);
        assertEquals("Động vật", Topic.findTById(2).getTopicName());
    }

    @Test
    public void favouritesAreFoundAndDeletedByWordId() {
        Word_Love.inSert(Word.findById(7));
        Word_Love.inSert(Word.findById(2));
        assertEquals("mother", Word_Love.findById(2).getWord());
        assertNull(Word_Love.findById(3));

        // Deleting favourite 7 must leave favourite 2 in place and leave word 7 in the word table.
        Word_Love.delete(Word_Love.findById(7));
        assertEquals(1, Word_Love.getAll().size());
        assertEquals(2, Word_Love.getAll().get(0).getWordId());
        assertNotNull(Word.findById(7));
    }
}
