/*
 * Checks the menu, the language screen and the duration screen through Robolectric. Helpers at the
 * top click a view or press back, then name the screen that was started; they also read the single
 * row of the `datos` table. PartidaTest reuses these helpers. Each test builds fresh activities
 * and sets the static fields it depends on, because statics outlive a single activity. The last
 * test expects a new database with its row at zero.
 */
package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In the assertions, names start with a dot because `getShortClassName` gives them relative to the
 * package.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Clicks a view and gives the name of the screen that opens, checking the old one closed. */
    static String pulsar(Activity pantalla, int id) {
        pantalla.findViewById(id).performClick();
        // Every menu choice must finish the screen it leaves, so pressing back does not return to
        // it.
        assertTrue(pantalla.isFinishing());
        // `getNextStartedActivity` removes the intent it returns, so a second call on the same
        // screen finds nothing.
        return shadowOf(pantalla).getNextStartedActivity().getComponent().getShortClassName();
    }

    static String atras(Activity pantalla) {
        // The screen's `onKeyDown` must return true, meaning it takes over the back key, and it
        // must then start the menu itself.
        assertTrue(pantalla.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        return shadowOf(pantalla).getNextStartedActivity().getComponent().getShortClassName();
    }

    static int[] leerDatos() {
        // Uses the same database name and version as MainActivity, so it reads the same file the
        // screens wrote.
        SQLiteDatabase db = new BBDDRecords(RuntimeEnvironment.getApplication(), "BBDDRecords", null, 1).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT record, idioma FROM datos", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Returns the record at index 0 and the language code at index 1.
        int[] datos = {c.getInt(0), c.getInt(1)};
        c.close();
        db.close();
        return datos;
    }

    static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    @Test
    public void elMenuAbreCadaModo() {
        assertEquals(".Pantalla_Un_Jugador", pulsar(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.button_un_jugador));
        assertEquals(1, MainActivity.modojuego);
        assertEquals(".seleccion_duracion", pulsar(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.button_dos_jugadores));
        assertEquals(2, MainActivity.modojuego);
        assertEquals(".Idiomas", pulsar(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.button_idiomas));
        // The language button does not set `modojuego`, so it still holds 2 from the two-player
        // click.
        assertEquals(2, MainActivity.modojuego);
    }

    @Test
    public void unaBanderaGuardaSuIdiomaYAtrasNoLoCambia() {
        assertEquals(".MainActivity", pulsar(Robolectric.buildActivity(Idiomas.class).setup().get(), R.id.button_francia));
        // The French flag stores code 4, both in the static field and in the row.
        assertEquals(4, MainActivity.lenguaje);
        assertEquals(4, leerDatos()[1]);

        // Back from the language screen writes nothing, so the stored code stays 4.
        assertEquals(".MainActivity", atras(Robolectric.buildActivity(Idiomas.class).setup().get()));
        assertEquals(4, leerDatos()[1]);

        // A restart: the statics are lost, the menu reads the language back.
        MainActivity.lenguaje = 0;
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, MainActivity.lenguaje);
        // Index 4 of the label arrays gives the French texts.
        assertEquals("1 Joueur", texto(menu, R.id.button_un_jugador));
        assertEquals("Langues", texto(menu, R.id.button_idiomas));
    }

    @Test
    public void cadaDuracionAbreElJuego() {
        int[] botones = {R.id.button_partida_rapida, R.id.button_partida_media, R.id.button_partida_larga};
        for (int i = 0; i < 3; i++) {
            assertEquals(".PantallaJuego", pulsar(Robolectric.buildActivity(seleccion_duracion.class).setup().get(), botones[i]));
            // The quick, medium and long buttons give 10, 20 and 30 seconds: for i = 2 that is 10
            // * 3 = 30.
            assertEquals(10 * (i + 1), seleccion_duracion.duracionPartida);
        }
        assertEquals(".MainActivity", atras(Robolectric.buildActivity(seleccion_duracion.class).setup().get()));
    }

    @Test
    public void unaBaseNuevaTieneSuFilaACeroYElMenuLaLee() {
        // These non-zero values show that the menu overwrites them from the row, not from statics
        // left by earlier steps.
        MainActivity.lenguaje = 3;
        Pantalla_Un_Jugador.record = 9;
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, MainActivity.lenguaje);
        assertEquals(0, Pantalla_Un_Jugador.record);
        assertEquals("1 Player", texto(menu, R.id.button_un_jugador));
        // The record column of the new row starts at 0.
        assertEquals(0, leerDatos()[0]);
    }
}
