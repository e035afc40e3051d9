/*
 * Drives ThemeDetailActivity through Robolectric and checks what a user would see: the word list,
 * the detail panel opened from a row, next and back, speech, favourites, deleting and adding
 * words, and the up arrow. JUnit runs each test on a new instance, so the field initializers
 * launch a fresh screen without an extra for every test. The helpers read views by id, the last
 * text given to the TextToSpeech shadow, and the resource the like button's background was built
 * from.
 */
package galrovel.app.word.englishit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import data.Word;
import data.Word_Love;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import dorvevia.app.word.englishit.R;

/** Each job of the topic screen, from the launcher intent on, read as a person sees it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    private ActivityController<ThemeDetailActivity> controller = Start.launch(null);
    private ThemeDetailActivity screen = controller.get();

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private ListView list() {
        return screen.findViewById(R.id.lvWordd);
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String spoken() {
        return shadowOf(screen.txtToS).getLastSpokenText();
    }

    /**
     * Returns the mipmap the background was created from, so a test can tell the like image from
     * the unlike image.
     */
    private int likeIcon() {
        return shadowOf(screen.findViewById(R.id.imglike).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsTopicOfTheExtra() {
        // Without an extra the screen shows "Gia đình" with four words. With extra 1 it shows
        // "Động vật", the name DataTest finds for topic 2, with three words. So the extra selects
        // the topic one above its value.
        assertEquals("Gia đình", Start.title(screen));
        assertEquals(4, list().getAdapter().getCount());
        assertEquals("father - bố, cha", Start.row(screen, 0));
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        screen = Start.launch(1).get();
        assertEquals("Động vật", Start.title(screen));
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("cat - con mèo", Start.row(screen, 0));
    }

    @Test
    public void tapOnRowShowsAndSpeaksTheWord() {
        // Row 0 is father: the list hides, the panel fills from that word and speaks it, the
        // unlike image shows because father is not a favourite, and back is hidden because there
        // is no earlier word.
        list().performItemClick(null, 0, 0);
        assertFalse(visible(R.id.lvWordd));
        assertTrue(visible(R.id.rlWord));
        assertEquals("father", shown(R.id.tvWordds));
        assertEquals("n", shown(R.id.tvType));
        assertEquals("/ˈfɑːðər/", shown(R.id.tvSpell));
        assertEquals("bố, cha", shown(R.id.tvMeands));
        assertEquals("My father is a teacher.", shown(R.id.tvEx));
        assertEquals("father", spoken());
        assertEquals(R.mipmap.unlike, likeIcon());
        assertFalse(visible(R.id.imgback));
        assertTrue(visible(R.id.imgnext));
        FrameLayout ads = screen.findViewById(R.id.ad_view_container);
        assertTrue(ads.getChildAt(0) instanceof AdView);

        // Returning to the list and opening another row must leave a single child in the ad
        // container, so the banner is not added twice.
        click(R.id.imgbackTheme);
        list().performItemClick(null, 1, 0);
        assertEquals(1, ads.getChildCount());
    }

    @Test
    public void nextAndBackStepThroughTheTopic() {
        // Starting at row 1 and pressing next twice reaches row 3, the last of four words, so next
        // hides and back shows.
        list().performItemClick(null, 1, 0);
        click(R.id.imgnext);
        click(R.id.imgnext);
        assertEquals("sister", shown(R.id.tvWordds));
        assertEquals("chị, em gái", shown(R.id.tvMeands));
        assertEquals("sister", spoken());
        assertFalse(visible(R.id.imgnext));
        assertTrue(visible(R.id.imgback));
        assertEquals("The interstitial ad wasn't ready yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);

        click(R.id.imgback);
        assertEquals("brother", shown(R.id.tvWordds));
        assertEquals("brother", spoken());
        assertTrue(visible(R.id.imgnext));
    }

    @Test
    public void backToTopicShowsTheList() {
        list().performItemClick(null, 2, 0);
        click(R.id.imgbackTheme);
        assertTrue(visible(R.id.lvWordd));
        assertFalse(visible(R.id.rlWord));
    }

    @Test
    public void speakSaysTheWordAgainAndPauseStopsIt() {
        list().performItemClick(null, 2, 0);
        // Clearing first makes the next assertion show that the speak button spoke, not the
        // earlier row tap.
        shadowOf(screen.txtToS).clearLastSpokenText();
        click(R.id.imgspeak);
        assertEquals("brother", spoken());
        controller.pause();
        assertTrue(shadowOf(screen.txtToS).isStopped());

        // The engine held before resume must be shut down by resuming, while speaking afterwards
        // still works.
        TextToSpeech paused = screen.txtToS;
        controller.resume();
        assertTrue(shadowOf(paused).isShutdown());
        click(R.id.imgspeak);
        assertEquals("brother", spoken());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(screen.txtToS).isShutdown());
    }

    @Test
    public void likeAddsAndRemovesTheFavourite() {
        list().performItemClick(null, 0, 0);
        click(R.id.imglike);
        assertEquals("Đã thêm: father vào danh sách yêu thích.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.like, likeIcon());
        assertEquals("father", Word_Love.findById(1).getWord());

        // Moving to mother and back shows that the like image is set again for each word the panel
        // shows.
        click(R.id.imgnext);
        assertEquals(R.mipmap.unlike, likeIcon());
        click(R.id.imgback);
        assertEquals(R.mipmap.like, likeIcon());

        click(R.id.imglike);
        assertEquals("Đã xóa: father ra khỏi danh sách yêu thích.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.unlike, likeIcon());
        assertTrue(Word_Love.getAll().isEmpty());
    }

    private Dialog longPress(int position) {
        // Calls the long-click listener directly; each long press here is on row 1, mother, which
        // the confirmation text checks.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, position, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bạn có chắc chắn muốn xóa:mother ?", ((TextView) dialog.findViewById(R.id.txtXoa)).getText().toString());
        return dialog;
    }

    @Test
    public void longPressDeletesOnlyOnYes() {
        Dialog dialog = longPress(1);
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, list().getAdapter().getCount());

        // Answering yes removes mother from the list, moves brother up to row 1, and deletes word
        // 2 from the word table.
        longPress(1).findViewById(R.id.yes).performClick();
        assertEquals("Đã xóa:mother ra khỏi danh sách.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("brother - anh, em trai", Start.row(screen, 1));
        assertNull(Word.findById(2));
    }

    @Test
    public void addStoresTheWordAtTheEndOfTheTopic() {
        click(R.id.btnAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtTu)).setText("uncle");
        // With only the word filled in, adding is refused: the dialog stays open and txtKiemtra
        // becomes visible.
        dialog.findViewById(R.id.btnThem).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtKiemtra).getVisibility());

        ((EditText) dialog.findViewById(R.id.txtNghia)).setText("chú, bác");
        dialog.findViewById(R.id.btnThem).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Đã thêm thành công vào cuối danh sách.", ShadowToast.getTextOfLatestToast());
        // The new word becomes row 4, after the four seeded words, and is stored as id 11 in topic
        // 1, the topic shown without an extra.
        assertEquals("uncle - chú, bác", Start.row(screen, 4));
        assertEquals(1, Word.findById(11).getTopicId());
    }

    @Test
    public void upArrowFinishes() {
        screen.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oneWordTopicShowsNeitherBackNorNext() {
        // Removing words 9 and 10 leaves the topic opened with extra 2 holding one word, whose
        // panel shows neither back nor next.
        Word.delete(Word.findById(9));
        Word.delete(Word.findById(10));
        screen = Start.launch(2).get();
        list().performItemClick(null, 0, 0);
        assertFalse(visible(R.id.imgback));
        assertFalse(visible(R.id.imgnext));
    }

    @Test
    public void md5GivesTwoHexDigitsPerByte() {
        // The expected digest has 32 hex digits, two for each of MD5's 16 bytes. It contains 00
        // pairs, so a byte below 0x10 must keep its leading zero.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", ThemeDetailActivity.md5(""));
    }
}
