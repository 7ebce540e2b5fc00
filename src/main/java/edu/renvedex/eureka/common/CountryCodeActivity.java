/*
 * Builds the picker in onCreate: it sets up the toolbar, reads the list from the intent and hands
 * it to CountryCodeListAdapter with this activity as the selection listener. The list and the
 * RecyclerView are public, so a subclass can swap the adapter after super.onCreate, which
 * CountryListActivity does once its own list has loaded.
 */
package edu.renvedex.eureka.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.adapters.CountryCodeListAdapter;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.ArrayList;

/**
 * Country code picker. It lists the countries passed in "COUNTRY_CODE_LIST_OBJ" (with their
 * section headers) and returns the tapped one as "COUNTRY_CODE_OBJ" with RESULT_OK; back returns
 * RESULT_CANCELED.
 */
public class CountryCodeActivity extends EurekaBaseActivity implements CountryCodeListAdapter.CountryCodeSelectionListener {

    public RecyclerView recyclerView;
    public ArrayList<CountryCode> countryCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        rootView = findViewById(R.id.constraint_layout_parent);

        TextView title = findViewById(R.id.toolbar_white_title);
        title.setText(R.string.country_code_picker_title);
        ImageView back = findViewById(R.id.toolbar_teal_back_button_imgv);
        back.setVisibility(View.VISIBLE);
        // Finishing without setResult leaves the result at RESULT_CANCELED, the value the caller
        // gets on back.
        back.setOnClickListener(v -> finish());

        countryCodes = getIntent().getParcelableArrayListExtra("COUNTRY_CODE_LIST_OBJ");
        // A missing extra becomes an empty list, so the adapter never gets null and the screen
        // simply shows no rows.
        if (countryCodes == null) {
            countryCodes = new ArrayList<>();
        }

        recyclerView = findViewById(R.id.country_code_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The third argument is true here; CountryListActivity passes false for its list.
        recyclerView.setAdapter(new CountryCodeListAdapter(countryCodes, this, true));
    }
}
