/*
 * Shows countries mixed with letter header rows in a RecyclerView and returns the tapped country
 * to the calling activity. Each CountryCode's item type picks the row: 1 gives a header holder,
 * and any other value gives an item holder with a flag emoji, the name and an optional dial code.
 * getSections builds the fast-scroll index from the header rows and fills sectionPositions, which
 * getPositionForSection reads, so getSections must run first. The listener passed in also serves
 * as the Context and as the Activity to finish, so it must be a CountryCodeActivity.
 */
package edu.renvedex.eureka.common.adapters;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.view.LayoutInflater;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CountryCodeActivity;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    /**
     * Backing list read by position in every callback; headers and countries share it and are told
     * apart by getItemType.
     */
    public final List<CountryCode> countryCodes;
    public final CountryCodeSelectionListener listener;
    public final Context context;
    /**
     * Adapter position of each header row, in section order; null until getSections first runs.
     */
    public ArrayList<Integer> sectionPositions;
    public final boolean showDialCode;

    /**
     * Marker interface with no methods; the adapter only ever casts the object to
     * CountryCodeActivity.
     */
    public interface CountryCodeSelectionListener {}

    public CountryCodeListAdapter(List<CountryCode> countryCodes, CountryCodeSelectionListener listener, boolean showDialCode) {
        this.countryCodes = countryCodes;
        this.listener = listener;
        // Throws ClassCastException unless the listener is a CountryCodeActivity.
        context = (CountryCodeActivity) listener;
        this.showDialCode = showDialCode;
    }

    @Override
    public int getItemCount() {
        return countryCodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // viewType comes from getItemViewType, so rows whose item type is 1 get the settings header
       // layout.
       if (viewType == 1) {
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_settings_header, parent, false);
           return new CountryCodeHeaderViewHolder(view);
       }
       else {
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_code, parent, false);
           return new CountryCodeItemViewHolder(view, listener);
       }

    }

    @Override
    public int getItemViewType(int position) {
        return countryCodes.get(position).getItemType();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

       CountryCode country = countryCodes.get(holder.getBindingAdapterPosition());
       if (country.getItemType() == 1) {
           ((CountryCodeHeaderViewHolder) holder).headerTitle.setText(country.getName());
       }
       else {
           CountryCodeItemViewHolder itemViewHolder = (CountryCodeItemViewHolder) holder;
           // The flag emoji is built from the country's ISO code by Utils.getFlagEmoji.
           itemViewHolder.countryEmoji.setText(Utils.getFlagEmoji(country.getIsoCode()));
           if (showDialCode) {
               String text = context.getString(R.string.country_code_plus_sign, country.getName(), country.getPhoneCode());
               SpannableString spannableString = new SpannableString(text);
               // The grey span runs from the first '+' to the end, so if the formatted text reads
               // "France +33", only "+33" is coloured. The formatted string must contain a '+' for
               // this index to be usable.
               int startIndex = text.indexOf("+");
               spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight_grey)), startIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               itemViewHolder.countryName.setText(spannableString);
           }
           else {
               itemViewHolder.countryName.setText(country.getName());
           }
           // Only hides the divider; onViewRecycled restores VISIBLE, so a reused holder does not
           // keep a hidden divider.
           if (country.hideRowDivider()) itemViewHolder.divider_view.setVisibility(View.INVISIBLE);
       }

        }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        CountryCode country = countryCodes.get(holder.getBindingAdapterPosition());
        // Only item rows carry a divider, so header holders are not touched.
        if (country.getItemType() == 0) {
            ((CountryCodeItemViewHolder) holder).divider_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object[] getSections() {
        // Each header row starts a section; an initial that was already seen is indexed as "#".
        List<String> sections = new ArrayList<>();
        sectionPositions = new ArrayList<>();
        for (int i = 0, size = countryCodes.size(); i < size; i++) {
            // The upper-cased first character of every row's name is computed, but only header
            // rows use it.
            String section = String.valueOf(countryCodes.get(i).getName().charAt(0)).toUpperCase();
            if (countryCodes.get(i).getItemType() == 1) {
                if (!sections.contains(section)) {
                    sections.add(section);
                } else {
                    sections.add("#");
                }
                // Records this header's adapter position, so section index k maps back to its row.
                sectionPositions.add(i);
            }
        }
        // With headers "A" at 0, "B" at 5 and a second A-header at 9, this returns ["A", "B", "#"]
        // and sectionPositions becomes [0, 5, 9].
        return sections.toArray(new String[0]);
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public int getPositionForSection(int i) {
        // Reads the row recorded by getSections: section 1 in that example gives 5. An index at or
        // past the header count throws.
        return sectionPositions.get(i);
    }

    public class CountryCodeHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.settings_header_title_txt) public TextView headerTitle;
        @BindView(R.id.settings_header_subtitle_txt) public TextView headerSubtitle;


        public CountryCodeHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Every header built by this adapter hides the subtitle of the shared header layout.
            headerSubtitle.setVisibility(View.GONE);
        }
    }

    public class CountryCodeItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.country_emoji) public TextView countryEmoji;
        @BindView(R.id.country_name_txt) public TextView countryName;
        @BindView(R.id.divider_view) public View divider_view;
        public CountryCodeSelectionListener listener;

        public CountryCodeItemViewHolder(View itemView, CountryCodeSelectionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target for choosing a country.
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Return the chosen country code to the calling activity and close it.
            CountryCode country = countryCodes.get(getAdapterPosition());
            Activity activity = (CountryCodeActivity) listener;
            Intent intent = new Intent();
            // The chosen CountryCode is put under the key COUNTRY_CODE_OBJ with RESULT_OK, and
            // finish delivers that result to the activity that started this one for a result.
            intent.putExtra("COUNTRY_CODE_OBJ", country);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
