/*
 * Exercises the AsSqlLite helper against a Robolectric SQLite database. Favorites are replaced by
 * source text and paged twenty rows at a time, newest first, and history pages the same way. A new
 * database is seeded with a translation key and a user row. Single-value lookups close every
 * cursor they open, and a version-10 database holding only a coins column is upgraded without
 * losing its row. Fixed date strings, whose seconds set the sort order, keep the ordering
 * deterministic.
 */
package in.tellavia.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsSqlLiteTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String date(int second) {
        // Zero padding keeps the strings ordered as text, so date(20) sorts after date(9); seconds
        // 0 to 20 stay within one minute.
        return String.format("2026-01-01 00:00:%02d", second);
    }

    // Checks that a page holds `size` rows, the first being `first` (columns Fromtext, Totext, Language, cDt).
    private static void assertPage(Cursor page, int size, String first) {
        assertEquals(size, page.getCount());
        // moveToFirst is false on an empty cursor, so an empty page fails here rather than on
        // getString.
        assertTrue(page.moveToFirst());
        assertEquals(first, page.getString(0));
    }

    @Test
    public void favoritesAreUpsertedCheckedRemovedAndPagedNewestFirst() {
        AsSqlLite db = new AsSqlLite(context);
        db.InsertFavoriteTB("hello", "hola", "es", date(1));
        // The same source text with a new translation replaces the earlier row rather than adding
        // one, so the page holds one row carrying the second insert's values.
        db.InsertFavoriteTB("hello", "bonjour", "fr", date(2));
        Cursor one = db.GetFavorite(0);
        assertPage(one, 1, "hello");
        assertEquals("bonjour", one.getString(1));
        assertEquals(date(2), one.getString(3));
        assertTrue(db.Checktranslatefav("hello"));
        assertFalse(db.Checktranslatefav("bye"));

        db.Removefavrite("hello");
        assertFalse(db.Checktranslatefav("hello"));
        // With twenty-one rows at seconds 0 to 20, offset 0 returns the twenty newest (t20 down to
        // t1) and offset 20 returns only t0, so the page size is twenty.
        for (int i = 0; i < 21; i++) {
            db.InsertFavoriteTB("t" + i, "x", "es", date(i));
        }
        assertPage(db.GetFavorite(0), 20, "t20");
        assertPage(db.GetFavorite(20), 1, "t0");
    }

    @Test
    public void historyIsPagedNewestFirst() {
        AsSqlLite db = new AsSqlLite(context);
        for (int i = 0; i < 21; i++) {
            db.InserthistoryTB("h" + i, "x", "es", date(i));
        }
        assertPage(db.Gethistory(0), 20, "h20");
        assertPage(db.Gethistory(20), 1, "h0");
    }

    @Test
    public void translationKeyIsSeededReplacedAndRemoved() {
        AsSqlLite db = new AsSqlLite(context);
        // A new database starts with the placeholder key. Removing it makes the lookup return an
        // empty string rather than null, and inserting stores the new key.
        assertEquals("YOUR_TRANSLATION_API_KEY", db.GetTranslationkeyTB());
        db.RemoveTranslationKeyTB();
        assertEquals("", db.GetTranslationkeyTB());
        db.InserttranslationTB("key-1");
        assertEquals("key-1", db.GetTranslationkeyTB());
    }

    @Test
    public void coinsAndPremiumFlagAreStoredOnTheUserRow() {
        AsSqlLite db = new AsSqlLite(context);
        // The seeded user row starts at zero coins and an empty premium flag, and both come back
        // as strings.
        assertEquals("0", db.GettotalCouns());
        assertEquals("", db.GetUserTBisprimium());
        db.updateUserTB(25);
        db.updateUserTBStatus("1");
        assertEquals("25", db.GettotalCouns());
        assertEquals("1", db.GetUserTBisprimium());
    }

    @Test
    public void lookupsCloseTheirCursors() {
        final List<Cursor> opened = new ArrayList<>();
        AsSqlLite db = new AsSqlLite(context);
        // The cursor factory records every cursor the helper opens, so the test can check that
        // each one was closed once the calls returned.
        db.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            opened.add(cursor);
            return cursor;
        }).build());
        db.InsertFavoriteTB("hello", "hola", "es", date(1));
        db.InsertFavoriteTB("hello", "bonjour", "fr", date(2));
        db.Checktranslatefav("hello");
        db.GettotalCouns();
        db.GetTranslationkeyTB();
        db.GetUserTBisprimium();
        // Two inserts and four lookups yield six cursors in total, so a change to this count means
        // some method now opens more queries or fewer.
        assertEquals(6, opened.size());
        for (Cursor cursor : opened) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void olderDatabaseIsUpgradedAndKeepsItsUserRow() {
        // Writes a version-10 file at the database path before the helper is created, holding only
        // UserTB with a coins column, so the helper's upgrade path runs on first open.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("TellaviaDB"), null);
        old.execSQL("create table UserTB(sr INTEGER PRIMARY KEY AUTOINCREMENT,TotalCoins int)");
        old.execSQL("insert into UserTB(TotalCoins) values(7)");
        old.setVersion(10);
        old.close();

        AsSqlLite db = new AsSqlLite(context);
        // The earlier 7 coins survive the upgrade, and the premium flag, favorites, history and
        // key all work afterwards, so the upgrade keeps existing rows while supplying what the old
        // schema lacked.
        assertEquals("7", db.GettotalCouns());
        db.updateUserTBStatus("1");
        assertEquals("1", db.GetUserTBisprimium());
        db.InsertFavoriteTB("hello", "hola", "es", date(1));
        assertTrue(db.Checktranslatefav("hello"));
        db.InserthistoryTB("hello", "hola", "es", date(1));
        assertPage(db.Gethistory(0), 1, "hello");
        db.InserttranslationTB("key-1");
        assertEquals("key-1", db.GetTranslationkeyTB());
    }
}
