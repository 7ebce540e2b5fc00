/*
 * Lists geofencing page paragraphs in rows that are built in code, with no layout file. Each row
 * is a horizontal LinearLayout with a square icon and a weighted TextView. Recycled rows are
 * reused and their two children are found by index. Icons load through Glide, and a row without an
 * icon has any pending load cleared so that recycled rows show no stale image.
 */
package app.ui2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.pojos.geolocation.geofencing.GeofencingPageParagraph;

import java.util.List;

/**
 * Paragraphs of the geofencing access page: each row shows the paragraph's icon and its Android
 * text.
 */
public class ParagraphAdapter extends BaseAdapter {

    public final Activity activity;
    public final List<GeofencingPageParagraph> paragraphs;

    public ParagraphAdapter(Activity activity, List<GeofencingPageParagraph> paragraphs) {
        this.activity = activity;
        this.paragraphs = paragraphs;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView, which index the list directly,
        // are only reached when it is not null.
        return paragraphs == null ? 0 : paragraphs.size();
    }

    @Override
    public GeofencingPageParagraph getItem(int position) {
        return paragraphs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Any LinearLayout passed in is reused; child 0 must be the icon and child 1 the text,
        // matching the order in which they are added below.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            // Converts dp to pixels and truncates, e.g. a density of 2.75 gives 22 px of padding
            // and an 88 px icon.
            int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
            int iconSize = (int) (32 * activity.getResources().getDisplayMetrics().density);
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(activity);
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView text = new TextView(activity);
            text.setPadding(padding, 0, 0, 0);
            // Width 0 with weight 1 gives the text all the width the icon leaves.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        GeofencingPageParagraph paragraph = paragraphs.get(position);
        ImageView icon = (ImageView) row.getChildAt(0);
        TextView text = (TextView) row.getChildAt(1);
        // A missing platform text leaves the TextView empty rather than showing the previous row's
        // text.
        text.setText(paragraph.getPlatformText() != null ? paragraph.getPlatformText().getAndroid() : null);
        if (paragraph.getIcon() != null && !paragraph.getIcon().isEmpty()) {
            Glide.with(activity).load(paragraph.getIcon()).into(icon);
        } else {
            // Cancels any Glide request still aimed at this recycled icon before emptying it.
            Glide.with(activity).clear(icon);
            icon.setImageDrawable(null);
        }
        return row;
    }
}
