/*
 * Drives the app by hand from standard input, one line at a time. The main method runs the single
 * test through JUnit, since the test only runs under Robolectric. Each command acts on the
 * activity in `pantalla`. After the command, the main looper runs, and the intent the activity
 * recorded decides which screen replaces it. The loop ends when input runs out or when a screen
 * finishes without starting another.
 */
package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from MainActivity in Robolectric, the Android host here, and takes
 * typed lines: a view's id name clicks it, "atras" presses back, "espera N" lets N seconds pass.
 * After each line it prints the screen and each shown text view's id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    /**
     * The exit code is 0 only if `jugar` returned without throwing, so a typo in an "espera" count
     * ends the run with 1.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Arranque.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Holds the controller of the screen now shown, and is replaced each time that screen starts
     * another.
     */
    ActivityController<? extends Activity> pantalla;

    @Test
    public void jugar() throws Exception {
        pantalla = Robolectric.buildActivity(MainActivity.class).setup();
        mostrar();
        BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in));
        String linea;
        while ((linea = entrada.readLine()) != null) {
            linea = linea.trim();
            // Taken before the command runs, so the checks below ask whether this same screen
            // finished or started a new one.
            Activity actividad = pantalla.get();
            if (linea.equals("atras")) {
                // Both the press and the release are sent, so a screen that reacts to either one
                // gets the back key.
                actividad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                actividad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (linea.startsWith("espera ")) {
                // `substring(7)` drops "espera " and leaves the count. Moving the clock runs every
                // due timer tick and finish, so "espera 20" ends a 20-second game.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(linea.substring(7).trim())));
            } else if (!linea.isEmpty()) {
                // An unknown name gives 0, and the check below turns that into "no such view"
                // instead of a lookup.
                int id = actividad.getResources().getIdentifier(linea, "id", actividad.getPackageName());
                View vista = id == 0 ? null : actividad.findViewById(id);
                if (vista == null) {
                    System.out.println("no such view: " + linea);
                    // Skips the idle and the printout, so the screen stays as it was.
                    continue;
                }
                vista.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Android's part: a screen that starts another hands over to it.
            Intent siguiente = shadowOf(actividad).getNextStartedActivity();
            if (actividad.isFinishing()) {
                // Tearing the finished screen down runs its `onDestroy`, which lets a game screen
                // cancel its timer before the next screen is built.
                pantalla.pause().stop().destroy();
            }
            if (siguiente != null) {
                // The class is rebuilt from the intent's component name, and the intent is passed
                // on so the new screen sees it as its start intent.
                Class<? extends Activity> clase = Class.forName(siguiente.getComponent().getClassName()).asSubclass(Activity.class);
                pantalla = Robolectric.buildActivity(clase, siguiente).setup();
            } else if (actividad.isFinishing()) {
                System.out.println("the app has closed");
                return;
            }
            mostrar();
        }
    }

    /**
     * Prints the screen's class name, then walks its whole view tree from the decor view.
     */
    void mostrar() {
        Activity actividad = pantalla.get();
        System.out.println("== " + actividad.getClass().getSimpleName());
        mostrar(actividad.getWindow().getDecorView());
    }

    void mostrar(View vista) {
        // A Button is a TextView, so buttons print too, for example "button_un_jugador: 1 Player".
        // Views without an id are skipped because they have no entry name to print.
        if (vista instanceof TextView && vista.isShown() && vista.getId() != View.NO_ID) {
            System.out.println("  " + vista.getResources().getResourceEntryName(vista.getId()) + ": " + ((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                mostrar(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
