/*
 * Shows one of twelve items, picked by the static MainActivity.secilen, by loading its title, its
 * text and a raw audio clip into a MediaPlayer, and lets the user play, pause and seek that clip.
 * A Handler tick started in onCreate moves the seek bar to the playback position once a second,
 * and a user drag seeks the player, so the bar and the player both count in whole seconds. Two
 * buttons swap the body between two string resources for the same item. The side buttons step
 * secilen forward or back with wrap-around and relaunch this activity so that onCreate loads the
 * new item. onDestroy releases the player, which also ends the tick.
 */
package rose8.namazdualariinternetsiz;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DuaActivity extends AppCompatActivity {

    /**
     * Banner ad view, loaded once in onCreate with a default request.
     */
    private AdView mAdView;

    /**
     * Intent back to MainActivity, built once in onCreate and reused by every tap on the menu
     * button.
     */
    Intent turnback;

    TextView showDua, showDuaAdi;
    Button arabicon, turkishon;
    /**
     * topP is placed above the play/pause button's label while the clip is stopped or paused, and
     * topS while it plays.
     */
    Drawable topP,topS;
    Button turnMenu, leftB,pwpB,rightB,starB;
    SeekBar aBar;

    /**
     * Player for the current item: null until a matching branch in onCreate creates it, and null
     * again after onDestroy; the tick and the seek listener both check for null before using it.
     */
    MediaPlayer medOne;
    /**
     * Last playback position the tick read, in whole seconds; the integer division drops the
     * milliseconds, so 12750 ms becomes 12.
     */
    int bPosition;
    /**
     * Holds the state the play/pause button last put the player in; only that button's click
     * handler flips it.
     */
    boolean isPlaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_dua);

        mAdView = findViewById(R.id.adViewDua);
        mAdView.loadAd(new AdRequest.Builder().build());

        turnback = new Intent(this, MainActivity.class);

        showDuaAdi= findViewById(R.id.duaAdi);
        showDua= findViewById(R.id.mainText);

        arabicon = findViewById(R.id.arapca);
        turkishon = findViewById(R.id.turkce);

        aBar = findViewById(R.id.seekBar);

        turnMenu = findViewById(R.id.menuButton);
        leftB = findViewById(R.id.leftButton);
        pwpB = findViewById(R.id.playwpauseButton);
        rightB = findViewById(R.id.rightButton);
        starB = findViewById(R.id.starButton);

        // Lets the text view scroll its own long content when dragged.
        showDua.setMovementMethod(new ScrollingMovementMethod());

        topP= getResources().getDrawable(R.drawable.play);
        topS= getResources().getDrawable(R.drawable.pause);

        // The player is created idle, so the button starts with the play icon.
        pwpB.setCompoundDrawablesWithIntrinsicBounds(null, topP, null, null);
        pwpB.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Pauses or starts according to the flag, then flips it, so taps alternate. From a
                // fresh page isPlaying is false, so the first tap shows topS, starts the clip and
                // sets the flag to true; the next tap shows topP and pauses.
                if(isPlaying){
                    pwpB.setCompoundDrawablesWithIntrinsicBounds(null, topP, null, null);
                    medOne.pause();
                }
                else{
                    pwpB.setCompoundDrawablesWithIntrinsicBounds(null, topS, null, null);
                    medOne.start();
                }
                isPlaying = !isPlaying;
            }
        });

        // Each value from 1 to 12 sets the title, the text, the clip and the bar maximum, and at
        // most one branch matches. The maximum is in seconds because the tick sets progress to
        // position / 1000. With 59, the bar is full at 59 s, and dragging to the end seeks to
        // 59000 ms. If secilen is outside 1 to 12, no branch runs and medOne stays null.
        if (MainActivity.secilen == 1 ){
            showDuaAdi.setText(R.string.ayetelkursiadi);
            showDua.setText(R.string.ayetelkursi);
            medOne = MediaPlayer.create(this,R.raw.ayetelkursi);
            aBar.setMax(59);
        }
        if (MainActivity.secilen == 2 ){
            showDuaAdi.setText(R.string.fatihaadi);
            showDua.setText(R.string.fatiha);
            medOne = MediaPlayer.create(this,R.raw.fatihasuresi);
            aBar.setMax(59);
        }
        if (MainActivity.secilen == 3 ){
            showDuaAdi.setText(R.string.filsuresiadi);
            showDua.setText(R.string.filsuresi);
            medOne = MediaPlayer.create(this,R.raw.filsuresi);
            aBar.setMax(36);
        }
        if (MainActivity.secilen == 4 ){
            showDuaAdi.setText(R.string.kurayssuresiadi);
            showDua.setText(R.string.kurayssuresi);
            medOne = MediaPlayer.create(this,R.raw.kureyssuresi);
            aBar.setMax(29);
        }
        if (MainActivity.secilen == 5 ){
            showDuaAdi.setText(R.string.maunsuresiadi);
            showDua.setText(R.string.maunsuresi);
            medOne = MediaPlayer.create(this,R.raw.maunsuresi);
            aBar.setMax(40);
        }
        if (MainActivity.secilen == 6 ){
            showDuaAdi.setText(R.string.kevsersuresiadi);
            showDua.setText(R.string.kevsersuresi);
            medOne = MediaPlayer.create(this,R.raw.kevsersuresi);
            aBar.setMax(18);
        }
        if (MainActivity.secilen == 7 ){
            showDuaAdi.setText(R.string.kafirunadi);
            showDua.setText(R.string.kafirunsuresi);
            medOne = MediaPlayer.create(this,R.raw.kafirunsuresi);
            aBar.setMax(36);
        }
        if (MainActivity.secilen == 8 ){
            showDuaAdi.setText(R.string.nasrsuresiadi);
            showDua.setText(R.string.nasrsuresi);
            medOne = MediaPlayer.create(this,R.raw.nasrsuresi);
            aBar.setMax(31);
        }
        if (MainActivity.secilen == 9 ){
            showDuaAdi.setText(R.string.tebbetsuresiadi);
            showDua.setText(R.string.tebbetsuresi);
            medOne = MediaPlayer.create(this,R.raw.tebbetsuresi);
            aBar.setMax(34);
        }
        if (MainActivity.secilen == 10 ){
            showDuaAdi.setText(R.string.ihlassuresiadi);
            showDua.setText(R.string.ihlassuresi);
            medOne = MediaPlayer.create(this,R.raw.ihlassuresi);
            aBar.setMax(18);
        }
        if (MainActivity.secilen == 11 ){
            showDuaAdi.setText(R.string.felaksuresiadi);
            showDua.setText(R.string.felaksuresi);
            medOne = MediaPlayer.create(this,R.raw.felaksuresi);
            aBar.setMax(29);
        }
        if (MainActivity.secilen == 12 ){
            showDuaAdi.setText(R.string.nassuresiadi);
            showDua.setText(R.string.nassuresi);
            medOne = MediaPlayer.create(this,R.raw.nassuresi);
            aBar.setMax(32);
        }

        // Created on the main thread, so its delayed posts run on the UI thread, where the seek
        // bar may be touched.
        final Handler mHandler = new Handler();

        // Updates the seek bar with the playback position (in seconds) once a second
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (medOne != null)
                {
                    // getCurrentPosition is in milliseconds. At 30500 ms the bar is set to 30, and
                    // the next tick a second later sets about 31.
                    bPosition = medOne.getCurrentPosition() / 1000;
                    aBar.setProgress(bPosition);
                    // The runnable reposts itself every 1000 ms while the page has a player,
                    // whether or not audio is playing; onDestroy releases it, ending the loop.
                    mHandler.postDelayed(this, 1000);
                }
            }
        });

        aBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only when the change came from the user. The timer's own setProgress calls
                // come with fromUser false, so they don't seek back to the position just read,
                // which would make playback stutter.
                if(medOne != null && fromUser){
                    // Converts the bar's seconds back to milliseconds: dragging to 30 seeks to
                    // 30000 ms.
                    medOne.seekTo(progress*1000);
                }
            }
            // Dragging is handled entirely in onProgressChanged, so the start and stop of a touch
            // need no work.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Puts back the same text resource that onCreate set for the current secilen; the title
        // and the audio are left as they are.
        arabicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.secilen == 1 ){
                    showDua.setText(R.string.ayetelkursi);
                }
                if (MainActivity.secilen == 2 ){
                    showDua.setText(R.string.fatiha);
                }
                if (MainActivity.secilen == 3 ){
                    showDua.setText(R.string.filsuresi);
                }
                if (MainActivity.secilen == 4 ){
                    showDua.setText(R.string.kurayssuresi);
                }
                if (MainActivity.secilen == 5 ){
                    showDua.setText(R.string.maunsuresi);
                }
                if (MainActivity.secilen == 6 ){
                    showDua.setText(R.string.kevsersuresi);
                }
                if (MainActivity.secilen == 7 ){
                    showDua.setText(R.string.kafirunsuresi);
                }
                if (MainActivity.secilen == 8 ){
                    showDua.setText(R.string.nasrsuresi);
                }
                if (MainActivity.secilen == 9 ){
                    showDua.setText(R.string.tebbetsuresi);
                }
                if (MainActivity.secilen == 10 ){
                    showDua.setText(R.string.ihlassuresi);
                }
                if (MainActivity.secilen == 11 ){
                    showDua.setText(R.string.felaksuresi);
                }
                if (MainActivity.secilen == 12 ){
                    showDua.setText(R.string.nassuresi);
                }
            }
        });

        // Shows the matching ...anlami resource for the current secilen in the body; the title and
        // the audio are left as they are.
        turkishon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.secilen == 1 ){
                    showDua.setText(R.string.ayetelkursianlami);
                }
                if (MainActivity.secilen == 2 ){
                    showDua.setText(R.string.fatihaanlami);
                }
                if (MainActivity.secilen == 3 ){
                    showDua.setText(R.string.filsuresianlami);
                }
                if (MainActivity.secilen == 4 ){
                    showDua.setText(R.string.kurayssuresianlami);
                }
                if (MainActivity.secilen == 5 ){
                    showDua.setText(R.string.maunsuresianlami);
                }
                if (MainActivity.secilen == 6 ){
                    showDua.setText(R.string.kevsersuresianlami);
                }
                if (MainActivity.secilen == 7 ){
                    showDua.setText(R.string.kafirunsuresianlami);
                }
                if (MainActivity.secilen == 8 ){
                    showDua.setText(R.string.nasrsuresianlami);
                }
                if (MainActivity.secilen == 9 ){
                    showDua.setText(R.string.tebbetsuresianlami);
                }
                if (MainActivity.secilen == 10 ){
                    showDua.setText(R.string.ihlassuresianlami);
                }
                if (MainActivity.secilen == 11 ){
                    showDua.setText(R.string.felaksuresianlami);
                }
                if (MainActivity.secilen == 12 ){
                    showDua.setText(R.string.nassuresianlami);
                }
            }
        });

        turnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused only if it is running, so the audio does not keep going
                // after the menu opens. The play/pause button pauses it, so its icon and flag
                // follow and a tap on return plays it again.
                if( medOne.isPlaying() )
                    pwpB.performClick();
                // Starts MainActivity without finishing this one, so this activity stays on the
                // back stack and its player is not released here.
                startActivity(turnback);
            }
        });

        starB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        leftB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lets only one branch act per click. Each branch clears it after
                // changing secilen, so the checks after it fail even though secilen now matches
                // one of them. Without it, a click on 1 would set 12, and the later check for 12
                // would fire too and leave 11.
                MainActivity.end = true;
                // Each branch stops the clip, moves secilen down by one, with 1 wrapping to 12,
                // and relaunches the same intent. finish then startActivity gives a new instance
                // whose onCreate reads the new secilen. The old instance's onDestroy then releases
                // its stopped player.
                if( MainActivity.secilen == 1 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 12;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 2 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 1;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 3 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 2;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 4 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 3;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 5 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 4;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 6 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 5;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 7 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 6;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 8 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 7;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 9 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 8;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 10 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 9;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 11 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 10;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 12 && MainActivity.end == true){
                    medOne.stop();
                    MainActivity.secilen = 11;
                    MainActivity.end = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }



            }
        });

        rightB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the left button, and here it matters on every click because the
                // branches run in ascending order. Without clearing it, a click on 1 would set 2,
                // the check for 2 would then set 3, and so on through 12, which sets 1 again, so
                // the page would relaunch twelve times and end on the same item.
                MainActivity.start = true;
                // Each branch stops the clip, moves secilen up by one and relaunches through the
                // same finish-then-start sequence as the left button.
                if( MainActivity.secilen == 1 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 2;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }

                if( MainActivity.secilen == 2 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 3;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }

                if( MainActivity.secilen == 3 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 4;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 4 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 5;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 5 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 6;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 6 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 7;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 7 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 8;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 8 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 9;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 9 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 10;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 10 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 11;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                if( MainActivity.secilen == 11 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 12;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
                // Wraps the last item round to the first, matching the left button's wrap from 1
                // to 12.
                if( MainActivity.secilen == 12 && MainActivity.start == true){
                    medOne.stop();
                    MainActivity.secilen = 1;
                    MainActivity.start = false;
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
            }
        });
    }




    // The back key sends the user to the home screen instead of closing the activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true marks the key as handled, so the default back handling in super, which
        // would finish the activity, never runs. The activity stays in its task with its player
        // still held.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i= new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            return true;
        }

        // Every key other than back gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    // Frees the native player and its decoder once the page is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (medOne != null) {
            medOne.release();
            // Clearing the reference after release matters: the pending tick sees null and stops
            // reposting itself, and any later seek-bar change is ignored instead of reaching a
            // released player.
            medOne = null;
        }
    }
}
