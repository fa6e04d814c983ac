/*
 * Shows strings as key/value rows, splitting each one at a full-width colon into a key view and a
 * value view. onBindViewHolder does the split, then attaches a StringItemClickListener that holds
 * the raw string. That listener reports the string and the row position to the adapter's
 * OnItemClickListener when one is set.
 */
package app.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.R;

import java.util.List;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder> {
    public List<String> items;
    public OnItemClickListener itemClickListener;


    public interface OnItemClickListener {
        /**
         * The string reported here is the original, unsplit item, which may be null or empty.
         */
        void onItemClick(String item, int position);
    }

    public KeyValueAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public KeyValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_value, parent, false);
        return new KeyValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeyValueViewHolder holder, int position) {
        String text = items.get(position);
        // Null or empty strings clear both views; this matters because holders are reused and
        // would otherwise keep an earlier row's text.
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("：")) {
                // The split uses the full-width colon only. "Points：100" gives key "Points：" and
                // value "100". With "a：b：c" the value is all after the first colon, "b：c".
                String[] splits = text.split("：");
                // A trailing colon leaves only one part, because split drops trailing empty
                // strings: "Points：" shows key "Points" without the colon. A leading colon gives
                // an empty first part, so "：100" shows key "：" and value "100".
                if (splits.length > 1) {
                    holder.keyText.setText(splits[0] + "：");
                    holder.valueText.setText(text.substring(splits[0].length() + 1));
                } else {
                    holder.keyText.setText(splits[0]);
                    holder.valueText.setText("");
                }
            } else {
                holder.keyText.setText(text);
                holder.valueText.setText("");
            }
        } else {
            holder.keyText.setText("");
            holder.valueText.setText("");
        }

        // 添加点击监听器
        holder.itemView.setOnClickListener(new StringItemClickListener(this, text, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class KeyValueViewHolder extends RecyclerView.ViewHolder {
        public TextView keyText, valueText;


        public KeyValueViewHolder(View view) {
            super(view);
            keyText = view.findViewById(R.id.keyText);
            valueText = view.findViewById(R.id.tvContent);

        }
    }


}
