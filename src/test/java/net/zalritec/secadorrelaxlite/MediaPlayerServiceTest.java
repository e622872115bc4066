/*
 * Drives MediaPlayerService directly through Robolectric's ServiceController and reads its player
 * field. It checks that each start plays the intent's sound on a loop and releases the previous
 * player, and that destroy or an empty restart leaves nothing playing.
 */
package net.zalritec.secadorrelaxlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {
    @Test
    public void suenaEnBucleYCadaInicioLiberaElAnterior() {
        // Gives every data source a default MediaInfo so the shadow player accepts the raw
        // resources.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo());
        ServiceController<MediaPlayerService> controller = Robolectric.buildService(MediaPlayerService.class,
                new Intent().putExtra("sonido", R.raw.secador1)).create().startCommand(0, 1);
        MediaPlayer primero = controller.get().player;
        assertTrue(primero.isLooping());
        assertEquals(State.STARTED, shadowOf(primero).getState());

        // Starts the same service a second time, with a new sound and start id 2.
        controller.withIntent(new Intent().putExtra("sonido", R.raw.secador2)).startCommand(0, 2);
        MediaPlayer segundo = controller.get().player;
        assertNotSame(primero, segundo);
        // END is the shadow's state after release.
        assertEquals(State.END, shadowOf(primero).getState());
        assertEquals(State.STARTED, shadowOf(segundo).getState());

        controller.destroy();
        assertEquals(State.END, shadowOf(segundo).getState());
        assertNull(controller.get().player);
    }

    @Test
    public void recreadoSinIntentNoSuenaYSePara() {
        // As after the system kills the sticky service and recreates it with no start intent.
        ServiceController<MediaPlayerService> controller = Robolectric.buildService(MediaPlayerService.class).create();
        // Called directly so that the intent can be null.
        controller.get().onStartCommand(null, 0, 1);
        assertNull(controller.get().player);
        // This is set when the service has called stopSelf.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
    }
}
