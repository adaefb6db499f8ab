/*
 * Manages the app's SQLite database through SQLiteOpenHelper. onCreate builds a user table,
 * favorite and history tables with the same column layout, and a key table, then seeds one key row
 * and one user row; onUpgrade creates whichever of those tables is absent and adds isprimium.
 * Every other method reads or writes one table inside a try that catches any Exception, so a
 * failure yields a default return value (empty string, "0", false or a null cursor) or simply ends
 * the call. Favorites are keyed by their Fromtext, history rows are only appended, and the user
 * table is updated as a whole rather than by key.
 */
package in.tellavia.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AsSqlLite extends SQLiteOpenHelper {
    private Context mContext;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices whose stored database
     * has a lower version; a fresh install goes through onCreate instead.
     */
    private static final int DATABASE_VERSION = 11;
    private static final String DATABASE_NAME = "TellaviaDB";

    public AsSqlLite(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // isprimium is created here but never seeded, so it stays null until updateUserTBStatus
        // writes it.
        String Query = "create table UserTB(sr INTEGER PRIMARY KEY AUTOINCREMENT,TotalCoins int,isprimium int)";
        db.execSQL(Query);

        Query = "create table FavoriteTB(sr INTEGER PRIMARY KEY AUTOINCREMENT,Fromtext text,Totext text,Language int,cDt text)";
        db.execSQL(Query);

        Query = "create table HistoryTB(sr INTEGER PRIMARY KEY AUTOINCREMENT,Fromtext text,Totext text,Language int,cDt text)";
        db.execSQL(Query);

        Query = "create table TranslationkeyTB(sr INTEGER PRIMARY KEY AUTOINCREMENT,APIKey text)";
        db.execSQL(Query);

        // onCreate must use the db it was handed, because calling getWritableDatabase while the
        // helper is still opening the database fails; that is why these two inserts take db as a
        // parameter.
        InserttranslationTB("YOUR_TRANSLATION_API_KEY", db);

        // Seeds the user row with TotalCoins 0; updateUserTB and updateUserTBStatus only update
        // and never insert, so they depend on this row existing.
        insUserTB(db);

    }


    /**
     * Returns isprimium of the first UserTB row as text, or an empty string when the table is
     * empty, the value is null or the query fails.
     */
    public String GetUserTBisprimium() {

        String str = "";
        try {

            SQLiteDatabase db = getWritableDatabase();

            String selectQuery = "SELECT isprimium FROM UserTB";
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                if (cursor.getString(0) != null)

                    str = cursor.getString(0);
                else
                    str = "";
            }
            cursor.close();

        } catch (Exception e) {

        }

        return str;
    }

    public void updateUserTBStatus(String isprimium) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("isprimium", isprimium);


            // The condition matches every row whose sr is not 1000, so all user rows are updated
            // rather than one chosen by key; with only the seeded row present, that is the single
            // row.
            db.update("UserTB", values, "sr<>?", new String[]{"1000"});

        } catch (Exception e) {

        }
    }


    /**
     * Picks one stored key at random on each call, so with several keys stored, successive calls
     * can return different ones; an empty table gives an empty string.
     */
    public String GetTranslationkeyTB() {
        String str = "";
        try {

            SQLiteDatabase db = getWritableDatabase();

            String selectQuery = "SELECT APIKey FROM TranslationkeyTB  ORDER BY RANDOM() LIMIT 1";
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                if (cursor.getString(0) != null)

                    str = cursor.getString(0);
                else
                    str = "";
            }
            cursor.close();

        } catch (Exception e) {

        }

        return str;
    }

    public void InserttranslationTB(String APIKey) {

        try {

            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put("APIKey", APIKey);
            db.insert("TranslationkeyTB", "APIKey", values);

        } catch (Exception e) {

        }
    }

    /**
     * Same insert as the overload above but on a handle supplied by the caller, for use while
     * onCreate is running.
     */
    public void InserttranslationTB(String APIKey, SQLiteDatabase db) {

        try {


            ContentValues values = new ContentValues();

            values.put("APIKey", APIKey);
            db.insert("TranslationkeyTB", "APIKey", values);

        } catch (Exception e) {

        }
    }

    /**
     * Deletes every key, after which GetTranslationkeyTB returns an empty string until a key is
     * inserted again.
     */
    public void RemoveTranslationKeyTB() {

        try {

            SQLiteDatabase db = getWritableDatabase();

            String Query = "delete from TranslationkeyTB";
            db.execSQL(Query);

        } catch (Exception e) {

        }

    }

    /**
     * Deletes every favorite whose Fromtext equals the argument; the value is bound as a
     * parameter, so quotes in the text need no escaping.
     */
    public void Removefavrite(String Favetext) {

        try {

            SQLiteDatabase db = getWritableDatabase();

            String Query = "delete from FavoriteTB where Fromtext=?";
            db.execSQL(Query, new Object[]{Favetext});

        } catch (Exception e) {

        }

    }

    /**
     * Returns up to 20 favorites, latest cDt first, after skipping index rows; for example, index
     * 40 yields rows 41 to 60. cDt is text, so the order is by string comparison. The caller must
     * close the returned cursor, which is null if the query could not run.
     */
    public Cursor GetFavorite(int index) {

        Cursor cr = null;

        try {

            SQLiteDatabase db = getWritableDatabase();

            String selectQuery = "SELECT Fromtext,Totext,Language,cDt FROM FavoriteTB order by cDt desc limit " + index + ",20";
            cr = db.rawQuery(selectQuery, null);

        } catch (Exception e) {

        }
        return cr;
    }

    /**
     * Same paging as GetFavorite, applied to HistoryTB.
     */
    public Cursor Gethistory(int index) {

        Cursor cr = null;

        try {

            SQLiteDatabase db = getWritableDatabase();

            String selectQuery = "SELECT Fromtext,Totext,Language,cDt FROM HistoryTB order by cDt desc limit " + index + ",20";
            cr = db.rawQuery(selectQuery, null);

        } catch (Exception e) {

        }
        return cr;
    }

    /**
     * Always appends a new row, so inserting the same Fromtext twice leaves two history entries.
     */
    public void InserthistoryTB(String Fromtext, String Totext, String Language, String cDt) {

        try {

            SQLiteDatabase db = getWritableDatabase();


            ContentValues values = new ContentValues();

            values.put("Fromtext", Fromtext);
            values.put("Totext", Totext);
            values.put("Language", Language);
            values.put("cDt", cDt);

            db.insert("HistoryTB", "Fromtext,Totext,Language,cDt", values);

        } catch (Exception e) {

        }
    }

    /**
     * Acts as an upsert keyed by Fromtext: the lookup decides between inserting a new favorite and
     * overwriting Totext, Language and cDt of the matching rows. Adding favorites only through
     * this method therefore keeps one row per Fromtext.
     */
    public void InsertFavoriteTB(String Fromtext, String Totext, String Language, String cDt) {

        try {

            SQLiteDatabase db = getWritableDatabase();

            String selectQuery = "SELECT Fromtext FROM FavoriteTB where Fromtext=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{Fromtext});

            ContentValues values = new ContentValues();

            values.put("Fromtext", Fromtext);
            values.put("Totext", Totext);
            values.put("Language", Language);
            values.put("cDt", cDt);


            // moveToFirst returns false only when the lookup found no row with this Fromtext.
            if (!cursor.moveToFirst()) {
                Log.d("CheckTranslate", "CheckTranslate sql in");
                db.insert("FavoriteTB", "Fromtext,Totext,Language,cDt", values);
            } else {
                Log.d("CheckTranslate", "CheckTranslate sql update");
                db.update("FavoriteTB", values, "Fromtext=?", new String[]{Fromtext});
            }
            cursor.close();

        } catch (Exception e) {
            Log.d("CheckTranslate", "CheckTranslate error " + e.toString());
        }
    }

    /**
     * True when at least one favorite has exactly this Fromtext; false when none does or the query
     * fails.
     */
    public boolean Checktranslatefav(String Favtext) {

        boolean checkt = false;

        try {

            SQLiteDatabase db = getWritableDatabase();

            String selectQuery = "SELECT Fromtext FROM FavoriteTB where Fromtext=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{Favtext});

            if (cursor.moveToFirst()) {
                checkt = true;
            }
            cursor.close();

        } catch (Exception e) {

        }
        return checkt;
    }

    /**
     * Inserts the initial user row on the handle onCreate passes in; only TotalCoins is set, so
     * isprimium stays null.
     */
    public void insUserTB(SQLiteDatabase db) {


        try {


            ContentValues values = new ContentValues();

            values.put("TotalCoins", 0);


            db.insert("UserTB", "TotalCoins", values);

        } catch (Exception e) {

        }

    }

    public void updateUserTB(int Coins) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("TotalCoins", Coins);

            // Uses the same all-rows condition as updateUserTBStatus; Coins replaces the stored
            // total rather than being added to it.
            db.update("UserTB", values, "sr<>?", new String[]{"1000"});

        } catch (Exception e) {

        }
    }

    /**
     * Returns TotalCoins of the first user row as text, defaulting to "0" when no row exists, the
     * value is null or the query fails.
     */
    public String GettotalCouns() {

        String str = "0";
        try {

            SQLiteDatabase db = getWritableDatabase();

            String selectQuery = "SELECT TotalCoins FROM UserTB";
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                if (cursor.getString(0) != null)

                    str = cursor.getString(0);
                else
                    str = "0";
            }
            cursor.close();

        } catch (Exception e) {

        }

        return str;

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (newVersion > oldVersion) {


            // Each statement runs in its own try, so one that fails, for example because the table
            // already exists, does not stop the later ones.
            try {

                String Query = "create table FavoriteTB(sr INTEGER PRIMARY KEY AUTOINCREMENT,Fromtext text,Totext text,Language int,cDt text)";
                db.execSQL(Query);
            } catch (Exception e) {

            }

            try {

                String Query = "create table HistoryTB(sr INTEGER PRIMARY KEY AUTOINCREMENT,Fromtext text,Totext text,Language int,cDt text)";
                db.execSQL(Query);
            } catch (Exception e) {

            }

            try {

                String Query = "create table TranslationkeyTB(sr INTEGER PRIMARY KEY AUTOINCREMENT,APIKey text)";
                db.execSQL(Query);
            } catch (Exception e) {

            }

            try {

                // Adds isprimium to a UserTB that lacks it; where the column is already present,
                // the statement fails and the failure is ignored.
                String Query = "alter table UserTB add isprimium int";
                db.execSQL(Query);
            } catch (Exception e) {

            }


        }
    }


}
