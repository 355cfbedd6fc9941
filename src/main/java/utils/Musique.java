package utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.zalveza.hypter.full.R;

/**
 * Classe utilitaire pour la musique du jeu.
 */
public final class Musique {
    private static Context contexte;
    private static MediaPlayer musique;

    /**
     * Must run before any other method. arreterMusique also calls it to build a new player.
     */
    public static void init(Context pContexte) {
        contexte = pContexte;
        musique = MediaPlayer.create(contexte, R.raw.musique);
    }

    public static void lancerMusique() {
        // Skips when already playing, so a repeated call does not restart the track.
        if(!musique.isPlaying()) {
            // le lecteur joue à plein : le volume du flux de musique, que règlent les touches, s'y applique
            musique.setVolume(1f, 1f);
            musique.setLooping(true);
            musique.start();
        }
    }

    public static final void arreterMusique() {
        // Only a playing player is stopped and released. Otherwise the current one is kept as is.
        if(musique.isPlaying()) {
            musique.stop();
            musique.release();
            // Un lecteur libéré est inutilisable : on en recrée un pour une prochaine lecture.
            init(contexte);
        }
    }

    public static void baisserVolume() {
        if(Parametrage.musiqueActivee) {
            // Volume keys only act while music is enabled. The system plays its feedback sound on
            // each step.
            final AudioManager audioManager = (AudioManager) contexte.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    public static void augmenterVolume() {
        if(Parametrage.musiqueActivee) {
            final AudioManager audioManager = (AudioManager) contexte.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
        }
    }
}
