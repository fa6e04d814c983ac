/*
 * Forwards a tap on a key/value row to KeyValueAdapter's OnItemClickListener, with the unsplit
 * string and the holder's position read at tap time; nothing happens without a registered
 * listener.
 */
package app.list;

import android.view.View;

public class StringItemClickListener implements View.OnClickListener {

    public final KeyValueAdapter adapter;
    public final String text;
    public final KeyValueAdapter.KeyValueViewHolder holder;

    public StringItemClickListener(KeyValueAdapter adapter, String text, KeyValueAdapter.KeyValueViewHolder holder) {
        this.adapter = adapter;
        this.text = text;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(text, holder.getAdapterPosition());
        }
    }
}
