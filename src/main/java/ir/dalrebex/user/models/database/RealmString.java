/*
 * Wraps a single string in a Realm object so it can sit inside a RealmList.
 */
package ir.dalrebex.user.models.database;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
