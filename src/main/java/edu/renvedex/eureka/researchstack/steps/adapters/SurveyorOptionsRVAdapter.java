/*
 * Renders the choices of a survey question as RecyclerView rows and reports taps to a listener.
 * The option type of each choice serves as its view type. Type 1 gets the image row layout and
 * type 2 the emoji row layout, and ImageOptionViewHolder holds both; any other value gets the text
 * row, held by OptionViewHolder. Binding fills the label, the help text or the image, and paints
 * the row with the selected colour when the choice reports isSelected. Nothing in this class
 * changes that flag, so a new selection shows only after the rows are rebound, for example through
 * setChoiceList.
 */
package edu.renvedex.eureka.researchstack.steps.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.researchstack.choice.SurveyorChoice;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Adapter for recycler view for rendering the options of a survey question
 */
public class SurveyorOptionsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Background colour for a row whose choice is selected; all other rows are set to transparent.
     */
    private int selectedBackgroundColor;
    private List<SurveyorChoice> choiceList;
    public interface SurveyorOptionSelected {
        void onOptionSelected(SurveyorChoice item, int position);
    }
    /**
     * Called from the click listener of every row, with the choice and the position captured when
     * the row was bound.
     */
    private SurveyorOptionSelected surveyorOptionSelectedListener;

    public SurveyorOptionsRVAdapter(List<SurveyorChoice> choiceList, int selectedBackgroundColor,
                                    SurveyorOptionSelected surveyorOptionSelectedListener){
        this.choiceList =  choiceList;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.surveyorOptionSelectedListener = surveyorOptionSelectedListener;
    }

    @Override
    public int getItemCount() {
        return choiceList.size();
    }

    /**
     * All options which have icon or emoji are are having option type different from text option type
     */
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder picks the layout from this value, and onBindViewHolder casts to
        // ImageOptionViewHolder for the same values 1 and 2. The two therefore match for every
        // choice.
        int type = choiceList.get(position).getOptionType();
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The position is read from the holder, and that same value is captured for the click
        // listener.
        int pos = holder.getAdapterPosition();
        SurveyorChoice choice = choiceList.get(pos);

        // option type 1 is an icon option, 2 an emoji option
        if(choice.getOptionType() == 1 || choice.getOptionType() == 2) {

            // With null text the label is cleared, and an emoji row's label layout hidden, because
            // holders are reused. An icon row's layout also holds its image, so it stays shown.
            if(choice.getText() != null) {
                ((ImageOptionViewHolder) holder).optionLabel.setText(choice.getText());
                ((ImageOptionViewHolder) holder).optionLayout.setVisibility(View.VISIBLE);
            } else {
                ((ImageOptionViewHolder) holder).optionLabel.setText(null);
                if(choice.getOptionType() == 2)
                    ((ImageOptionViewHolder) holder).optionLayout.setVisibility(View.GONE);
            }

            ((ImageOptionViewHolder) holder).bindEvents(choice, holder.getAdapterPosition());

            // The assets host is a setting (utils/WebHosts) whose default is the fixed one.
            String imageUrl = edu.renvedex.eureka.utils.WebHosts.resolve("https://cdn.survey-assets.example/assets/" + choice.getImagePath());

            // The launcher icon shows in optionImage until Glide has loaded the image.
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.ic_launcher);

            // The request uses the application context, so it is not tied to the activity's
            // lifecycle. When Glide loads into a reused ImageView, it replaces the request left
            // from the row's earlier bind.
            Glide.with(EurekaApplication.appContext).load(imageUrl).
                    apply(options).into( ((ImageOptionViewHolder) holder).optionImage);

            // Both branches set a colour, so a reused holder never keeps the highlight of the row
            // it showed before.
            if(choice.isSelected())
                ((ImageOptionViewHolder) holder).linearlayout_parent.
                        setBackgroundColor(selectedBackgroundColor);
            else
                ((ImageOptionViewHolder) holder).linearlayout_parent.
                        setBackgroundColor(Color.TRANSPARENT);

        }else{
            // Null or empty detail text hides the help view. This also hides text left over from a
            // reused holder.
            if(choice.getDetailText() != null && !choice.getDetailText().isEmpty()) {
                ( (OptionViewHolder)holder).helpText.setText(choice.getDetailText());
                ( (OptionViewHolder)holder).helpText.setVisibility(View.VISIBLE);
            }
            else
                ( (OptionViewHolder)holder).helpText.setVisibility(View.GONE);

            ( (OptionViewHolder)holder).optionLabel.setText(choice.getText());

            ( (OptionViewHolder)holder).bindEvents(choice, holder.getAdapterPosition());

            // In text rows the highlight goes on option_layout, not on the clickable parent.
            if(choice.isSelected())
                ( (OptionViewHolder)holder).option_layout.setBackgroundColor(selectedBackgroundColor);
            else
                ( (OptionViewHolder)holder).option_layout.setBackgroundColor(Color.TRANSPARENT);

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: option type 2 inflates row_surveyor_emoji_option, while types 0 and 3 both fall
        // through to row_surveyor_option. attachToRoot is false because RecyclerView attaches the
        // row itself.
        if(viewType == 1){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_surveyor_image_option, parent, false);
            return new ImageOptionViewHolder(v);
        }else if(viewType == 2){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_surveyor_emoji_option, parent, false);
            return new ImageOptionViewHolder(v);
        }else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_surveyor_option, parent, false);
            return new OptionViewHolder(v);
        }
    }

    /**
     * Holds the views of a text option row. ButterKnife.bind in the constructor fills the four
     * fields.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearlayout_parent)
        public RelativeLayout linearlayout_parent;
        @BindView(R.id.option_label)
        public TextView optionLabel;
        @BindView(R.id.rsb_survey_help_text)
        public TextView  helpText;
        @BindView(R.id.option_layout)
        public LinearLayout option_layout;

        public OptionViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class named after this holder and runs its
            // constructor. That constructor fills the @BindView fields, or throws if the row lacks
            // one of them.
            ButterKnife.bind(this, itemView);
        }

        public void bindEvents(final SurveyorChoice choice, final int pos){
            // The lambda captures choice and pos, so a tap reports the values from the last bind.
            // Each bind replaces the earlier listener.
            linearlayout_parent.setOnClickListener(v -> {surveyorOptionSelectedListener.onOptionSelected(choice, pos);});
        }
        public void unbindEvents(){
            // onViewRecycled calls this, so a recycled row keeps no listener tied to an old
            // choice.
            linearlayout_parent.setOnClickListener(null);
        }

    }

    /**
     * Holds an image or emoji row. linearlayout_parent is a LinearLayout here but a RelativeLayout
     * in the text row, although both rows use the same id.
     */
    public class ImageOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearlayout_parent)
        public LinearLayout linearlayout_parent;
        @BindView(R.id.option_label)
        public TextView optionLabel;
        @BindView(R.id.option_image)
        public ImageView optionImage;
        @BindView(R.id.option_layout)
        public RelativeLayout optionLayout;

        public ImageOptionViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindEvents(final SurveyorChoice choice, final int pos){
            linearlayout_parent.setOnClickListener(v -> {surveyorOptionSelectedListener.onOptionSelected(choice, pos);});
        }
        public void unbindEvents(){
            linearlayout_parent.setOnClickListener(null);
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A holder that is not an OptionViewHolder must be an ImageOptionViewHolder, because
        // onCreateViewHolder creates only these two.
        if(holder instanceof OptionViewHolder){ // text option
            ( (OptionViewHolder) holder).unbindEvents();
        }else{
            (( ImageOptionViewHolder) holder).unbindEvents();
        }

    }

    public void setChoiceList(List<SurveyorChoice> choiceList) {
        // notifyDataSetChanged rebinds every visible row, so the new choices and any changed
        // isSelected flags are painted.
        this.choiceList = choiceList;
        notifyDataSetChanged();
    }

}
