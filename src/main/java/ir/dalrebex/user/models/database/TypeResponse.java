package ir.dalrebex.user.models.database;

import io.realm.RealmObject;

/**
 * A region of a stored listing (the element type of database.FileListResponse.regions). Only the
 * Realm proxies refer to it, and only as a type: nothing reads or writes its members.
 */
public class TypeResponse extends RealmObject {
}
