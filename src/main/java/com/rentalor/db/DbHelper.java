package com.rentalor.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite帮助类基类: 子类负责建表与升级, 提供取库与关闭的便捷方法
 */
public abstract class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public abstract void onCreateTables(SQLiteDatabase db);

    public abstract void onUpgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);

    @Override
    public void onCreate(SQLiteDatabase db) {
        onCreateTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgradeTables(db, oldVersion, newVersion);
    }

    /**
     * 可读写的数据库
     */
    protected SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    protected void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    protected void closeAll(Cursor cursor, SQLiteDatabase db) {
        closeCursor(cursor);
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
