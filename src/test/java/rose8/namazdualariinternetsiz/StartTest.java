/*
 * Launches whatever the manifest names as launcher and checks its list against the twelve expected
 * names, in order. The names and the clip lengths also serve DuaActivityTest, which calls
 * tellClipLengths before building each page.
 */
package rose8.namazdualariinternetsiz;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The start: Robolectric, the host here, launches the manifest's launcher, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Indexed by choice minus one, so choice 1 is the first name.
     */
    static final String[] NAMES = {"Ayet-el Kûrsi", "Fatiha Sûresi", "Fil Sûresi", "Kurayş Sûresi", "Mâun Sûresi",
            "Kevser Sûresi", "Kâfirûn Sûresi", "Nasr Sûresi", "Tebbet Sûresi", "İhlas Sûresi", "Felak Sûresi", "Nâs Sûresi"};
    /**
     * Each pair holds a raw resource id and that clip's length in seconds.
     */
    private static final int[][] CLIP_SECONDS = {{R.raw.ayetelkursi, 59}, {R.raw.fatihasuresi, 59},
            {R.raw.filsuresi, 36}, {R.raw.kureyssuresi, 29}, {R.raw.maunsuresi, 40}, {R.raw.kevsersuresi, 18},
            {R.raw.kafirunsuresi, 36}, {R.raw.nasrsuresi, 31}, {R.raw.tebbetsuresi, 34}, {R.raw.ihlassuresi, 18},
            {R.raw.felaksuresi, 29}, {R.raw.nassuresi, 32}};

    /** Robolectric decodes no audio: the host is told each clip's length before a DuaActivity is created. */
    static void tellClipLengths() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        for (int[] clip : CLIP_SECONDS) {
            // Each length is registered under the android.resource URI of its raw id, so a player
            // opened on that resource finds it. Seconds become milliseconds, so 36 becomes 36000,
            // and the preparation delay is 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + packageName + "/" + clip[0]),
                    new ShadowMediaPlayer.MediaInfo(clip[1] * 1000, 0));
        }
    }

    @Test
    public void launcherShowsTheTwelveNamesInOrder() throws Exception {
        tellClipLengths();
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager keeps the test bound to the manifest
        // rather than to a class name.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends android.app.Activity> launched =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        ListView list = Robolectric.buildActivity(launched, launcher).setup().get().findViewById(R.id.duaListesi);

        String[] shown = new String[list.getCount()];
        for (int i = 0; i < shown.length; i++) {
            // The list's items are read back as the strings the adapter holds.
            shown[i] = (String) list.getItemAtPosition(i);
            System.out.println(shown[i]);
        }
        assertArrayEquals(NAMES, shown);
    }
}
