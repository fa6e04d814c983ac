/*
 * Opens a link found in a step's text. open() sends an ACTION_VIEW intent for the URL through the
 * context of the step's content view, and logs the URL instead of throwing if parsing or starting
 * an activity fails.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import e3.Action;

public class OpenUrlAction implements Action {

    public final String url;
    public final StepAdapter.StepViewHolder holder;

    public OpenUrlAction(StepAdapter adapter, String url, StepAdapter.StepViewHolder holder) {
        this.url = url;
        this.holder = holder;
    }

    @Override
    public void open() {

        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            holder.contentText.getContext().startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "setRichText: webUrl异常=" + url);
        }
    }
}
