/*
 * Launches FavoriteActivity under Robolectric and checks what its list shows. Stored favorites
 * appear newest first, each row showing its source text and translation, and an empty database
 * gives an adapter with no items.
 */
package in.tellavia;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.tellavia.DataBase.AsSqlLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    private static RecyclerView launch() {
        // setup() drives the activity through create, start and resume, so onCreate has queried
        // the database and attached the adapter before the view is read.
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        return activity.findViewById(R.id.recyclerview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsStoredFavoritesNewestFirst() {
        AsSqlLite db = new AsSqlLite(RuntimeEnvironment.getApplication());
        db.InsertFavoriteTB("hello", "hola", "es", "2026-01-01 10:00:00");
        // Rows are inserted before launch because the activity reads the database only in
        // onCreate. The later date puts bye first.
        db.InsertFavoriteTB("bye", "adios", "es", "2026-01-02 10:00:00");

        RecyclerView list = launch();
        assertEquals(2, list.getAdapter().getItemCount());
        // A child count equal to the item count means both rows were laid out, so getChildAt
        // indices follow adapter order.
        assertEquals(2, list.getChildCount());
        assertEquals("bye", text(list.getChildAt(0), R.id.txtfrom));
        assertEquals("adios", text(list.getChildAt(0), R.id.txtto));
        assertEquals("hello", text(list.getChildAt(1), R.id.txtfrom));
        assertEquals("hola", text(list.getChildAt(1), R.id.txtto));
    }

    @Test
    public void startsWithAnEmptyListWhenNothingIsStored() {
        assertEquals(0, launch().getAdapter().getItemCount());
    }
}
