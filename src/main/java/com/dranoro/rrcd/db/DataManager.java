/*
 * Wraps the app's SQLite file for the dictionary screens: prefix and exact word lookups in words,
 * a single-user profile in user, a lookup history and a saved-word list. The constructor has
 * DatabaseHelper copy the bundled database into place when none exists, then keeps one writable
 * connection that every method reuses. The history and myword tables share one shape (id, word,
 * explain, ctime) and are handled the same way: a word is inserted only when it is absent, and
 * rows are read back newest first by ctime. List methods return raw ArrayLists holding
 * SearchKeyword, HistoryRecord or WatchRecord objects.
 */
package com.dranoro.rrcd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.storage.HistoryRecord;
import com.dranoro.rrcd.storage.SearchKeyword;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.storage.WatchRecord;

import java.io.IOException;
import java.util.ArrayList;

public class DataManager {
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public DataManager(Context context) {
        dbHelper = new DatabaseHelper(context);
        try {
            // Copies the bundled database on first run; an IOException escaping it becomes an
            // Error, so construction fails outright.
            dbHelper.createDatabase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        // This is the one connection shared by every method below.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        // Closes the shared connection; updateUser is the only method that reopens it afterwards.
        database.close();
    }

    //辞典
    public ArrayList searchWords(String keyword) {
        ArrayList words = new ArrayList();
        // Prefix match capped at 50 rows: keyword "ap" becomes the pattern "ap%". Any % or _
        // inside keyword also acts as a LIKE wildcard, and SQLite's LIKE ignores ASCII case by
        // default.
        Cursor c = database.rawQuery("SELECT * FROM words WHERE name LIKE ? limit 50", new String[]{keyword + "%"});
        while (c.moveToNext()) {
            SearchKeyword word = new SearchKeyword();
            // Each row maps name to text and fanyi to value.
            word.text = c.getString(c.getColumnIndex("name"));
            word.value = c.getString(c.getColumnIndex("fanyi"));
            words.add(word);
        }
        c.close();
        return words;
    }

    public SearchKeyword findWord(String key) {
        // This object is returned even when no row matches, with text and value left at the new
        // object's defaults, so callers get a non-null result either way.
        SearchKeyword record = new SearchKeyword();
        // Exact match on name; only the first matching row is read.
        Cursor cu = database.rawQuery("SELECT * FROM words WHERE name = ?", new String[]{String.valueOf(key)});
        if (cu.moveToNext()) {
            record.text = cu.getString(cu.getColumnIndex("name"));
            record.value = cu.getString(cu.getColumnIndex("fanyi"));
            cu.close();
        } else {
            cu.close();
        }

        return record;
    }

    // user
    public Cursor queryUsers() {
        // Returns an open cursor over every user row; the caller owns it and must close it, as
        // getUser does.
        Cursor cursor = database.rawQuery("SELECT * FROM user", null);
        return cursor;
    }

    public void insertUser(UserAccount account) {
        // The transaction wraps a single insert, so endTransaction in finally rolls it back if
        // execSQL throws.
        database.beginTransaction();
        try {
            // Values are positional: null lets _id autoincrement, then name, token, account, uid,
            // sex, groupName, email, password, avatorUrl and isLogin. The list must follow the
            // column order of the CREATE TABLE in DatabaseHelper; for example, passwordHash lands
            // in token and loginState in isLogin.
            database.execSQL("INSERT INTO user VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{account.userName, account.passwordHash, account.account,
                            account.uid, account.sex, account.groupName, account.email,
                            account.password, account.avatarUrl, account.loginState});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads the first user row. If the table is empty, a default row with loginState 0 is
     * inserted and read back, so the returned account carries that row's new _id.
     */
    public UserAccount getUser() {
        UserAccount account = new UserAccount();
        Cursor cursor = queryUsers();
        // The recursive call finds the row just inserted and returns through the else branch, so
        // it goes one level deep. Both branches still fall through to cursor.close().
        if (cursor.getCount() == 0) {
            account = new UserAccount();
            account.loginState = 0;
            this.insertUser(account);
            account = getUser();
        } else {
            // Only the first row is used; any further user rows are ignored.
            cursor.moveToFirst();
            account.userId = cursor.getInt(cursor.getColumnIndex("_id"));
            account.userName = cursor.getString(cursor.getColumnIndex("name"));
            account.password = cursor.getString(cursor.getColumnIndex("password"));
            account.uid = cursor.getString(cursor.getColumnIndex("uid"));
            account.account = cursor.getString(cursor.getColumnIndex("account"));
            // token feeds passwordHash and avatorUrl feeds avatarUrl, the same mapping that
            // insertUser and updateUser use.
            account.passwordHash = cursor.getString(cursor.getColumnIndex("token"));
            account.loginState = cursor.getInt(cursor.getColumnIndex("isLogin"));
            account.avatarUrl = cursor.getString(cursor.getColumnIndex("avatorUrl"));
            account.sex = cursor.getString(cursor.getColumnIndex("sex"));
            account.email = cursor.getString(cursor.getColumnIndex("email"));
            account.groupName = cursor.getString(cursor.getColumnIndex("groupName"));
        }
        cursor.close();
        return account;
    }

    // 更新用户
    public void updateUser(UserAccount account) {
        ContentValues values = new ContentValues();
        values.put("name", account.userName);
        values.put("token", account.passwordHash);
        values.put("account", account.account);
        values.put("uid", account.uid);
        values.put("sex", account.sex);
        values.put("groupName", account.groupName);
        values.put("email", account.email);
        values.put("password", account.password);
        values.put("avatorUrl", account.avatarUrl);
        values.put("isLogin", account.loginState);
        // userId comes from _id as read by getUser; if it matches no row, update changes nothing
        // and raises no error.
        String[] whereArgs = {account.userId + ""};
        // Reopens the connection if close() ran earlier, so an update can still be saved
        // afterwards.
        if (!database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
        database.update("user", values, "_id=?", whereArgs);
    }

    // history
    public boolean addHistory(HistoryRecord word) {
        // Existence check on word only; the other selected columns are never read.
        Cursor cu = database.query("history", new String[]{"id", "word", "explain", "ctime"},
                "word=?", new String[]{word.word}, null, null, null);
        boolean state;
        // A duplicate returns false without touching its stored ctime, so repeating a lookup does
        // not move the word up in getHistory.
        if (cu.moveToNext()) {
            Logger.print("-------------> already exist!!!!!");
            state = false;
        } else {
            Logger.print("-------------> add word!!!!!");
            database.beginTransaction();
            try {
                // null fills the id key, and the three values go to word, explain and ctime in
                // that order.
                database.execSQL("INSERT INTO history VALUES(null, ?, ?, ?)",
                        new Object[]{word.word, word.translation, word.timestamp});
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            state = true;
        }
        cu.close();

        return state;
    }

    public ArrayList getHistory() {
        ArrayList words = new ArrayList();
        // Returns the newest 50 entries by ctime; older rows stay in the table but are not
        // returned here.
        Cursor c = database.rawQuery("SELECT * FROM history order by ctime desc limit 50", null);
        while (c.moveToNext()) {
            HistoryRecord value = new HistoryRecord();
            value.rowId = c.getInt(c.getColumnIndex("id"));
            value.word = c.getString(c.getColumnIndex("word"));
            value.translation = c.getString(c.getColumnIndex("explain"));
            value.timestamp = c.getInt(c.getColumnIndex("ctime"));
            words.add(value);
        }
        c.close();
        return words;
    }

    // myword
    public boolean addMyWord(WatchRecord word) {
        // Same duplicate rule as addHistory: returns false and leaves the existing row unchanged
        // when the word is already saved, and true after a new insert.
        Cursor cu = database.query("myword", new String[]{"id", "word", "explain", "ctime"},
                "word=?", new String[]{word.word}, null, null, null);
        boolean state;
        if (cu.moveToNext()) {
            Logger.print("-------------> already exist!!!!!");
            state = false;
        } else {
            Logger.print("-------------> add word!!!!!");
            database.beginTransaction();
            try {
                database.execSQL("INSERT INTO myword VALUES(null, ?, ?, ?)",
                        new Object[]{word.word, word.translation, word.timestamp});
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            state = true;
        }
        cu.close();

        return state;
    }


    /**
     * Deletes the myword row whose id equals rowID, the value getMyWords reads into
     * WatchRecord.rowId; an unknown id deletes nothing.
     */
    public void deleteMyWord(int rowID) {
        String[] whereArgs = {String.valueOf(rowID)};
        database.delete("myword", "id=?", whereArgs);
    }

    public ArrayList getMyWords() {
        ArrayList words = new ArrayList();
        // Returns all saved words, newest first, with no row limit, unlike getHistory.
        Cursor c = database.rawQuery("SELECT * FROM myword order by ctime desc", null);
        while (c.moveToNext()) {
            WatchRecord record = new WatchRecord();
            record.rowId = c.getInt(c.getColumnIndex("id"));
            record.word = c.getString(c.getColumnIndex("word"));
            record.translation = c.getString(c.getColumnIndex("explain"));
            record.timestamp = c.getInt(c.getColumnIndex("ctime"));
            words.add(record);
        }
        c.close();
        return words;
    }

    public int getMyWordCount() {
        // Counts by running the full query and taking the cursor's row count.
        Cursor c = database.rawQuery("SELECT * FROM myword order by ctime desc", null);
        int count = c.getCount();
        c.close();
        return count;
    }

}
