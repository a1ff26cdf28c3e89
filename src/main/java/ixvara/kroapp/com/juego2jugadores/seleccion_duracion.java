/*
 * Lets the player pick a game length before starting PantallaJuego. Each of the three buttons
 * stores 10, 20 or 30 in the static duracionPartida, then opens PantallaJuego and finishes this
 * screen. The value is written before startActivity, so it is already set when the next activity
 * starts. The back key returns to MainActivity, and the navigation bar is hidden the same way as
 * on the other screens.
 */
package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class seleccion_duracion extends Activity {

    /**
     * Static, so the last choice stays for the life of the process and reaches other classes
     * without an Intent extra; it is 10 until a button is pressed.
     */
    static public int duracionPartida = 10;

    Button boton_partida_rapida;
    Button boton_partida_media;
    Button boton_partida_larga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccion_duracion);

        ocultarBarraBotones();


        boton_partida_rapida = findViewById(R.id.button_partida_rapida);
        boton_partida_media = findViewById(R.id.button_partida_media);
        boton_partida_larga = findViewById(R.id.button_partida_larga);


        boton_partida_rapida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The quick option uses 10; the medium and long options below use 20 and 30.
                duracionPartida=10;
                Intent ir_a_play = new Intent(seleccion_duracion.this, PantallaJuego.class);
                startActivity(ir_a_play);
                finish();
            }
        });

        boton_partida_media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                duracionPartida=20;
                Intent ir_a_play = new Intent(seleccion_duracion.this, PantallaJuego.class);
                startActivity(ir_a_play);
                finish();
            }
        });

        boton_partida_larga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                duracionPartida=30;
                Intent ir_a_play = new Intent(seleccion_duracion.this, PantallaJuego.class);
                startActivity(ir_a_play);
                finish();
            }
        });


    }

    public void ocultarBarraBotones() {
        final View decorView = getWindow().getDecorView();
        // Whenever the system UI becomes visible and the fullscreen bit is clear, the immersive
        // sticky flags are applied again to hide the navigation bar.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to MainActivity and finishes, leaving duracionPartida at its previous value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent ir_a_play = new Intent(this, MainActivity.class);
            startActivity(ir_a_play);
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-hides the navigation bar each time the screen returns to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

}
