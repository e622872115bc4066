/*
 * Drives the app's activities through Robolectric as a user would and checks what they start: the
 * splash's timed move to HomeActivity, the five pager pages, sound service starts and stops as
 * pages change or play and stop are tapped, the info screen and its store link, and the timer
 * screen. Started activities and services are read from the shadows' queues, and each read
 * consumes an entry. The helpers and assertions must therefore take them in the order they were
 * started.
 */
package net.zalritec.secadorrelaxlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's jobs, driven as a user would, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class SecadorRelaxTest {
    /**
     * The application context, used for the package manager and for the keyguard shadow.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void sonidos() {
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Checks that the intent names the expected activity before building it, so a wrong target
     * fails on the class name rather than later; setup takes the activity to resumed.
     */
    private <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    private View pagina(HomeActivity home, int i) {
        ViewPager pager = home.findViewById(R.id.pager);
        // Idling runs the page change and the fragment work queued on the main looper before the
        // fragment is looked up.
        pager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem gives the fragment that the pager shows, restored ones included.
        PagerAdapter adapter = (PagerAdapter) pager.getAdapter();
        // startUpdate and finishUpdate bracket instantiateItem because FragmentPagerAdapter queues
        // fragment work in instantiateItem and commits it in finishUpdate.
        adapter.startUpdate(pager);
        Fragment fragmento = (Fragment) adapter.instantiateItem(pager, i);
        adapter.finishUpdate(pager);
        return fragmento.getView();
    }

    private int sonidoIniciado(Activity activity) {
        // Takes the oldest recorded service start off the queue; if nothing was started this is
        // null, and the next line fails.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(MediaPlayerService.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("sonido", 0);
    }

    private void bloquearPantalla() {
        // Makes the keyguard shadow report restricted input mode, which is the locked state these
        // tests rely on.
        shadowOf(context.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
    }

    @Test
    public void arrancaYAbreHomeTrasCincoSegundos() {
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity splash = abrir(MainActivity.class, lanzador);
        // Nothing may start after 4900 ms, and HomeActivity must start after 200 ms more (5100 ms
        // in all), which pins the delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void muestraCincoSecadoresConSuImagen() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        int[] imagenes = {R.drawable.secador1, R.drawable.secador2, R.drawable.secador3,
                R.drawable.secador4, R.drawable.secador5};
        // The second pass is after a rotation, with the pages restored from saved state.
        for (boolean rotada : new boolean[] {false, true}) {
            if (rotada) {
                controller.recreate();
            }
            HomeActivity home = controller.get();
            assertEquals(5, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
            for (int i = 0; i < 5; i++) {
                ImageView imagen = pagina(home, i).findViewById(R.id.imagenSecador);
                // Compares the resource each image was inflated from with imagenes[i]; page 2, for
                // example, must show secador3.
                assertEquals(imagenes[i], shadowOf(imagen.getDrawable()).getCreatedFromResId());
            }
        }
        // The static tracker must have been set by the time the screen is up.
        assertNotNull(HomeActivity.tracker);
    }

    @Test
    public void elSonidoSigueALaPagina() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first page's sound starts as soon as the screen is set up, without a tap.
        assertEquals(R.raw.secador1, sonidoIniciado(home));
        // Moving to page 2 must stop the running sound and then start secador3, the third sound.
        pagina(home, 2);
        assertNotNull(shadowOf(home).getNextStoppedService());
        assertEquals(R.raw.secador3, sonidoIniciado(home));
    }

    @Test
    public void conPantallaBloqueadaSoloSuenaAlPulsarPlay() {
        bloquearPantalla();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // While locked, neither creating the screen nor moving to page 3 starts a sound; only the
        // play tap does, and it starts secador4.
        assertNull(shadowOf(home).getNextStartedService());
        View pagina = pagina(home, 3);
        assertNull(shadowOf(home).getNextStartedService());
        pagina.findViewById(R.id.imagenPlay).performClick();
        assertEquals(R.raw.secador4, sonidoIniciado(home));
    }

    @Test
    public void playYStopDeUnaPagina() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View pagina = pagina(home, 1);
        // Drops the starts from setup and from the swipe to page 1, so the next start read is the
        // play tap's.
        shadowOf(home).clearStartedServices();
        shadowOf(home).getNextStoppedService(); // the swipe's
        pagina.findViewById(R.id.imagenPlay).performClick();
        assertEquals(R.raw.secador2, sonidoIniciado(home));
        pagina.findViewById(R.id.imagenStop).performClick();
        assertEquals(MediaPlayerService.class.getName(),
                shadowOf(home).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void infoConSuFuenteYLaTienda() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pagina(home, 0).findViewById(R.id.imagenInfo).performClick();
        InfoActivity info = abrir(InfoActivity.class, shadowOf(home).getNextStartedActivity());
        for (int id : new int[] {R.id.textoTitulo, R.id.textoInfo, R.id.textoAcercaDe}) {
            TextView texto = info.findViewById(id);
            assertEquals("Dosis-Medium.ttf", shadowOf(texto.getTypeface()).getFontDescription().getFamilyName());
        }
        info.findViewById(R.id.imageniAndromeda).performClick();
        Intent tienda = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("https", tienda.getData().getScheme());
    }

    @Test
    public void temporizadorGuardaYAvisa() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pagina(home, 0).findViewById(R.id.imagenTemporizador).performClick();
        TemporizadorActivity temporizador = abrir(TemporizadorActivity.class, shadowOf(home).getNextStartedActivity());
        NumberPicker horas = temporizador.findViewById(R.id.horas);
        assertEquals(10, horas.getMaxValue());
        horas.setValue(1);
        ((NumberPicker) temporizador.findViewById(R.id.minutos)).setValue(2);
        ((NumberPicker) temporizador.findViewById(R.id.segundos)).setValue(59);
        View guardar = temporizador.findViewById(R.id.imagenGuardar);
        guardar.performClick();
        guardar.performClick(); // a quick second tap while the screen closes
        temporizador.t.cancel();
        // The toast repeats the picked values 1, 2 and 59 as hours, minutes and seconds.
        assertEquals("La aplicación se apagará después de 1 horas, 2 minutos y 59 segundos.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(temporizador.isFinishing());
    }

    @Test
    public void alSalirSeParaElSonido() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Destroying the home screen must stop the sound service.
        controller.destroy();
        assertEquals(MediaPlayerService.class.getName(),
                shadowOf(controller.get()).getNextStoppedService().getComponent().getClassName());
    }
}
