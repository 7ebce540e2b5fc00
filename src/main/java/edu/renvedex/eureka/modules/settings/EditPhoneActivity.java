/*
 * Lets the user edit their phone number and shows whether it is verified. onCreate reads the
 * title, the current phone text and a Profile from the launching intent. It then sets up the text
 * field for phone input and fills the status row from the profile. saveChanges strips the typed
 * text to digits and passes it with the stored user id to the PhoneUpdater presenter.
 * onActivityResult handles results for request code 16: on success it reloads the profile through
 * the same presenter. presenter, originalPhone and profile are all set in onCreate, so saveChanges
 * and onActivityResult depend on it having run.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.callbacks.PhoneUpdater;
import app.ui.EurekaBaseActivity;

import views.PhoneView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import app.network.ApiEnvironment;

import app.listeners2.MultiClickListener;
import app.listeners2.SavePhoneClickListener;

public class EditPhoneActivity extends EurekaBaseActivity implements PhoneView {
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindView(R.id.edit_name_etxt) public EditText edit_etxt;
    @BindView(R.id.relativelayout_parent) public RelativeLayout relativeLayoutParent;
    @BindView(R.id.edit_name_title_txt) public TextView edit_title_txt;
    @BindView(R.id.status_textview) public TextView status_textview;
    @BindView(R.id.verify_phone_btn) public Button verify_phone_btn;
    public PhoneUpdater presenter;
    public Profile profile;
    public int inputCode;
    public String originalPhone;
    public static final int NONE = 0;

    /**
     * Only request code 16 is handled. RESULT_OK shows the verified message and asks the presenter
     * for a fresh profile. Result 4000 shows the phone-already-used error. Any other result code,
     * and any other request code, does nothing beyond the base class call.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 16:
                if (resultCode == RESULT_OK) {
                    showSuccess(getString(R.string.verification_phone_phone_verified));
                    presenter.getProfile();
                } else if (resultCode == 4000) {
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
        presenter = new PhoneUpdater(this, new ApiEnvironment(5));

        String title = getIntent().getStringExtra("TITLE");
        originalPhone = getIntent().getStringExtra("SUBTITLE");
        profile = getIntent().getParcelableExtra("PROFILE_OBJ");
        toolbar_white_title.setText(getString(R.string.all_edit_, title));
        toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));

        edit_title_txt.setText(title);
        edit_etxt.setHint(getString(R.string.phone));
        // The 14-character cap counts every character in the field, including the separators that
        // PhoneNumberFormattingTextWatcher inserts, so fewer than 14 digits fit once the number is
        // formatted.
        edit_etxt.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(14)
        });
        edit_etxt.setInputType(InputType.TYPE_CLASS_PHONE);
        edit_etxt.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        inputCode = 996;

        // When the passed-in text is the app's no-phone placeholder (compared after trimming), the
        // field starts empty so the placeholder is not edited as if it were a number.
        if(originalPhone.trim().equals(getString(R.string.all_no_phone))) {
            edit_etxt.setText("");
        } else {
            edit_etxt.setText(originalPhone);
        }


        // The status row is filled only when the verification flag is known and the profile has a
        // non-empty number. Otherwise the status text and verify button keep whatever visibility
        // the layout gives them. In the unverified case the verify button is shown and wired to
        // SavePhoneClickListener.
        if (profile.isPhoneVerified() != null && profile.getPhoneNumber() != null && !profile.getPhoneNumber().isEmpty()) {

            if (profile.isPhoneVerified()) {
                status_textview.setText(R.string.phone_verified);
                status_textview.setVisibility(View.VISIBLE);
                status_textview.setTextColor(ContextCompat.getColor(this, R.color.seaBlue));
            } else {
                status_textview.setText(R.string.phone_not_verified);
                status_textview.setVisibility(View.VISIBLE);
                status_textview.setTextColor(ContextCompat.getColor(this, R.color.deepRose));
                verify_phone_btn.setVisibility(View.VISIBLE);
                verify_phone_btn.setOnClickListener(new SavePhoneClickListener(this));
            }
        }

        if (originalPhone.trim().equals(getString(R.string.all_no_phone))) {
            edit_etxt.setText("");
        } else {
            edit_etxt.setText(originalPhone);
        }
    }

    /**
     * Empty input shows an error and sends nothing. An invalid number is dropped silently, with no
     * error message.
     */
    public void saveChanges(View view) {
        String value = edit_etxt.getText().toString();

        if (value.isEmpty()) {
            showError(getString(R.string.phone_empty_phone_error));
        } else {
            // changed is decided on the raw, formatted text before digits are extracted. If
            // originalPhone is "(555) 123-4567" and the field still shows "(555) 123-4567",
            // nothing is sent. An empty originalPhone makes changed false, so nothing is ever
            // sent. The no-phone placeholder is non-empty, so any new entry counts as changed.
            boolean changed = !originalPhone.isEmpty() && !originalPhone.equals(value);
            // Keeps digits only, so "(555) 123-4567" becomes "5551234567" before validation and
            // sending.
            value = value.replaceAll("[^\\d]", "");

            if (changed && Utils.isValidPhone(value)) {
                // The user id comes from SharedPrefs under "USER_ID" and is read at save time, not
                // cached in a field.
                final String userId = SharedPrefs.getInstance().getString("USER_ID");
                presenter.updatePhone(value, userId);
            }
        }
    }
}
