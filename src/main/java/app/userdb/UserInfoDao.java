/*
 * Saves and looks up login details in the epetmall_userinfo table, keyed by username.
 * toContentValues turns an entity into a row and passes the password through AESHelper.Encrypt
 * before storing it. Insert and update both build their rows this way. hasUserInfo reuses
 * queryUserInfo and only checks for a first row. The database handle is taken once from
 * SqlLiteHelper and shared through the lazily created singleton.
 */
package app.userdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.allavio.android.app.db.SqlLiteHelper;
import com.allavio.android.app.entity.login.EntityUserInfo;
import com.allavio.android.app.util.pwd.AESHelper;

public class UserInfoDao {

    private SQLiteDatabase database = null;
    public static UserInfoDao instance;

    public UserInfoDao(Context context) {
        database = SqlLiteHelper.getIntance(context).getDatabase();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context is passed.
     */
    public static synchronized UserInfoDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoDao(context);
        }
        return instance;
    }

    public static ContentValues toContentValues(EntityUserInfo userInfo) {
        if (userInfo != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("username", userInfo.getUsername());
            contentValues.put("userpwd", AESHelper.Encrypt(userInfo.getUserpwd()));
            contentValues.put("isauto", userInfo.getIsAutoLogin());
            contentValues.put("isrember", userInfo.getRemenber());
            return contentValues;
        }
        // A null entity yields null, so insert and update return false without writing.
        return null;
    }

    public boolean hasUserInfo(String name) {
        Cursor cursor = queryUserInfo(name);
        if (cursor != null) {
            boolean found = cursor.moveToFirst();
            // The cursor is closed before returning, so the check leaves no result set open.
            cursor.close();
            return found;
        }
        return false;
    }

    public final boolean insertUserInfo(EntityUserInfo userInfo) {
        ContentValues contentValues = toContentValues(userInfo);
        // Insert returns the new row id, or -1 on error, so a value above 0 means a row was
        // written.
        return contentValues != null && database.insert("epetmall_userinfo", null, contentValues) > 0;
    }

    public boolean updateUserInfo(String name, EntityUserInfo userInfo) {
        ContentValues contentValues = toContentValues(userInfo);
        if (contentValues != null) {
            String[] strings = new String[1];
            strings[0] = name;
            // Update returns the count of changed rows, so an unknown name gives false.
            if (database != null && database.update("epetmall_userinfo", contentValues, "username=?", strings) > 0) {
                return true;
            }
        }
        return false;
    }

    public Cursor queryUserInfo(String name) {
        String[] strings = new String[1];
        strings[0] = name;
        if (database != null) {
            return database.query("epetmall_userinfo", null, "username=?", strings, null, null, null);
        }
        // The caller must close the returned cursor.
        return null;
    }
}
