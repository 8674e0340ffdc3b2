/*
 * Robolectric tests of MainActivity, the list of recitations. Tapping an entry stores the choice
 * in the static secilen and starts DuaActivity. The back key starts the list's own intent again.
 */
package rose8.namazdualariinternetsiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set up activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void tapOnAnEntryChoosesItAndOpensItsPage() {
        ListView list = main.findViewById(R.id.duaListesi);
        // Taps list position 3, which is 0-based; the stored choice is that position plus one, so
        // 4.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);

        assertEquals(4, MainActivity.secilen);
        assertEquals(DuaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyRelaunchesTheList() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // The restart reuses the very intent that launched this activity.
        assertEquals(main.getIntent(), shadowOf(main).getNextStartedActivity());
    }
}
