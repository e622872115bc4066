/*
 * Shows five pages, one per Secador id 1 to 5, in a ViewPager, and keeps MediaPlayerService
 * looping the sound of the page on screen. onCreate loads the banner ad, sets up the analytics
 * tracker and builds the pages. Only when the screen is not locked does it start the service with
 * the first page's sound, and it keeps that Intent in service to reuse on every page change.
 * onDestroy stops the service, so leaving this screen ends playback.
 */
package net.zalritec.secadorrelaxlite;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class HomeActivity extends FragmentActivity {

    PagerAdapter pagerAdapter;
    ViewPager pager=null;
    private int position = 0;
    /**
     * Turns a page index from the pager back into the Secador whose sound to play; index i holds
     * id i+1.
     */
    private ArrayList<Secador> listaSecadores = null;
    private Intent service = null;
    private AdView adView;
    /**
     * Must stay at 5 or below, because Secador maps only ids 1 to 5 to a drawable and a sound.
     */
    private int numSecadores=5;
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adView = findViewById(R.id.admob);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker("UA-XXXXXXX-X");

        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);


        //creo el pageView con los fragmentos
        pager=findViewById(R.id.pager);
        listaSecadores = new ArrayList<Secador>();
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        Secador tempSecador = null;
        // Ids start at 1 because Secador has no resources for 0. Pages and list entries are added
        // in the same order, so the page index and the list index match.
        for (int i=1;i<=numSecadores;i++) {
            tempSecador = new Secador(i);
            listaSecadores.add(tempSecador);
            adapter.addFragment(new SecadorFragment(tempSecador));
        }

        pager.setAdapter(adapter);


        //añado el evento de cambio de pantalla
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // service is only created when the screen was unlocked at start
                if (service == null) {
                    return;
                }
                // Stopping and then starting replaces the current sound; MediaPlayerService also
                // releases any old player at the start of each command.
                stopService(service);
                service.putExtra("sonido",listaSecadores.get(position).getSound());
                startService(service);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        pager.setOnPageChangeListener(onPageChangeListener);


        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // When the screen is locked, service stays null, so nothing plays and page changes are
        // ignored until the activity is created again.
        boolean locked = km.inKeyguardRestrictedInputMode();
        if (!locked)
        {
            service = new Intent();
            service.setClass(this, MediaPlayerService.class);
            // The position field is still 0 here, so the first page's sound plays, which matches
            // the page the pager opens on.
            service.putExtra("sonido",listaSecadores.get(position).getSound());
            startService(service);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.destroy();
        stopService(new Intent(this, MediaPlayerService.class));
    }


}
