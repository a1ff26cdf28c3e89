/*
 * Language picker screen. Each of eight buttons sets the static MainActivity.lenguaje code, writes
 * it to the idioma column of the datos row, closes the database, and then starts MainActivity and
 * finishes itself. Some buttons share a code: inglaterra and usa both store 2, and portugal and
 * brasil both store 5. Back also returns to MainActivity but leaves the language unchanged. The
 * navigation bar is hidden on resume and hidden again whenever the system shows it.
 */
package ixvara.kroapp.com.juego2jugadores;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

@SuppressWarnings("deprecation")


public class Idiomas extends Activity {
    /**
     * Each click handler reassigns this field and closes it right after its single UPDATE, so no
     * connection stays open between clicks.
     */
    private SQLiteDatabase db;
    private Cursor c;

    /**
     * The field has the same name as its class, so BBDDRecords in the handlers below means this
     * instance. Building the helper opens nothing; the file is opened only when
     * getWritableDatabase is called.
     */
    private BBDDRecords BBDDRecords = new BBDDRecords(this, "BBDDRecords", null, 1);

    Button boton_espana;
    Button boton_inglaterra;
    Button boton_alemania;
    Button boton_portugal;
    Button boton_usa;
    Button boton_italia;
    Button boton_francia;
    Button boton_brasil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiomas);

        // The visibility listener is installed during onCreate, so every later change in
        // system-bar visibility reaches it.
        ocultarBarraBotones();

        boton_espana = findViewById(R.id.button_espana);
        boton_inglaterra = findViewById(R.id.button_inglaterra);
        boton_alemania = findViewById(R.id.button_alemania);
        boton_portugal = findViewById(R.id.button_portugal);
        boton_usa = findViewById(R.id.button_usa);
        boton_italia = findViewById(R.id.button_italia);
        boton_francia = findViewById(R.id.button_francia);
        boton_brasil = findViewById(R.id.button_brasil);


        boton_espana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The codes used on this screen run from 1 to 6. The value is set in memory first
                // so that the static field and the stored column hold the same code.
                MainActivity.lenguaje = 1;

                db = BBDDRecords.getWritableDatabase();
                // With no WHERE clause, every row of datos is updated, and that is just the one
                // row seeded by BBDDRecords.onCreate. After this click that row holds idioma=1.
                db.execSQL("UPDATE datos SET idioma=" + MainActivity.lenguaje);
                db.close(); // Cerramos la base de datos.

                Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
                startActivity(ir_a_play);
                // Finishing removes the picker from the back stack, so Back on MainActivity does
                // not return here.
                finish();

            }
        });


        boton_inglaterra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.lenguaje = 2;

                db = BBDDRecords.getWritableDatabase();
                db.execSQL("UPDATE datos SET idioma=" + MainActivity.lenguaje);
                db.close(); // Cerramos la base de datos.

                Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
                startActivity(ir_a_play);
                finish();

            }
        });


        boton_alemania.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.lenguaje = 3;

                db = BBDDRecords.getWritableDatabase();
                db.execSQL("UPDATE datos SET idioma=" + MainActivity.lenguaje);
                db.close(); // Cerramos la base de datos.

                Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
                startActivity(ir_a_play);
                finish();

            }
        });


        boton_portugal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.lenguaje = 5;

                db = BBDDRecords.getWritableDatabase();
                db.execSQL("UPDATE datos SET idioma=" + MainActivity.lenguaje);
                db.close(); // Cerramos la base de datos.

                Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
                startActivity(ir_a_play);
                finish();

            }
        });


        boton_usa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button stores the same code 2 as boton_inglaterra, so both persist an
                // identical setting.
                MainActivity.lenguaje = 2;

                db = BBDDRecords.getWritableDatabase();
                db.execSQL("UPDATE datos SET idioma=" + MainActivity.lenguaje);
                db.close(); // Cerramos la base de datos.

                Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
                startActivity(ir_a_play);
                finish();

            }
        });


        boton_italia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.lenguaje = 6;

                db = BBDDRecords.getWritableDatabase();
                db.execSQL("UPDATE datos SET idioma=" + MainActivity.lenguaje);
                db.close(); // Cerramos la base de datos.

                Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
                startActivity(ir_a_play);
                finish();

            }
        });


        boton_francia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.lenguaje = 4;

                db = BBDDRecords.getWritableDatabase();
                db.execSQL("UPDATE datos SET idioma=" + MainActivity.lenguaje);
                db.close(); // Cerramos la base de datos.

                Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
                startActivity(ir_a_play);
                finish();

            }
        });


        boton_brasil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button stores the same code 5 as boton_portugal.
                MainActivity.lenguaje = 5;

                db = BBDDRecords.getWritableDatabase();
                db.execSQL("UPDATE datos SET idioma=" + MainActivity.lenguaje);
                db.close(); // Cerramos la base de datos.

                Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
                startActivity(ir_a_play);
                finish();

            }
        });



    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes Back so the default handling does not also run. No UPDATE
        // happens here, so the stored idioma is unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent ir_a_play = new Intent(Idiomas.this, MainActivity.class);
            startActivity(ir_a_play);
            finish();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    public void ocultarBarraBotones(){

        final View decorView = getWindow().getDecorView();

        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The test checks SYSTEM_UI_FLAG_FULLSCREEN, which nothing in this file sets, so
                // the condition holds on every visibility change and the flags are re-applied each
                // time.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) ==0)
                {
                    // LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION keeps the content from shifting as
                    // the bar hides or shows. IMMERSIVE_STICKY keeps the bar hidden after user
                    // touches instead of clearing the hide flag.
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        });

    }

    // Hide the navigation bar whenever the activity comes back to the front.
    @Override
    protected void onResume() {
        super.onResume();
        // Only HIDE_NAVIGATION is set here, and a touch clears it. The listener from
        // ocultarBarraBotones then re-applies the fuller immersive flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }


}
