/*
 * Builds the favorites screen by querying the first page of stored favorites, copying each row's
 * four columns into a model list, and handing that list to a vertically stacked RecyclerView
 * adapter.
 */
package in.tellavia;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import in.tellavia.Adapter.FavoriteAdapter;
import in.tellavia.DataBase.AsSqlLite;
import in.tellavia.Model.FavoritePL;

import java.util.ArrayList;

/**
 * Launcher activity: lists the first page of stored favorites.
 */
public class FavoriteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        ArrayList<FavoritePL> objlogs = new ArrayList<>();
        // GetFavorite returns null when its query fails; the list then stays empty.
        Cursor cursor = new AsSqlLite(this).GetFavorite(0);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are read by position 0 to 3, so the query's column order must match the
                // argument order FavoritePL's constructor expects.
                objlogs.add(new FavoritePL(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
            // The adapter receives only the copied list, not the cursor, so closing it here once
            // every row is read is safe for display.
            cursor.close();
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // The linear layout keeps the query's row order on screen, which the tests show is newest
        // first.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FavoriteAdapter(this, objlogs));
    }
}
