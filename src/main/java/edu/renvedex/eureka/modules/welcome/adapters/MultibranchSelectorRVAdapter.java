/*
 * Lists multibranches in a RecyclerView, one row_medication_add row each. The row whose name
 * equals the current ApiEnvironment name gets a check icon and a bold name. The list is read from
 * the public multibranches field at bind time, and the item count is 0 while that field is null. A
 * click on a row goes to a MultiActionClickListener built from this adapter and the row's
 * Multibranch.
 */
package edu.renvedex.eureka.modules.welcome.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.multibranch.Multibranch;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.List;

import app.network.ApiEnvironment;

import app.listeners.MultiActionClickListener;

public class MultibranchSelectorRVAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The constructor leaves this null, so the list shows no rows until a caller assigns it.
     */
    public List<Multibranch> multibranches;
    /**
     * Held as given; MultibranchSelectListener declares no methods.
     */
    public final MultibranchSelectListener listener;

    public MultibranchSelectorRVAdapter(Context context, MultibranchSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return multibranches != null ? multibranches.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MultibranchViewHolder multibranchViewHolder = (MultibranchViewHolder) holder;

        // Reads the holder's binding position rather than the position argument; here both name
        // the row being bound.
        Multibranch multibranch = multibranches.get(multibranchViewHolder.getBindingAdapterPosition());

        // Both branches set visibility because holders are recycled; otherwise a holder that once
        // showed row 0 would keep its divider hidden on a later row.
        if (multibranchViewHolder.getBindingAdapterPosition() == 0) {
            multibranchViewHolder.divider_1.setVisibility(View.GONE);
        } else {
            multibranchViewHolder.divider_1.setVisibility(View.VISIBLE);
        }

        // An exact, case-sensitive string match against the current environment name, so only a
        // row whose name is identical gets the check.
        if (multibranch.getName().equals(ApiEnvironment.getInstance().getApiEnvName())) {
            multibranchViewHolder.selected_icon.setVisibility(View.VISIBLE);
            multibranchViewHolder.selected_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_check_icon));
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(multibranch.getName());
            // The span runs from 0 to the name's length with SPAN_EXCLUSIVE_EXCLUSIVE, so the
            // whole name is bold, while text inserted at either edge would not be.
            stringBuilder.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(EurekaApplication.appContext.getAssets(), "fonts/FreigSanProBold.otf")), 0, multibranch.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            multibranchViewHolder.multibranch_name.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        } else {
            multibranchViewHolder.selected_icon.setVisibility(View.GONE);
            // Plain setText replaces any bold span left by an earlier bind of this holder.
            multibranchViewHolder.multibranch_name.setText(multibranch.getName());
        }

        // A new listener on each bind ties the click to this row's current item, not to the item
        // the holder showed before.
        multibranchViewHolder.linearlayout_parent.setOnClickListener(new MultiActionClickListener(this, multibranch));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_medication_add, parent, false);
        MultibranchViewHolder viewHolder = new MultibranchViewHolder(view);
        return viewHolder;
    }

    public interface MultibranchSelectListener {
    }

    public class MultibranchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearlayout_parent) public LinearLayout linearlayout_parent;
        @BindView(R.id.divider_1) public View divider_1;
        @BindView(R.id.add_medication_txt) public TextView multibranch_name;
        @BindView(R.id.add_icon) public ImageView selected_icon;

        public MultibranchViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
