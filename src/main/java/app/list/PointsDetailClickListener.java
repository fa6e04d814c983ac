/*
 * Forwards a tap on a points-detail row, with the bound entry, to the adapter's
 * OnItemClickListener. The position is read at tap time, so it follows later moves and is
 * RecyclerView.NO_POSITION if the row has left the adapter.
 */
package app.list;

import android.view.View;

import com.talnodex.benefitexchange.entity.PointsDetails;

public class PointsDetailClickListener implements View.OnClickListener {

    public final PointsDetailsAdapter adapter;
    public final PointsDetails details;
    public final PointsDetailsAdapter.PointsViewHolder holder;

    public PointsDetailClickListener(PointsDetailsAdapter adapter, PointsDetails details, PointsDetailsAdapter.PointsViewHolder holder) {
        this.adapter = adapter;
        this.details = details;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(details, holder.getAdapterPosition());
        }
    }
}
