/*
 * ClickableSpan that passes taps to an Action and recolours its own text.
 */
package e3;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link drawn in its colour; a tap opens its action.
 */
public class LinkSpan extends ClickableSpan {
    public final Action action;
    public final int color;

    public LinkSpan(Action action, int color) {
        this.action = action;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        action.open();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass call applies the default link styling, such as the underline; only the
        // colour is replaced afterwards.
        super.updateDrawState(ds);
        ds.setColor(color);
    }
}
