/*
 * Feeds a RecyclerView with two kinds of rows from a list of Causes. Each item's getListLayoutType
 * chooses the row: 1 gives the "other causes" button row and any other value gives a cause row
 * with icon, title, level text and progress bar. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all split on that same value, and the bind step casts the holder to match.
 * Click handling goes to MultiActionClickListener and EurekaClickListener, which get the holder
 * and the item. onViewRecycled drops the cause-row listener again.
 */
package edu.renvedex.eureka.modules.home.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiActionClickListener;
import app.ui.EurekaClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.impact.Causes;

import java.util.ArrayList;
import java.util.List;

public class HomeImpactCausesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts as an empty list, so the adapter shows zero rows until the public field is filled or
     * replaced from outside.
     */
    public List<Causes> causes;
    public OtherCausesListener listener;

    public HomeImpactCausesAdapter(Context context, OtherCausesListener listener) {
        this.context = context;
        this.listener = listener;
        causes = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of throwing.
        return causes != null ? causes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own layout type. For example, an item of type 1 becomes an
        // "other causes" row. A null list or a null item gives 0, which onCreateViewHolder treats
        // as a cause row.
        return causes != null && causes.get(position) != null ? causes.get(position).getListLayoutType() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Removing the row's click listener on recycle means a reused cause row no longer holds
        // the listener built around the Causes item it showed before.
        super.onViewRecycled(holder);
        if (holder instanceof HomeImpactViewHolder) {
            ((HomeImpactViewHolder) holder).linearLayoutParent.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // view type 1 is the "other causes" row
        if (viewType != 1) {
            // Only type 1 picks the button layout, so 0, 2 or any other value all inflate the
            // cause row.
            View causeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_impact_causes, parent, false);
            return new HomeImpactCausesAdapter.HomeImpactViewHolder(causeView);
        } else {
            View causeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_impact_other_causes, parent, false);
            return new HomeImpactCausesAdapter.OtherCausesViewHolder(causeView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branch below uses the item's layout type rather than the holder's type, so the cast
        // is only valid while the item's type matches what getItemViewType returned for this
        // position.
        Causes currentCauseObject = causes.get(position);

        // The level text gets two numbers: the points already earned in the level (points between
        // levels minus points still needed) and the level size. For example, 100 between levels
        // with 30 to go passes 70 and 100 to the string resource.
        if (currentCauseObject.getListLayoutType() != 1) {
            ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).title.setText(currentCauseObject.getCause().getName());

            ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).levelInfo.setText
                    (context.getString(R.string.impact_cause_points, (currentCauseObject.getPointsBetweenLevel() - currentCauseObject.getPointsToReachNextLevel()), currentCauseObject.getPointsBetweenLevel()));

            // The progress color changes only when the cause's skin has a non-empty color string.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (currentCauseObject.getCause().getSkin() != null && currentCauseObject.getCause().getSkin().getColor() != null && !currentCauseObject.getCause().getSkin().getColor().isEmpty())
                ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).progressBar.setProgressColor(Color.parseColor(currentCauseObject.getCause().getSkin().getColor()));
            ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).progressBar.setMax(currentCauseObject.getPointsBetweenLevel());
            ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).progressBar.setProgress(currentCauseObject.getLevelPoints());

            // Cause ids 1 to 4, 5 and 12 use bundled icons. Any other id loads the skin image with
            // Glide when the cause has studies and a skin, and otherwise falls back to the
            // launcher icon.
            switch (currentCauseObject.getCause().getId()) {
                case 1: //Heart Disease
                    ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).imageView.setImageResource(R.mipmap.ic_heart_disease_cause);
                    break;
                case 2: //Diabetes
                    ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).imageView.setImageResource(R.mipmap.ic_diabetes_cause);
                    break;
                case 3: //Asthma
                    ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).imageView.setImageResource(R.mipmap.ic_asthma_cause);
                    break;
                case 4:// Cancer
                    ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).imageView.setImageResource(R.mipmap.ic_cancer_cause);
                    break;
                case 5:
                case 12://Mental Illness
                    ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).imageView.setImageResource(R.mipmap.ic_mental_illness_cause);
                    break;
                default:
                    // getStudies() is called directly, so it must not return null for causes that
                    // reach this branch.
                    if (!currentCauseObject.getCause().getStudies().isEmpty() && currentCauseObject.getCause().getSkin() != null)
                        Glide.with(context).load(currentCauseObject.getCause().getSkin().getImage()).into(((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).imageView);
                    else
                        ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).imageView.setImageResource(R.mipmap.ic_launcher);
                    break;
            }
            ((HomeImpactCausesAdapter.HomeImpactViewHolder)holder).linearLayoutParent.setOnClickListener(new MultiActionClickListener((HomeImpactCausesAdapter.HomeImpactViewHolder)holder, currentCauseObject));
        } else {
            ((HomeImpactCausesAdapter.OtherCausesViewHolder)holder).viewOtherBtn.setOnClickListener(new EurekaClickListener((HomeImpactCausesAdapter.OtherCausesViewHolder)holder));

        }
    }

    /**
     * Declares no methods; the adapter only stores the reference it is given.
     */
    public interface OtherCausesListener {
    }

    public class HomeImpactViewHolder extends RecyclerView.ViewHolder{

        /**
         * The adapter that owns this row; listeners outside the adapter reach it through here.
         */
        public final HomeImpactCausesAdapter adapter = HomeImpactCausesAdapter.this;

        @BindView(R.id.linearlayout_parent)
        public LinearLayout linearLayoutParent;
        @BindView(R.id.home_impact_row_icon)
        public ImageView imageView;
        @BindView(R.id.home_impact_row_title_txt)
        public TextView title;
        @BindView(R.id.home_impact_row_level_info_txt)
        public TextView levelInfo;
        @BindView(R.id.home_impact_row_round_corner_progress_bar)
        public TextRoundCornerProgressBar progressBar;

        public HomeImpactViewHolder(View itemView) {
            super(itemView);
            // The views are bound in the constructor, so onBindViewHolder can use every field as
            // soon as the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }

    public class OtherCausesViewHolder extends RecyclerView.ViewHolder{
        /**
         * The adapter that owns this row; listeners outside the adapter reach it through here.
         */
        public final HomeImpactCausesAdapter adapter = HomeImpactCausesAdapter.this;

        @BindView(R.id.view_other_btn)
        public Button viewOtherBtn;

        public OtherCausesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
