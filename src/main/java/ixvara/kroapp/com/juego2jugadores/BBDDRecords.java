/*
 * Defines the app's SQLite schema: when the database is first created it builds a `datos` settings
 * table and an `otros` table, then seeds each with one row. Callers such as Idiomas change
 * settings with UPDATE statements that have no WHERE clause, so they rely on that single seeded
 * row.
 */
package ixvara.kroapp.com.juego2jugadores;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BBDDRecords extends SQLiteOpenHelper {

    String sqlCreateDatos = "CREATE TABLE `datos` (\n" +
            "  `record` int(11) default NULL,\n" +
            "  `publicidad` int(2) default NULL,\n" +
            "  `idioma` int(2) default NULL,\n" +
            "  `primera_vez` int(2) default NULL,\n" +
            "  `app_valorada` int(11) default NULL,\n" +
            "  `otro_dato1` int(11) default NULL,\n" +
            "  `otro_dato2` int(11) default NULL\n" +
            ")";

    String sqlCreateOtros = "CREATE TABLE `otros` (\n" +
            "  `otros1` int(11) default NULL,\n" +
            "  `otros2` int(11) default NULL,\n" +
            "  `otros3` text,\n" +
            "  `otros4` text\n" +
            ")";

    /**
     * Name, factory and version pass straight to SQLiteOpenHelper, which runs onCreate only when
     * no database of that name exists yet.
     */
    public BBDDRecords(Context contexto, String nombre, SQLiteDatabase.CursorFactory factory, int versioBBDD) {
        super(contexto, nombre, factory, versioBBDD);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sqlCreateDatos);
        db.execSQL(sqlCreateOtros);

        if (db != null) {
            // The seed row matters because an UPDATE on an empty table changes nothing, so a later
            // language choice would otherwise not be stored.
            db.execSQL("INSERT INTO datos (record,publicidad,idioma,primera_vez,app_valorada,otro_dato1,otro_dato2)" +
                    " VALUES (0,0,0,0,0,0,0)");


            db.execSQL("INSERT INTO otros (otros1,otros2,otros3,otros4)" +
                    " VALUES (0,0,'','')");

        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVerson, int newVersion) {

    }
}
