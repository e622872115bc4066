/*
 * Info screen with a banner ad, three texts drawn in the Dosis-Medium font from assets, and an
 * image that opens a developer page on the Play Store.
 */
package net.zalritec.secadorrelaxlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InfoActivity extends Activity {
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info);

        //Loading ads
        adView = findViewById(R.id.admob);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TextView textoTitulo = findViewById(R.id.textoTitulo);
        TextView textoInfo = findViewById(R.id.textoInfo);
        TextView textoAcercaDe = findViewById(R.id.textoAcercaDe);
        // The font file must be in assets under exactly this name. One Typeface is created on each
        // onCreate and shared by all three views.
        Typeface fuente = Typeface.createFromAsset(getAssets(), "Dosis-Medium.ttf");
        textoTitulo.setTypeface(fuente);
        textoInfo.setTypeface(fuente);
        textoAcercaDe.setTypeface(fuente);

        ImageView imageniAndromeda = findViewById(R.id.imageniAndromeda);
        imageniAndromeda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ACTION_VIEW the system chooses which installed app handles the URL, so this
                // screen stays in the back stack behind it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(intent);
            }
        });



    }
}
