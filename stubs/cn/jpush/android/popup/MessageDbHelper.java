// Stand-in for the push SDK's internal cn.jpush.android.popup.MessageDbHelper (not available): the
// local push-message store. Nothing in this project writes push messages, so the store is empty:
// counts are 0 and the queries return null (the callers' "no rows" value).
package cn.jpush.android.popup;

import android.content.Context;
import android.database.Cursor;

public class MessageDbHelper {
    private final Context context;

    public MessageDbHelper(Context context) {
        this.context = context;
    }

    public void open() {
    }

    public void close() {
    }

    public int getCount(boolean detailed) {
        return 0;
    }

    public Cursor queryBasicMessages() {
        return null;
    }

    public Cursor queryDetailedMessages() {
        return null;
    }

    /** Reads the cursor's current row. */
    public static PushMessage readMessage(Cursor cursor) {
        PushMessage m = new PushMessage();
        m.id = string(cursor, "_id");
        m.messageId = string(cursor, "msg_id");
        m.type = integer(cursor, "type");
        m.status = integer(cursor, "status");
        m.content = string(cursor, "content");
        m.time = cursor.getColumnIndex("time") < 0 ? 0L : cursor.getLong(cursor.getColumnIndex("time"));
        m.showCount = integer(cursor, "show_count");
        m.clickCount = integer(cursor, "click_count");
        m.clearCount = integer(cursor, "clear_count");
        return m;
    }

    private static String string(Cursor cursor, String column) {
        int i = cursor.getColumnIndex(column);
        return i < 0 ? null : cursor.getString(i);
    }

    private static int integer(Cursor cursor, String column) {
        int i = cursor.getColumnIndex(column);
        return i < 0 ? 0 : cursor.getInt(i);
    }

    public void cleanUp() {
    }
}
