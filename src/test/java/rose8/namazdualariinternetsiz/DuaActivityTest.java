/*
 * Robolectric tests that drive DuaActivity, the page for one recitation, through the static
 * MainActivity.secilen, which each test sets before the page is built. start sets that choice,
 * gives the shadow media player every clip's length, and builds the activity. Tests then tap its
 * views and advance the main looper so its seek bar timer runs. Finally they read back the shown
 * text, the shadow player's state and the next started intent. The choice is 1-based, so choice 3
 * shows NAMES[2].
 */
package rose8.namazdualariinternetsiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class DuaActivityTest {

    /**
     * The choice and the clip lengths must be in place before setup creates the page, since it
     * reads them while being built.
     */
    private static ActivityController<DuaActivity> start(int secilen) {
        MainActivity.secilen = secilen;
        StartTest.tellClipLengths();
        return Robolectric.buildActivity(DuaActivity.class).setup();
    }

    private static DuaActivity open(int secilen) {
        return start(secilen).get();
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due; idle(0) runs only
     * what is already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsTheChosenTitleTextAndClip() {
        // Choice 3 maps to NAMES[2], the filsuresi text and the filsuresi clip; that clip is told
        // as 36 seconds, so a maximum of 36 means the bar counts whole seconds.
        DuaActivity dua = open(3);

        assertEquals(StartTest.NAMES[2], dua.showDuaAdi.getText().toString());
        assertEquals(dua.getString(R.string.filsuresi), dua.showDua.getText().toString());
        assertEquals(R.raw.filsuresi, shadowOf(dua.medOne).getSourceResId());
        assertEquals(36, dua.aBar.getMax());
    }

    @Test
    public void turkceShowsTheTranslationAndArapcaTheOriginal() {
        DuaActivity dua = open(5);

        dua.turkishon.performClick();
        assertEquals(dua.getString(R.string.maunsuresianlami), dua.showDua.getText().toString());
        dua.arabicon.performClick();
        assertEquals(dua.getString(R.string.maunsuresi), dua.showDua.getText().toString());
        // Switching language changes only the body text; the title stays as chosen.
        assertEquals(StartTest.NAMES[4], dua.showDuaAdi.getText().toString());
    }

    @Test
    public void playButtonStartsAndPausesTheClipAndSwapsItsIcon() {
        DuaActivity dua = open(1);

        // Index 1 of the compound drawables is the top one, so the play button's top icon swaps
        // between topS while playing and topP while paused.
        dua.pwpB.performClick();
        assertTrue(dua.medOne.isPlaying());
        assertSame(dua.topS, dua.pwpB.getCompoundDrawables()[1]);

        dua.pwpB.performClick();
        assertEquals(State.PAUSED, shadowOf(dua.medOne).getState());
        assertSame(dua.topP, dua.pwpB.getCompoundDrawables()[1]);
    }

    @Test
    public void barFollowsThePlayingClipAndOnlyAUserDragSeeks() {
        DuaActivity dua = open(2);
        dua.pwpB.performClick();
        idle(3);
        // The timer ticks a whole second after onCreate, which ran a little before the tap on play.
        assertEquals(dua.medOne.getCurrentPosition() / 1000, dua.aBar.getProgress(), 1);

        // A change made in code, not by the user, leaves the clip where it was, about three
        // seconds in.
        dua.aBar.setProgress(20);
        idle(0);
        assertEquals(3, dua.medOne.getCurrentPosition() / 1000);

        // Only a change flagged as coming from the user seeks the clip, here to 40 seconds.
        shadowOf(dua.aBar).getOnSeekBarChangeListener().onProgressChanged(dua.aBar, 40, true);
        idle(0);
        assertEquals(40, dua.medOne.getCurrentPosition() / 1000);
    }

    /**
     * Steps from one choice to its neighbour. It keeps the old player so its state can still be
     * read after the page is destroyed.
     */
    private static void assertSteps(int from, boolean right, int to) {
        ActivityController<DuaActivity> page = start(from);
        DuaActivity dua = page.get();
        MediaPlayer player = dua.medOne;
        (right ? dua.rightB : dua.leftB).performClick();

        assertEquals(to, MainActivity.secilen);
        assertEquals(State.STOPPED, shadowOf(player).getState());
        assertTrue(dua.isFinishing());
        assertEquals(DuaActivity.class.getName(), shadowOf(dua).getNextStartedActivity().getComponent().getClassName());

        // The finished page frees its player, and its seek bar's timer ends.
        page.pause().stop().destroy();
        assertEquals(State.END, shadowOf(player).getState());
        idle(2);
        // Nothing is due within the timer's second any more; the ads keep their own refresh a minute away.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 1000);
    }

    @Test
    public void leftAndRightStepOneRecitationAndWrapRound() {
        // Choices run from 1 to 12: stepping right from 12 wraps to 1, and stepping left from 1
        // wraps to 12.
        assertSteps(3, true, 4);
        assertSteps(3, false, 2);
        assertSteps(12, true, 1);
        assertSteps(1, false, 12);
    }

    @Test
    public void menuPausesThePlayingClipAndOpensTheList() {
        DuaActivity dua = open(4);
        dua.pwpB.performClick();
        // The menu opens the list without finishing this page, so its paused player is still there
        // to resume.
        dua.turnMenu.performClick();

        assertEquals(State.PAUSED, shadowOf(dua.medOne).getState());
        assertEquals(MainActivity.class.getName(), shadowOf(dua).getNextStartedActivity().getComponent().getClassName());

        // Back on this still-open page, one tap on play plays the clip again.
        dua.pwpB.performClick();
        assertTrue(dua.medOne.isPlaying());
    }

    @Test
    public void backKeyOpensTheHomeScreenAndStays() {
        DuaActivity dua = open(6);

        // The key is reported as handled, and home is started in place of closing the page.
        assertTrue(dua.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(dua).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(dua.isFinishing());
    }
}
