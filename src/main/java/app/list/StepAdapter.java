/*
 * Shows numbered instruction steps, one item_step row for each string. Binding sets a step label
 * from the position and turns the first web link in the text into tappable spans that run an
 * OpenUrlAction. It then hides the divider on the last row and attaches a StepTextClickListener,
 * which reports the raw text and position to the registered OnItemClickListener.
 */
package app.list;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.benefitexchange.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import e3.Action;
import e3.LinkSpan;
import e3.StepNumerals;

public class StepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items;
    public OnItemClickListener itemClickListener; // 添加成员变量用于存储点击监听器

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    public StepAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step, parent, false);
        return new StepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StepViewHolder viewHolder = (StepViewHolder) holder;
        String stepContent = items.get(position);
        // The first nine steps get a Chinese numeral; later ones their number.
        viewHolder.stepText.setText(String.format("第%s步", position < StepNumerals.CHINESE.length ? StepNumerals.CHINESE[position] : String.valueOf(position + 1)));
        //查找链接
        Pattern pattern = Pattern.compile("http[s]?://(?:[a-zA-Z]|[0-9]|[$-_@.&+]|[!*\\(\\),]|(?:%[0-9a-fA-F][0-9a-fA-F]))+");
        Matcher matcher = pattern.matcher(stepContent);

        String url = null;
        // Only the first link is taken; a different second link in the same step stays plain text.
        if (matcher.find()) {
            url = matcher.group();
        }
        if (TextUtils.isEmpty(url)) {
            viewHolder.contentText.setText(stepContent);
        } else {
            int color = viewHolder.contentText.getResources().getColor(R.color.link_blue);
            Action action = new OpenUrlAction(this, url, viewHolder);
            SpannableStringBuilder spannable = new SpannableStringBuilder(stepContent);
            // the link is searched literally, not as a regular expression
            Pattern pattern2 = Pattern.compile(Pattern.quote(url));
            Matcher matcher2 = pattern2.matcher(stepContent);
            // Every literal occurrence of that first link gets a span sharing the same action, so
            // each repeat of the URL opens it.
            while (matcher2.find()) {
                int start = matcher2.start();
                int end = matcher2.end();
                spannable.setSpan(new LinkSpan(action, color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.contentText.setText(spannable);
            // LinkMovementMethod is needed so that taps reach the link spans.
            viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // items.size() is read at bind time, so a row that stops being last shows its divider
        // again only after it is rebound.
        viewHolder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE); // 设置分隔线可见性

        // 添加点击监听器
        holder.itemView.setOnClickListener(new StepTextClickListener(this, stepContent, viewHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class StepViewHolder extends RecyclerView.ViewHolder {
        public TextView stepText;
        public View divider;
        public TextView contentText;

        public StepViewHolder(View itemView) {
            super(itemView);
            stepText = itemView.findViewById(R.id.stepText);
            divider = itemView.findViewById(R.id.divider);
            contentText = itemView.findViewById(R.id.tvContent);
        }
    }


}
