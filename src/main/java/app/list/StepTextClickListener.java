/*
 * Forwards a tap on a step row to the step adapter's OnItemClickListener, with the step's raw text
 * and the holder's position at tap time; it does nothing while no listener is set.
 */
package app.list;

import android.view.View;

public class StepTextClickListener implements View.OnClickListener {

    public final StepAdapter adapter;
    public final String text;
    public final StepAdapter.StepViewHolder holder;

    public StepTextClickListener(StepAdapter adapter, String text, StepAdapter.StepViewHolder holder) {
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
