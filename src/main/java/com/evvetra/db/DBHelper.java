/*
 * Opens the app's SQLite database at version 1 and, when the file is first created, makes one
 * table keyed by product id with a text quantity column. init creates the single instance, and
 * getInstance returns null until init has run.
 */
package com.evvetra.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. It holds the shopping cart quantities (ShoppingCartDao).
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "evvetra.db";
    private static final int DB_VERSION = 1;

    public static final String TABLE_SHOPPING_CART = "shopping_cart";
    public static final String COLUMN_PRODUCT_ID = "product_id";
    public static final String COLUMN_NUM = "num";

    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Makes the instance; called once from the Application.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            // The application context is held rather than the caller's, because the instance lives
            // in a static field for the whole process.
            instance = new DBHelper(context.getApplicationContext());
        }
    }

    public static DBHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // product_id is the primary key, so each product has at most one row; that key is what
        // lets ShoppingCartDao's CONFLICT_IGNORE insert keep a quantity and its CONFLICT_REPLACE
        // insert overwrite it.
        db.execSQL("CREATE TABLE " + TABLE_SHOPPING_CART + " ("
                + COLUMN_PRODUCT_ID + " TEXT PRIMARY KEY, "
                + COLUMN_NUM + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
