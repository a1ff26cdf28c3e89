/*
 * Shows the end-of-game result screen, reading the final scores from static fields on
 * PantallaJuego when the activity object is constructed. onCreate then branches on
 * MainActivity.modojuego: mode 2 compares the two scores to name and colour a winner, and mode 1
 * compares player 1's score with Pantalla_Un_Jugador.record, saving a higher score to the SQLite
 * table. A banner ad loads in mode 2, and in mode 1 only when no new record was set. The continue
 * button and the back key both return to MainActivity and finish this screen, while the system
 * navigation bar is kept hidden.
 */
package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Pantalla_fin_juego extends Activity {

    TextView tv_puntuacion1final;
    TextView tv_puntuacion2final;
    TextView tv_textoGanador;
    TextView tv_puntuacion_modo_1jugador;
    TextView tv_record_modo_1jugador;
    TextView tv_nuevo_record;

    LinearLayout layout_1jugador;
    LinearLayout layout_2jugadores;

    Button boton_continuar;

    /**
     * These are copied in field initialisers, so they hold whatever the static scores were when
     * the activity instance was created, not when the views are filled.
     */
    int puntuacionJugador1final = PantallaJuego.puntuacionJudador1;
    int puntuacionJugador2final = PantallaJuego.puntuacionJudador2;

    int record = 0;

    private SQLiteDatabase db;
    /**
     * The helper opens the "BBDDRecords" database at version 1 with this activity as context; a
     * connection is only opened when a new record must be written.
     */
    private BBDDRecords BBDDRecords = new BBDDRecords(this, "BBDDRecords", null, 1);
    private Cursor c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pantalla_fin_juego);
        ocultarBarraBotones();

        tv_puntuacion1final = findViewById(R.id.textView_puntuacionJugador1Final);
        tv_puntuacion2final = findViewById(R.id.textView_puntuacionJugador2Final);
        tv_textoGanador = findViewById(R.id.textView_textoGanador);
        boton_continuar = findViewById(R.id.button_continuar);
        // Runs once per onCreate, so every display of this screen counts as one more game played.
        MainActivity.numPartidas++;

        tv_puntuacion_modo_1jugador = findViewById(R.id.textView_puntuacion_modo_1jugador);
        tv_record_modo_1jugador = findViewById(R.id.textView_record_1_jugador);
        tv_nuevo_record = findViewById(R.id.textView_nuevo_record);

        layout_1jugador = findViewById(R.id.Layout_1Jugador);
        layout_2jugadores = findViewById(R.id.Layout_2jugadores);



        String colorGanador="#82bf56";
        String colorPerdedor="#c02221";

        tv_puntuacion1final.setText(String.valueOf(puntuacionJugador1final));

        tv_puntuacion2final.setText(String.valueOf(puntuacionJugador2final));

        if (MainActivity.modojuego == 2) {
            cargoAdmob();
            layout_1jugador.setVisibility(View.GONE);
            layout_2jugadores.setVisibility(View.VISIBLE);
            if (puntuacionJugador1final > puntuacionJugador2final) {
                tv_textoGanador.setText("Player 1 Wins");
                tv_puntuacion1final.setTextColor(Color.parseColor(colorGanador));
                tv_puntuacion2final.setTextColor(Color.parseColor(colorPerdedor));
            }
            if (puntuacionJugador2final > puntuacionJugador1final) {
                tv_textoGanador.setText("Player 2 Wins");
                tv_puntuacion1final.setTextColor(Color.parseColor(colorPerdedor));
                tv_puntuacion2final.setTextColor(Color.parseColor(colorGanador));
            }
            // On a tie both scores take the winner colour, so neither player is shown in red.
            if (puntuacionJugador1final == puntuacionJugador2final) {
                tv_textoGanador.setText("Draw");
                tv_puntuacion1final.setTextColor(Color.parseColor(colorGanador));
                tv_puntuacion2final.setTextColor(Color.parseColor(colorGanador));

            }
        }

        // The record is read from Pantalla_Un_Jugador rather than queried here. Example: with a
        // record of 15, a score of 20 becomes the new record, is written and shown, and no ad
        // loads; a score of 15 is not greater, so the ad loads and the "new record" label stays
        // hidden.
        if (MainActivity.modojuego == 1) {
            layout_1jugador.setVisibility(View.VISIBLE);
            layout_2jugadores.setVisibility(View.GONE);
            tv_puntuacion_modo_1jugador.setText(String.valueOf(puntuacionJugador1final));
            record = Pantalla_Un_Jugador.record;
            tv_record_modo_1jugador.setText(String.valueOf(record));

            if (puntuacionJugador1final > record) {
                record = puntuacionJugador1final;
                tv_nuevo_record.setVisibility(View.VISIBLE);
                db = BBDDRecords.getWritableDatabase();
                // The UPDATE has no WHERE clause, so it sets record in every row of datos.
                db.execSQL("UPDATE datos SET record=" + record);
                db.close();
                tv_record_modo_1jugador.setText(String.valueOf(record));
            }
            else {
                cargoAdmob();
                tv_nuevo_record.setVisibility(View.GONE);
            }

        }


        boton_continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent ir_a_play = new Intent(Pantalla_fin_juego.this, MainActivity.class);
                startActivity(ir_a_play);
                finish();

            }
        });

    }

    public void cargoAdmob() {
        AdView mAdView = findViewById(R.id.adView);
        // Loads the banner in the adView from the layout, with two test devices registered on the
        // request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("ED2D52C935F52B0351790474E9304868").build();
        mAdView.loadAd(adRequest);
    }


    public void ocultarBarraBotones() {
        final View decorView = getWindow().getDecorView();
        // Whenever the system UI shows itself and the fullscreen bit is clear, the immersive
        // sticky flags are applied again, so the navigation bar hides after the user swipes it in.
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
        // Back is consumed here: it opens MainActivity and finishes, instead of returning to the
        // previous activity on the stack.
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
        // Only HIDE_NAVIGATION is set on resume; the listener from ocultarBarraBotones adds the
        // immersive sticky flags if the bar reappears.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }


}
