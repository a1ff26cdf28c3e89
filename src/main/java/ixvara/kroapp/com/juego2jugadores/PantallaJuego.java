package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The two-player game: each player taps their own button until the time chosen in
 * seleccion_duracion runs out, then Pantalla_fin_juego shows the result.
 */
public class PantallaJuego extends Activity {

    /**
     * Static so Pantalla_fin_juego can read the scores of the game that just ended.
     */
    static public int puntuacionJudador1 = 0;
    static public int puntuacionJudador2 = 0;

    Button boton_jugador1;
    Button boton_jugador2;
    TextView tv_tiempo;

    CountDownTimer temporizador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantalla_juego);

        boton_jugador1 = findViewById(R.id.button_jugador1);
        boton_jugador2 = findViewById(R.id.button_jugador2);
        tv_tiempo = findViewById(R.id.textView_tiempo);

        puntuacionJudador1 = 0;
        puntuacionJudador2 = 0;
        boton_jugador1.setText(String.valueOf(puntuacionJudador1));
        boton_jugador2.setText(String.valueOf(puntuacionJudador2));

        boton_jugador1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                puntuacionJudador1++;
                boton_jugador1.setText(String.valueOf(puntuacionJudador1));
            }
        });

        boton_jugador2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                puntuacionJudador2++;
                boton_jugador2.setText(String.valueOf(puntuacionJudador2));
            }
        });

        temporizador = empezarTemporizador(this, tv_tiempo);
    }

    /**
     * Counts seleccion_duracion.duracionPartida seconds down in tv_tiempo, then opens
     * Pantalla_fin_juego and finishes the screen. Pantalla_Un_Jugador uses it too.
     */
    static CountDownTimer empezarTemporizador(final Activity pantalla, final TextView tv_tiempo) {
        return new CountDownTimer(seleccion_duracion.duracionPartida * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded up.
                tv_tiempo.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                Intent ir_a_fin = new Intent(pantalla, Pantalla_fin_juego.class);
                pantalla.startActivity(ir_a_fin);
                pantalla.finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // A screen closed early must not open the result screen later.
        temporizador.cancel();
        super.onDestroy();
    }
}
