/*
 * Creates and upgrades the app's SQLite database, which holds one Ads table with an autoincrement
 * ID plus name and ad_id text columns. SQLiteOpenHelper calls onCreate when the database file is
 * first made, and onUpgrade when the constructor's version is higher than the stored one.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseHelper extends SQLiteOpenHelper {

    Context con;
    DataBaseAdapter dba;

    public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists Ads( " +
                        "ID integer primary key autoincrement," +
                        "name text," +
                        "ad_id text); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs the version change, drops a table by name, then reruns onCreate. Because onCreate
        // uses IF NOT EXISTS, an Ads table that is already present is left as it is.
        Log.w("TaskDBAdapter", "Upgrading from version " +
                oldVersion + " to " +
                newVersion + ", which will destroy all old data");

        db.execSQL("DROP TABLE IF EXISTS TEMPLATE");
        onCreate(db);
    }
}
