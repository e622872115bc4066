/*
 * Lets the user pick hours, minutes and seconds. On save, it schedules Tarea on a background Timer
 * after that delay and closes. When the delay ends, Tarea stops MediaPlayerService and ends the
 * whole process with System.exit, so the sound and the app shut down together.
 */
package net.zalritec.secadorrelaxlite;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class TemporizadorActivity extends AppCompatActivity {
    private AdView adView;
    /**
     * Created on save, so a screen left without saving starts no thread. The Timer thread outlives
     * finish(), so the task still fires after this screen closes.
     */
    Timer t;
    /**
     * A TimerTask can be scheduled only once, so there is one instance per activity, and the
     * isFinishing check in the save handler keeps it from being scheduled twice.
     */
    Tarea tarea = new Tarea();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temporizador);

        //Cargar anuncios
        adView = findViewById(R.id.admob);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        NumberPicker horas = findViewById(R.id.horas);
        NumberPicker minutos = findViewById(R.id.minutos);
        NumberPicker segundos = findViewById(R.id.segundos);
        ImageView imagenGuardar = findViewById(R.id.imagenGuardar);

        TextView editText = findViewById(R.id.editText);
        Typeface fuente = Typeface.createFromAsset(getAssets(), "Dosis-Medium.ttf");
        editText.setTypeface(fuente);

        horas.setMinValue(0);
        // Capping hours at 10 keeps the delay in int range: the longest choice, 10 h 59 min 59 s,
        // is 39,599,000 ms.
        horas.setMaxValue(10);

        minutos.setMinValue(0);
        minutos.setMaxValue(59);

        segundos.setMinValue(0);
        segundos.setMaxValue(59);

        imagenGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while the screen closes would schedule tarea again.
                if (isFinishing()) {
                    return;
                }
                int valorHoras = horas.getValue();
                int valorMinutos = minutos.getValue();
                int valorSegundos = segundos.getValue();

                String str = "La aplicación se apagará después de " + valorHoras + " horas, " +
                        valorMinutos + " minutos y " + valorSegundos + " segundos.";
                Toast tostada = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
                tostada.show();

                t = new Timer();
                // The delay is in milliseconds. For example, 1 h 30 min 15 s gives 3,600,000 +
                // 1,800,000 + 15,000 = 5,415,000. If all three pickers are zero, the task runs at
                // once.
                t.schedule(tarea, valorHoras*3600*1000 + valorMinutos*60*1000 + valorSegundos*1000);
                finish();
            }
        });


    }

    private class Tarea extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer thread, not the UI thread, and only once the chosen delay has
            // passed.
            Intent intent = new Intent(TemporizadorActivity.this, MediaPlayerService.class);
            stopService(intent);
            finish();
            // Exiting the process also ends HomeActivity and every other screen, not only this
            // one.
            System.exit(1);
        }
    }


}
