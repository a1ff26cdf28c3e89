package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The one-player game: one button is tapped until the time runs out, against the record.
 */
public class Pantalla_Un_Jugador extends Activity {

    /**
     * The best score, loaded from datos by MainActivity and compared by Pantalla_fin_juego.
     */
    static public int record = 0;

    Button boton_jugador;
    TextView tv_record;
    TextView tv_tiempo;

    CountDownTimer temporizador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantalla_un_jugador);

        boton_jugador = findViewById(R.id.button_jugador);
        tv_record = findViewById(R.id.textView_record);
        tv_tiempo = findViewById(R.id.textView_tiempo);

        // The score is kept where Pantalla_fin_juego reads it.
        PantallaJuego.puntuacionJudador1 = 0;
        boton_jugador.setText(String.valueOf(PantallaJuego.puntuacionJudador1));
        tv_record.setText("Record: " + record);

        boton_jugador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PantallaJuego.puntuacionJudador1++;
                boton_jugador.setText(String.valueOf(PantallaJuego.puntuacionJudador1));
            }
        });

        temporizador = PantallaJuego.empezarTemporizador(this, tv_tiempo);
    }

    @Override
    protected void onDestroy() {
        temporizador.cancel();
        super.onDestroy();
    }
}
