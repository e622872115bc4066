/*
 * Follows the launcher intent to its activity and lets five seconds of main-looper time pass. It
 * then builds whichever activity that screen started and prints its name, its page count and the
 * first sound it started.
 */
package net.zalritec.secadorrelaxlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host here, Robolectric, as a launcher would, and prints what shows. Run by
 * the README's start command; it is not named like a test, so the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {
    @Test
    public void arrancar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null if the package has no launcher activity, which makes the next line fail.
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class), lanzador).setup().get();
        System.out.println("Pantalla: " + splash.getClass().getSimpleName());
        // Runs the delayed work posted on the main looper within the next five seconds, such as
        // the splash screen's timed start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(siguiente.getComponent().getClassName()).asSubclass(Activity.class), siguiente).setup().get();
        ViewPager pager = home.findViewById(R.id.pager);
        // This is null when the second screen started no service, and the output then says
        // ninguno.
        Intent sonido = shadowOf(home).getNextStartedService();
        // The sound extra is a raw resource id, so it is printed by its entry name.
        System.out.println("Pantalla: " + home.getClass().getSimpleName() + ", " + pager.getAdapter().getCount()
                + " páginas, sonido: " + (sonido == null ? "ninguno"
                : context.getResources().getResourceEntryName(sonido.getIntExtra("sonido", 0))));
    }
}
