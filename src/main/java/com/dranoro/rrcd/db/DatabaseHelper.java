/*
 * Places a prebuilt SQLite file from the app's assets at the rrcd.db database path and makes sure
 * a user table exists in it. createDatabase is the entry point: checkDatabase probes for an
 * openable file. Only when that probe fails does createDatabase let SQLiteOpenHelper create the
 * file, close it, overwrite it with the asset through copyDatabase and add the user table.
 * onCreate and onUpgrade change no tables, so the schema comes from the asset plus that one CREATE
 * TABLE.
 */
package com.dranoro.rrcd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranoro.rrcd.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // Version 1 with the default cursor factory; the name must match the asset name and the
        // path used by checkDatabase and copyDatabase.
        super(context, "rrcd.db", null, 1);
        this.context = context;
    }

    private boolean checkDatabase() {
        Logger.log("DataHelper", "checkDataBase");

        Logger.log("DataHelper", "check dir exists?");
        // The databases directory is created first because copyDatabase writes straight to a file
        // path, and FileOutputStream fails when the parent directory is missing.
        File file = context.getDatabasePath("rrcd.db").getParentFile();
        if (!file.exists()) {
            Logger.log("DataHelper", "dir not exists");
            file.mkdirs();
            Logger.log("DataHelper", "dir create");
        } else {
            Logger.log("DataHelper", "ir exists");
        }

        SQLiteDatabase checkDB = null;
        try {
            String myPath = context.getDatabasePath("rrcd.db").getPath();
            Logger.log("DataHelper", "myPath:" + myPath);
            // A file that cannot be opened as a database throws SQLiteException and is treated as
            // absent.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            Logger.log("DataHelper", "database does't exist yet.");
        }

        if (checkDB != null) {
            Logger.log("DataHelper", "database close");
            checkDB.close();
        }

        Logger.log("DataHelper", checkDB);

        // True only when the read-only open succeeded.
        return checkDB != null ? true : false;
    }

    private void copyDatabase() throws IOException {
        Logger.log("DataHelper", "copyDataBase");
        InputStream myInput = context.getAssets().open("rrcd.db");
        String outFileName = context.getDatabasePath("rrcd.db").getPath();
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read reports the end of the stream, overwriting
        // whatever file was at that path.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void createDatabase() throws IOException {
        boolean dbExist = checkDatabase();
        Logger.log("DataHelper", "dbExist: " + dbExist);
        if (!dbExist) {
            // Lets the helper create the database file, then closes it so the copy does not
            // replace a file that is still open.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDatabase();
                SQLiteDatabase database = this.getWritableDatabase();
                // Runs after every fresh copy; IF NOT EXISTS leaves any user table already present
                // in the asset untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS user(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, token VARCHAR, account VARCHAR, uid VARCHAR, sex VARCHAR, groupName VARCHAR, email VARCHAR, password VARCHAR, avatorUrl VARCHAR, isLogin BOOLEAN )");
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        // super.close releases the connection cached by getReadableDatabase or
        // getWritableDatabase, which createDatabase needs before the copy.
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only logs; the tables come from the copied asset, not from here.
        Logger.print("-------------> db create~!!!!!!!!!!");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
