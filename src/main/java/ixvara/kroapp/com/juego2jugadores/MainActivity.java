package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The menu and the launcher: one player, two players and languages.
 */
public class MainActivity extends Activity {

    /**
     * 1 one player, 2 two players. Pantalla_fin_juego reads it to choose what it shows.
     */
    static public int modojuego;

    /**
     * The language code that Idiomas stores, 0 until one is chosen. It indexes the labels in
     * res/values/arrays.xml.
     */
    static public int lenguaje = 0;

    /**
     * Games played while the process lives; Pantalla_fin_juego counts them.
     */
    static public int numPartidas = 0;

    private SQLiteDatabase db;
    private BBDDRecords BBDDRecords = new BBDDRecords(this, "BBDDRecords", null, 1);
    private Cursor c;

    Button boton_un_jugador;
    Button boton_dos_jugadores;
    Button boton_idiomas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The record and the language are read back from the one row of datos at every start.
        db = BBDDRecords.getReadableDatabase();
        c = db.rawQuery("SELECT record, idioma FROM datos", null);
        c.moveToFirst();
        Pantalla_Un_Jugador.record = c.getInt(0);
        lenguaje = c.getInt(1);
        c.close();
        db.close();

        boton_un_jugador = findViewById(R.id.button_un_jugador);
        boton_dos_jugadores = findViewById(R.id.button_dos_jugadores);
        boton_idiomas = findViewById(R.id.button_idiomas);

        boton_un_jugador.setText(getResources().getStringArray(R.array.texto_un_jugador)[lenguaje]);
        boton_dos_jugadores.setText(getResources().getStringArray(R.array.texto_dos_jugadores)[lenguaje]);
        boton_idiomas.setText(getResources().getStringArray(R.array.texto_idiomas)[lenguaje]);

        boton_un_jugador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modojuego = 1;
                Intent ir_a_play = new Intent(MainActivity.this, Pantalla_Un_Jugador.class);
                startActivity(ir_a_play);
                finish();
            }
        });

        boton_dos_jugadores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modojuego = 2;
                Intent ir_a_play = new Intent(MainActivity.this, seleccion_duracion.class);
                startActivity(ir_a_play);
                finish();
            }
        });

        boton_idiomas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ir_a_play = new Intent(MainActivity.this, Idiomas.class);
                startActivity(ir_a_play);
                finish();
            }
        });
    }
}
