/*
 * Plays whole games by moving the clock of Robolectric's main looper, which fires the game timer's
 * ticks and its finish. The two-player helper starts the game screen directly. The one-player
 * helper starts from the menu, so the record is first loaded from the database. Both helpers then
 * build the result screen from the intent the game started. The tests check scores, winner text,
 * colours, which layout is hidden, and the ad stub's background. For one player they also check
 * that a new record is saved.
 */
package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static ixvara.kroapp.com.juego2jugadores.MenuTest.leerDatos;
import static ixvara.kroapp.com.juego2jugadores.MenuTest.pulsar;
import static ixvara.kroapp.com.juego2jugadores.MenuTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Results are checked in English because these tests never store a language.
 */
@RunWith(RobolectricTestRunner.class)
public class PartidaTest {

    /**
     * On the result screen the winner's score is green and the loser's red; in a draw both are
     * green.
     */
    static final int VERDE = Color.parseColor("#82bf56");
    static final int ROJO = Color.parseColor("#c02221");

    /**
     * Runs every main-looper task that falls due within the given seconds, such as timer ticks and
     * the finish.
     */
    static void esperar(int segundos) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
    }

    /** Builds the screen that the given one started, as Android does from the intent. */
    static Activity siguiente(Activity pantalla) throws Exception {
        Intent intent = shadowOf(pantalla).getNextStartedActivity();
        // Passes the intent to the new screen, much as Android would when starting it.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Each click adds one to the score shown on the button.
     */
    static void tocar(Activity pantalla, int id, int veces) {
        for (int i = 0; i < veces; i++) {
            pantalla.findViewById(id).performClick();
        }
    }

    static Activity dosJugadores(int toques1, int toques2) throws Exception {
        // The result screen reads `modojuego`, so it is set here because the duration screen and
        // menu are skipped.
        MainActivity.modojuego = 2;
        seleccion_duracion.duracionPartida = 20;
        Activity juego = Robolectric.buildActivity(PantallaJuego.class).setup().get();
        tocar(juego, R.id.button_jugador1, toques1);
        tocar(juego, R.id.button_jugador2, toques2);
        assertEquals(String.valueOf(toques1), texto(juego, R.id.button_jugador1));
        // After 19 of 20 seconds the timer has 1000 ms left, shown as (1000 + 999) / 1000 = 1. No
        // result screen has been started yet.
        esperar(19);
        assertEquals("1", texto(juego, R.id.textView_tiempo));
        assertNull(shadowOf(juego).getNextStartedActivity());
        // The last second reaches `onFinish`, which starts the result screen and finishes the
        // game.
        esperar(1);
        return siguiente(juego);
    }

    static int color(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void dosJugadoresJueganHastaElResultado() throws Exception {
        // With 3 taps against 1, player 1 wins.
        Activity fin = dosJugadores(3, 1);
        assertEquals("3", texto(fin, R.id.textView_puntuacionJugador1Final));
        assertEquals("1", texto(fin, R.id.textView_puntuacionJugador2Final));
        assertEquals("Player 1 Wins", texto(fin, R.id.textView_textoGanador));
        assertEquals(VERDE, color(fin, R.id.textView_puntuacionJugador1Final));
        assertEquals(ROJO, color(fin, R.id.textView_puntuacionJugador2Final));
        assertEquals(View.GONE, fin.findViewById(R.id.Layout_1Jugador).getVisibility());
        // A background means the stub's `loadAd` ran, so the two-player result loads the ad.
        assertNotNull(fin.findViewById(R.id.adView).getBackground());
        assertEquals(".MainActivity", pulsar(fin, R.id.button_continuar));
    }

    @Test
    public void ganaElJugador2OEmpatan() throws Exception {
        Activity fin = dosJugadores(1, 2);
        assertEquals("Player 2 Wins", texto(fin, R.id.textView_textoGanador));
        assertEquals(ROJO, color(fin, R.id.textView_puntuacionJugador1Final));
        assertEquals(VERDE, color(fin, R.id.textView_puntuacionJugador2Final));

        // A second game starts from zero, because the game screen resets both scores when it is
        // created.
        fin = dosJugadores(2, 2);
        assertEquals("Draw", texto(fin, R.id.textView_textoGanador));
        assertEquals(VERDE, color(fin, R.id.textView_puntuacionJugador1Final));
        assertEquals(VERDE, color(fin, R.id.textView_puntuacionJugador2Final));
    }

    @Test
    public void unJuegoCerradoNoAbreElResultado() {
        ActivityController<PantallaJuego> juego = Robolectric.buildActivity(PantallaJuego.class).setup();
        // Destroying the game cancels its timer. Thirty seconds is longer than any game length set
        // in these tests, yet no result screen may open.
        juego.pause().stop().destroy();
        esperar(30);
        assertNull(shadowOf(juego.get()).getNextStartedActivity());
    }

    /** From the menu, one game of 10 seconds with the given taps, up to its result. */
    static Activity unJugador(int toques, String recordMostrado) throws Exception {
        // The menu's one-player button skips the duration screen, so the length is set directly.
        seleccion_duracion.duracionPartida = 10;
        // The menu loads the record from the row into the static field.
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.button_un_jugador).performClick();
        Activity juego = siguiente(menu);
        assertEquals(recordMostrado, texto(juego, R.id.textView_record));
        tocar(juego, R.id.button_jugador, toques);
        assertEquals(String.valueOf(toques), texto(juego, R.id.button_jugador));
        // Ten seconds is the whole game, so the timer finishes and starts the result screen.
        esperar(10);
        return siguiente(juego);
    }

    @Test
    public void unJugadorBateElRecordYQuedaGuardado() throws Exception {
        // A record of 5 is written before the menu reads it.
        SQLiteDatabase db = new BBDDRecords(RuntimeEnvironment.getApplication(), "BBDDRecords", null, 1).getWritableDatabase();
        db.execSQL("UPDATE datos SET record=?", new Object[]{5});
        db.close();

        // 6 taps beat the record of 5. The new-record label shows, the two-player layout hides, no
        // ad loads, and 6 is stored.
        Activity fin = unJugador(6, "Record: 5");
        assertEquals("6", texto(fin, R.id.textView_puntuacion_modo_1jugador));
        assertEquals("6", texto(fin, R.id.textView_record_1_jugador));
        assertEquals(View.VISIBLE, fin.findViewById(R.id.textView_nuevo_record).getVisibility());
        assertEquals(View.GONE, fin.findViewById(R.id.Layout_2jugadores).getVisibility());
        assertNull(fin.findViewById(R.id.adView).getBackground());
        assertEquals(6, leerDatos()[0]);

        // Matching the record is not a new one: the ad loads instead, and the record stays.
        Pantalla_Un_Jugador.record = 0;
        // The menu reloads 6 from the row in place of the cleared static. Six taps only equal that
        // record, so there is no new-record label.
        fin = unJugador(6, "Record: 6");
        assertEquals(View.GONE, fin.findViewById(R.id.textView_nuevo_record).getVisibility());
        assertEquals("6", texto(fin, R.id.textView_record_1_jugador));
        assertNotNull(fin.findViewById(R.id.adView).getBackground());
        assertEquals(6, leerDatos()[0]);
    }
}
