/*
 * Records which products have been shown to a user in the product table of common.db, inserting a
 * row only when that product_id is not already stored.
 */
package com.valrabex.bt.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rentalor.util.DebugLog;

public class ProductDao extends CommonDbHelper
{

    public ProductDao(Context context)
    {
        super(context);
    }

    /**
     * 存储用户已经显示的产品
     *
     * @return 1 参数为空，2 已存在，3 其他
     */
    public int saveProduct(String userId, String productId)
    {
        if (null == userId || null == productId)
        {
            return 1;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = getDatabase();

            // The lookup is by product_id alone, so a row saved for any user makes later calls
            // return 2.
            String sql = "SELECT * FROM product WHERE product_id = ?";
            DebugLog.debug(sql);

            cursor = db.rawQuery(sql, new String[]{productId});
            if (!cursor.moveToFirst())
            {
                // upload_status is not set, so new rows hold NULL there. Code 3 is returned both
                // for this insert and for any exception, and closeAll in finally still runs first.
                sql = "INSERT INTO product (product_id, user_id) values (?,?)";
                DebugLog.debug(sql);
                db.execSQL(sql, new Object[]{productId, userId});
                return 3;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            return 3;
        } finally
        {
            closeAll(cursor, db);
        }
        return 2;
    }
}
