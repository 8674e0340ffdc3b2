/*
 * Lists twelve prayer and sura titles under a banner ad, and tapping one opens DuaActivity with
 * the choice recorded in static fields. The tap handler matches the tapped title against each
 * literal and stores its 1-based number in secilen, so secilen is the list position plus one.
 * Titles with an even number also show an interstitial ad, which reloads after each close so a
 * later tap has an ad ready. Pressing back launches this activity again with its own intent.
 */
package rose8.namazdualariinternetsiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so these values outlive any one instance and are shared by every instance of this
     * activity.
     */
    static boolean start,end;
    /**
     * Stays 0 until a title is tapped, then holds 1 to 12 in the order of dualar.
     */
    static int secilen=0;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * The click handler has one branch per exact title, so renaming an entry here without changing
     * its branch leaves that row doing nothing when tapped.
     */
    private String[] dualar = {"Ayet-el Kûrsi","Fatiha Sûresi","Fil Sûresi","Kurayş Sûresi","Mâun Sûresi","Kevser Sûresi","Kâfirûn Sûresi","Nasr Sûresi","Tebbet Sûresi","İhlas Sûresi","Felak Sûresi","Nâs Sûresi"};
    /**
     * Built once in onCreate and reused for every tap; it carries no extras, so the selection
     * reaches the next screen only through the static fields.
     */
    Intent duasayfasi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MultiDex.install(this);

        mAdView = findViewById(R.id.adViewMain);
        mAdView.loadAd(new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Load the next interstitial once the current one is dismissed
        mInterstitialAd.setAdListener( new AdListener(){
            @Override
            public void onAdClosed() {
                // Requests a new ad right after the old one is dismissed, so the next show() call
                // has an ad to display.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
            }
        );
        duasayfasi = new Intent(this,DuaActivity.class);
        ListView dualar_listesi = findViewById(R.id.duaListesi);
        ArrayAdapter<String> duaadap = new ArrayAdapter(this,android.R.layout.simple_list_item_1,android.R.id.text1,dualar);
        dualar_listesi.setAdapter(duaadap);
        dualar_listesi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, i = 3 is "Kurayş Sûresi": secilen becomes 4, start is set,
                // DuaActivity opens and the interstitial is shown.
                if(dualar[i]=="Ayet-el Kûrsi"){
                    secilen = 1;
                    start = true;
                    // start and secilen are set before this call, so they already hold the new
                    // choice when the next screen launches.
                    startActivity(duasayfasi);


                }
                if(dualar[i]=="Fatiha Sûresi"){
                    secilen = 2;
                    start = true;
                    startActivity(duasayfasi);
                    // Only the even-numbered entries (2, 4, 6, 8, 10, 12) show the interstitial;
                    // the odd ones just open the page.
                    mInterstitialAd.show();


                }
                if(dualar[i]=="Fil Sûresi"){
                    secilen = 3;
                    start = true;
                    startActivity(duasayfasi);


                }
                if(dualar[i]=="Kurayş Sûresi"){
                    secilen = 4;
                    start = true;
                    startActivity(duasayfasi);
                    mInterstitialAd.show();


                }
                if(dualar[i]=="Mâun Sûresi"){
                    secilen = 5;
                    start = true;
                    startActivity(duasayfasi);


                }
                if(dualar[i]=="Kevser Sûresi"){
                    secilen = 6;
                    start = true;
                    startActivity(duasayfasi);
                    mInterstitialAd.show();


                }
                if(dualar[i]=="Kâfirûn Sûresi"){
                    secilen = 7;
                    start = true;
                    startActivity(duasayfasi);


                }
                if(dualar[i]=="Nasr Sûresi"){
                    secilen = 8;
                    start = true;
                    startActivity(duasayfasi);
                    mInterstitialAd.show();


                }
                if(dualar[i]=="Tebbet Sûresi"){
                    secilen = 9;
                    start = true;
                    startActivity(duasayfasi);


                }
                if(dualar[i]=="İhlas Sûresi"){
                    secilen = 10;
                    start = true;
                    startActivity(duasayfasi);
                    mInterstitialAd.show();


                }
                if(dualar[i]=="Felak Sûresi"){
                    secilen = 11;
                    start = true;
                    startActivity(duasayfasi);


                }
                if(dualar[i]=="Nâs Sûresi"){
                    secilen = 12;
                    start = true;
                    startActivity(duasayfasi);
                    mInterstitialAd.show();


                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back starts a new copy of this activity using the intent that launched it.
            startActivity(getIntent());
        }

        // The key is still passed to the default handler, so normal back behavior runs as well as
        // the relaunch above.
        return super.onKeyDown(keyCode, event);
    }
}
