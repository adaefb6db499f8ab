/*
 * Shows a list of FavoritePL records in a RecyclerView. Each row is inflated from the favoriteitem
 * layout, and its GmailVH holder looks up the two TextViews once. onBindViewHolder then fills them
 * from the Fromtext and Totext of the record at that position. The adapter keeps a reference to
 * the caller's list rather than a copy.
 */
package in.tellavia.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.tellavia.Model.FavoritePL;
import in.tellavia.R;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.GmailVH> {
    Context context;
    ArrayList<FavoritePL> objlogs;
    String letter;

    public FavoriteAdapter(Context context, ArrayList<FavoritePL> objlogs) {
        this.context = context;
        this.objlogs = objlogs;
    }

    @Override
    public GmailVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's own layout params apply
        // while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favoriteitem, viewGroup, false);
        return new GmailVH(view);
    }

    @Override
    public void onBindViewHolder(GmailVH gmailVH, int position) {
        FavoritePL objdata = objlogs.get(position);
        gmailVH.txtfrom.setText(objdata.Fromtext);
        gmailVH.txtto.setText(objdata.Totext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is ever bound and objlogs.get is not
        // reached.
        return objlogs == null ? 0 : objlogs.size();
    }

    public class GmailVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtfrom;
        TextView txtto;

        public GmailVH(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a recycled row only has to set text.
            txtfrom = itemView.findViewById(R.id.txtfrom);
            txtto = itemView.findViewById(R.id.txtto);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
