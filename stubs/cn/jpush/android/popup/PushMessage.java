// Stand-in for the push SDK's internal cn.jpush.android.popup.PushMessage (not available): one row
// of the local push-message store.
package cn.jpush.android.popup;

public class PushMessage {
    String id;
    String messageId;
    int type;
    int status;
    String content;
    long time;
    int showCount;
    int clickCount;
    int clearCount;

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getClearCount() {
        return clearCount;
    }
}
