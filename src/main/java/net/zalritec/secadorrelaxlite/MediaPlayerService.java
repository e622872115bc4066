package net.zalritec.secadorrelaxlite;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays one looping sound at a time. Each start command replaces the current player.
 */
public class MediaPlayerService extends Service {

    MediaPlayer player;


    @Override
    public void onCreate() {

        super.onCreate();

    }



    @Override
    public IBinder onBind(Intent intent) {

        return null;

    }



    public int onStartCommand(Intent intent, int flags, int startId) {

        // The old player is released first so two sounds never overlap and its native resources
        // are freed.
        if (player != null) {
            try {
                player.stop();
                player.release();
            } finally {
                player = null;
            }
        }
        // A sticky restart after a kill brings no intent, so there is no sound to resume.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // "sonido" must carry a raw resource id.
        player = MediaPlayer.create(this, intent.getIntExtra("sonido",0));
        player.setLooping(true);
        player.start();

        // The system may recreate the service after killing it.
        return START_STICKY;

    }




    public void onDestroy() {

        super.onDestroy();
        if (player != null) {
            try {
                player.stop();
                player.release();
            } finally {
                player = null;
            }
        }

    }



}
