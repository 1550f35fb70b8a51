package com.evvetra.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvetra.db.DBHelper;

/**
 * The quantity the user chose for each product, kept on the device.
 */
public class ShoppingCartDao {

    private static ShoppingCartDao instance;

    private ShoppingCartDao() {
    }

    public static synchronized ShoppingCartDao getInstance() {
        if (instance == null) {
            instance = new ShoppingCartDao();
        }
        return instance;
    }

    /**
     * Stores the quantity of a product not stored yet; a quantity already stored is kept.
     */
    public void saveShoppingInfo(String productId, String num) {
        insert(productId, num, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Sets the quantity of a product, storing it if it is not stored yet.
     */
    public void updateGoodsNum(String productId, String num) {
        insert(productId, num, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void insert(String productId, String num, int conflictAlgorithm) {
        SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_PRODUCT_ID, productId);
        values.put(DBHelper.COLUMN_NUM, num);
        db.insertWithOnConflict(DBHelper.TABLE_SHOPPING_CART, null, values, conflictAlgorithm);
    }

    /**
     * @return the stored quantity, or null when the product has none
     */
    public String getNumByProductID(String productId) {
        SQLiteDatabase db = DBHelper.getInstance().getReadableDatabase();
        Cursor cursor = db.query(DBHelper.TABLE_SHOPPING_CART, new String[]{DBHelper.COLUMN_NUM},
                DBHelper.COLUMN_PRODUCT_ID + " = ?", new String[]{productId}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
