/*
 * One screen that edits the name, phone or email, chosen by the SETTINGS_ACTION_TYPE extra.
 * onCreate picks an input code, hint and input type for that action and prefills the field.
 * saveChanges validates input per action and sends it through ProfileUpdatePresenter: the name as
 * a ProfileNameRequest, and the phone or email by changing the intent's Profile and sending the
 * whole profile. pendingPhone keeps the last digits entered so that a successful result for
 * request code 16 can write them into the profile and send it again.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.callbacks.ProfileUpdatePresenter;
import app.listeners2.MultiClickListener;
import app.ui.EurekaBaseActivity;

import views.ProfileView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.pojos.users.profile.ProfileNameRequest;
import edu.renvedex.eureka.utils.SettingsActions;
import edu.renvedex.eureka.utils.Utils;

import app.network.ApiEnvironment;

public class EditSingleFieldActivity extends EurekaBaseActivity implements ProfileView {
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindView(R.id.edit_name_etxt) public EditText edit_etxt;
    @BindView(R.id.relativelayout_parent) public RelativeLayout relativeLayoutParent;
    @BindView(R.id.edit_name_title_txt) public TextView edit_title_txt;
    public ProfileUpdatePresenter presenter;
    public Profile profile;
    public SettingsActions actionType;
    public int inputCode;
    public String originalValue;
    public String pendingPhone;
    public static final int NONE = 0;

    /**
     * RESULT_OK stores pendingPhone as the profile's phone and sends the profile; RESULT_CANCELED
     * shows the phone-already-used error. pendingPhone is set only by saveChanges in phone mode.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 16:
                if (resultCode == RESULT_OK) {
                    showSuccess(getString(R.string.verification_phone_phone_verified));
                    profile.setPhoneNumber(pendingPhone);
                    presenter.updateProfile(profile);
                } else if (resultCode == RESULT_CANCELED) {
                    showError(getString(R.string.onboarding_phone_already_used_error));
                }
                break;
        }
    }

    @Override
    public
    void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_single_field);

        ButterKnife.bind(this);
        rootView = relativeLayoutParent;
        presenter = new ProfileUpdatePresenter(this, new ApiEnvironment(5));

        String title = getIntent().getStringExtra("TITLE");
        originalValue = getIntent().getStringExtra("SUBTITLE");
        actionType = (SettingsActions) getIntent().getSerializableExtra("SETTINGS_ACTION_TYPE");
        profile = getIntent().getParcelableExtra("PROFILE_OBJ");
        // The action type fixes the input code and, in the switch below, the field's hint, input
        // type and, for phone only, the 14-character filter and formatter.
        switch (actionType) {
            case EDIT_NAME :
                inputCode = 997;
                break;
            case EDIT_PHONE :
                inputCode = 996;
                break;
            case EDIT_EMAIL :
                inputCode = 995;
                break;
        }
        edit_title_txt.setText(title);

        toolbar_white_title.setText(getString(R.string.all_edit_, title));
        toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));

        switch (actionType) {
            case EDIT_NAME :
                edit_etxt.setHint(getString(R.string.first_and_last));
                edit_etxt.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                break;
            case EDIT_PHONE :
                edit_etxt.setHint(getString(R.string.phone));
                edit_etxt.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(14)
                });
                edit_etxt.setInputType(InputType.TYPE_CLASS_PHONE);
                edit_etxt.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
                break;
            case EDIT_EMAIL :
                edit_etxt.setHint(getString(R.string.email));
                edit_etxt.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }

        // This placeholder check runs for every action type and compares against the no-phone
        // string, so a name or email equal to that text also starts empty.
        if (originalValue.trim().equals(getString(R.string.all_no_phone))) {
            edit_etxt.setText("");
        } else {
            edit_etxt.setText(originalValue);
        }
    }

    /**
     * The toolbar home item closes the screen without saving; other items go to the base class.
     */
    @Override
    public
    boolean
    onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        } return super.onOptionsItemSelected(item);
    }

    /**
     * changed starts false and is set inside each branch; the common step at the end relies on it.
     */
    public void saveChanges(View view) {
        String value = edit_etxt.getText().toString();

        boolean changed = false;

        switch (actionType) {
            case EDIT_NAME :
                // Splits on single spaces. "Ada Lovelace" gives two parts and passes. "Ada" gives
                // one and shows the first-and-last error. "Ada King Lovelace" or "Ada  Lovelace"
                // (double space) give three and show the other name error. A trailing space is
                // dropped by split, but it still makes the text differ from originalValue.
                String[] names = value.split(" ");
                if (names.length < 2) {
                    showError(getString(R.string.error_first_last_name_msg));
                    return;
                } else if (names.length > 2) {
                    showError(getString(R.string.settings_name_error_message));
                    return;
                }
                changed = !originalValue.equals(value);

                if (changed) {
                    ProfileNameRequest request = new ProfileNameRequest(names[0], names[1]);
                    presenter.updateProfileName(request);
                }
                break;
            case EDIT_PHONE :
                // changed compares the formatted text before digit stripping. pendingPhone is
                // overwritten on every save in phone mode, even when nothing is sent. An invalid
                // number is ignored without an error message.
                changed = !originalValue.equals(value);
                value = value.replaceAll("[^\\d]", "");
                pendingPhone = value;
                if (changed && Utils.isValidPhone(value)) {
                    profile.setPhoneNumber(value);
                    presenter.updateProfile(profile);
                }
                break;
            case EDIT_EMAIL :
                // Unchanged email falls through to the common step below; changed and valid
                // updates the profile object; changed and invalid shows an error and returns.
                changed = !originalValue.equals(value);
                if (changed && Utils.isValidEmail(value)) {
                    profile.setEmail(value);
                } else if (changed) {
                    showError(getString(R.string.email_verify_email));
                    return;
                }
                break;
        }

        // Only email reaches this step, because name and phone already sent their requests in the
        // switch. A changed email sends the profile; an unchanged one just closes the screen.
        if (actionType != SettingsActions.EDIT_PHONE && actionType != SettingsActions.EDIT_NAME) {
            if (changed) {
                presenter.updateProfile(profile);
            } else {
                finish();
            }
        }
    }
}
