// Stand-in for the push SDK's internal cn.jpush.android.popup.PopupConfig (not available): the
// settings section of a popup message, as plain fields PopupMessage.parse fills.
package cn.jpush.android.popup;

import java.util.ArrayList;

public class PopupConfig {
    public final PopupBase owner;
    public String name;
    public String link;
    public String text;
    public String detail;
    public boolean flag;
    public String note;
    public String extra;
    public String source;
    public String target;
    public boolean hasList;
    public ArrayList list;
    public String path;
    public String address;

    public PopupConfig(PopupBase owner) {
        this.owner = owner;
    }
}
