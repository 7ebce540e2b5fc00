// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.step.layout.TextViewLinkHandler (library not served).
package org.researchstack.backbone.ui.step.layout;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that hands a tapped link's URL to onLinkClick instead of opening it.
 */
public abstract class TextViewLinkHandler extends LinkMovementMethod {

    public abstract void onLinkClick(String url);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }

        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);

        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length != 0) {
            onLinkClick(links[0].getURL());
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
