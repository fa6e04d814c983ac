/*
 * Lists points-history entries, one item_points row for each PointsDetails, showing description,
 * creation time and points. Each bind attaches a new PointsDetailClickListener that holds that
 * entry, so a recycled holder reports the item it now shows. The listener reads itemClickListener
 * only when tapped, so the order of registration does not matter.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.R;
import com.talnodex.benefitexchange.entity.PointsDetails;

import java.util.List;

public class PointsDetailsAdapter extends RecyclerView.Adapter<PointsDetailsAdapter.PointsViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(PointsDetails details, int position);
    }

    public OnItemClickListener itemClickListener;
    /**
     * Kept by reference; getItemCount and binding read it directly, so the caller must notify the
     * adapter after changing it.
     */
    public List<PointsDetails> details;

    public PointsDetailsAdapter(List<PointsDetails> details) {
        this.details = details;
    }

    @Override
    public PointsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points, parent, false);
        return new PointsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointsViewHolder holder, int position) {
        PointsDetails detailsItem = details.get(position);
        holder.description.setText(detailsItem.getDescription());
        holder.createTime.setText(detailsItem.getCreateTime());
        // All three values go straight to setText, with no formatting or null handling here.
        holder.integral.setText(detailsItem.getIntegral());

        // 添加点击监听器
        holder.itemView.setOnClickListener(new PointsDetailClickListener(this, detailsItem, holder));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class PointsViewHolder extends RecyclerView.ViewHolder {
        public TextView description, createTime, integral;

        public PointsViewHolder(View itemView) {
            super(itemView);
            // The description is shown in the view with id keyText.
            description = itemView.findViewById(R.id.keyText);
            createTime = itemView.findViewById(R.id.createTime);
            integral = itemView.findViewById(R.id.integral);
        }
    }
}
