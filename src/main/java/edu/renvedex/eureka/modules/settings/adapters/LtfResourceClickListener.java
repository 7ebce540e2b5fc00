/*
 * Opens a resource link in LtfResourceWebViewActivity when its row is clicked. The URL and title
 * are fixed at construction and sent as the "URL" and "TITLE" intent extras. The context that
 * starts the activity comes from the listener of the adapter the holder is currently bound to.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.content.Intent;
import android.view.View;

import edu.renvedex.eureka.modules.settings.LtfResourceWebViewActivity;

import java.util.Objects;

import app.listeners2.LtfResourcesAdapterListener;

public class LtfResourceClickListener implements View.OnClickListener {

    public final LtfResourcesRVAdapter.StudyResourceViewHolder holder;
    public final String url;
    public final String title;

    public LtfResourceClickListener(LtfResourcesRVAdapter.StudyResourceViewHolder holder, String url, String title) {
        this.holder = holder;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v){
        LtfResourcesAdapterListener listener = (LtfResourcesAdapterListener) ((LtfResourcesRVAdapter) holder.getBindingAdapter()).listener;
        // Fails at once with a NullPointerException when the adapter has no listener, before any
        // intent is built.
        Objects.requireNonNull(listener);
        Intent intent = new Intent(listener.context, LtfResourceWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        listener.context.startActivity(intent);
    }
}
