/*
 * Adapts a list of Causes into list rows, each showing the cause name, a level badge, a points
 * caption and a rounded progress bar. The colour and icon come from a skin that UtilsSingleton
 * returns for the cause name. A fixed teal colour is the fallback when no usable skin colour
 * exists. Every getView call inflates a new row and reads the list directly by position.
 */
package app.eureka.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.Skin;
import edu.renvedex.eureka.pojos.users.impact.Causes;
import edu.renvedex.eureka.utils.UtilsSingleton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class CausesImpactAdapter extends BaseAdapter {
    public ArrayList<Causes> causes;
    public Context context;
    /**
     * Per instance, so each adapter holds the inflater obtained from its own context.
     */
    public LayoutInflater inflater = null;

    public CausesImpactAdapter(Context c, ArrayList<Causes> causes) {
        super();
        this.causes = causes;
        this.context = c;
        inflater =(LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the host view shows no rows instead of failing.
        return causes != null ? causes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Causes entry; callers needing the data must index
        // causes directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One layout serves all rows, matching the constant type returned by getItemViewType.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint({"InflateParams", "DefaultLocale"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Causes cause = causes.get(position);
        Skin causeSkin = UtilsSingleton.getInstance().getCauseSkin(cause.getCauseName());
        View vi = inflater.inflate(R.layout.row_causes_impact, null);
        ImageView img = (ImageView) vi.findViewById(R.id.ic_cause);
        TextView txtCause = (TextView) vi.findViewById(R.id.txt_cause);
        TextRoundCornerProgressBar corner_progress_bar = (TextRoundCornerProgressBar) vi.findViewById(R.id.round_corner_progress_bar);
        RelativeLayout layoutBadge = (RelativeLayout) vi.findViewById(R.id.badge_layout);
        TextView levelBadge = (TextView) vi.findViewById(R.id.level_badge_txt);
        TextView txtPoints = (TextView) vi.findViewById(R.id.txt_points);
        txtCause.setText(cause.getCauseName());
        // This value is replaced further down by the skin or fallback colour, so it is not what
        // the bar ends up showing.
        corner_progress_bar.setProgressColor(R.color.kColor_SeafoamBlue);
        layoutBadge.setVisibility(View.VISIBLE);
        // The caption gets the points earned in the current level and the level span: with 100
        // points between levels and 30 still needed for the next, it is filled with 70 and 100.
        txtPoints.setText(context.getString(R.string.impact_cause_points, cause.getPointsBetweenLevel().intValue() - cause.getPointsToReachNextLevel().intValue(), cause.getPointsBetweenLevel()));
        txtPoints.setVisibility(View.VISIBLE);
        String colorString = "#5ad1d8";
        int color;


        // A missing skin, a null colour or an empty colour keeps the default; a non-empty
        // malformed string makes Color.parseColor throw.
        if (causeSkin != null && causeSkin.getColor() != null && !causeSkin.getColor().isEmpty()) {
            colorString = causeSkin.getColor();
        }
        color = Color.parseColor(colorString);

        corner_progress_bar.setProgressColor(color);
        levelBadge.setTextColor(color);
        txtPoints.setTextColor(color);

        levelBadge.setText(String.valueOf(cause.getLevel()));
        // The bar's range is the level span and its fill is levelPoints, so max 100 with progress
        // 40 fills it to 40 percent.
        corner_progress_bar.setMax(cause.getPointsBetweenLevel().intValue());
        corner_progress_bar.setProgress(cause.getLevelPoints().intValue());

        // Without a skin no image request is made and the icon keeps what the layout defines; with
        // one, the launcher icon shows while loading and on failure.
        if (causeSkin != null) {
            Glide.with(context).load(causeSkin.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(img);
        }
        return vi;
    }
}
