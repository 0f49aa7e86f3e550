/*
 * Keeps the schema of the shared "common.db" SQLite database. It builds the CREATE and DROP
 * statements for the topic and product tables and runs them from the create and upgrade hooks of
 * its DbHelper base. The schema version given to the base comes from
 * PackageUtils.getVersionCode(). ProductDao extends this class to work with the same database.
 */
package com.valrabex.bt.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rentalor.db.DbHelper;
import com.rentalor.util.PackageUtils;
import com.rentalor.util.DebugLog;

public class CommonDbHelper extends DbHelper {


    /**
     * 不能对外构造
     */
    protected CommonDbHelper(Context context)
    {
        // Protected, so it is reached through subclasses such as ProductDao or from this package.
        super(context, "common.db", PackageUtils.getVersionCode());
    }

    private String createTopicTableSql()
    {
        StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        builder.append("topic").append(" (");
        builder.append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        builder.append("topic_id").append(" INTEGER, ");
        builder.append("user_id").append(" TEXT)");
        return builder.toString();
    }


    /**
     * There is no IF EXISTS clause, so this statement throws when the topic table is absent.
     */
    private String dropTopicTableSql()
    {
        StringBuilder builder = new StringBuilder("DROP TABLE ");
        builder.append("topic");
        return builder.toString();
    }

    private String createProductTableSql()
    {
        StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        builder.append("product").append(" (");
        builder.append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        builder.append("product_id").append(" INTEGER, ");
        builder.append("upload_status").append(" INTEGER,");
        builder.append("user_id").append(" TEXT)");
        return builder.toString();
    }

    @Override
    public final void onCreateTables(SQLiteDatabase db)
    {
        db.execSQL(createTopicTableSql());
        db.execSQL(createProductTableSql());
    }

    @Override
    public final void onUpgradeTables(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Topic rows are dropped and rebuilt, while product is only created if it is missing, so
        // its rows survive. If the drop throws, both creates are skipped and only a debug line is
        // written.
        try
        {
            db.execSQL(dropTopicTableSql());
            db.execSQL(createTopicTableSql());
            db.execSQL(createProductTableSql());
        } catch (Exception e)
        {
            if (DebugLog.isEnabled())
                DebugLog.debug("~~ database onUpgrade");
        }
    }
}
