package ui.auth;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CountryCodeActivity;
import edu.renvedex.eureka.modules.login.ResetPasswordMainFragment;
import edu.renvedex.eureka.utils.Utils;

/**
 * The reset request page's reactions to its view model: kind 0 (countriesLoaded) opens the
 * country picker, kind 1 (reminderShown) shows the reminder note, kind 2 (messageSent) goes on to
 * the confirmation page, kind 3 (timerText) shows the wait before another request and keeps the
 * button off, kind 4 (timerFinished) clears the wait and turns the button back on.
 */
public final class ResetPasswordMainObserver implements Observer<Object> {

    public final ResetPasswordMainFragment fragment;
    public final int kind;

    public ResetPasswordMainObserver(ResetPasswordMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                if (Boolean.TRUE.equals(value) && fragment.viewModel.countries.getValue() != null) {
                    Intent intent = new Intent(fragment.requireContext(), CountryCodeActivity.class);
                    intent.putParcelableArrayListExtra("COUNTRY_CODE_LIST_OBJ",
                            Utils.buildCountryCodeList(fragment.requireContext(), fragment.viewModel.countries.getValue()));
                    // The pick comes back to onActivityResult under request code 18.
                    fragment.startActivityForResult(intent, 18);
                }
                break;
            case 1:
                fragment.binding.primaryLayout.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                if (Boolean.TRUE.equals(value)) {
                    fragment.viewModel.messageSent.setValue(false);
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_resetPasswordMainFragment_to_resetPasswordConfirmationFragment);
                }
                break;
            case 3:
                if (value != null) {
                    fragment.binding.primaryLayout.setVisibility(View.VISIBLE);
                    fragment.binding.descriptionText.setText((String) value);
                    fragment.binding.submitButton.setEnabled(false);
                }
                break;
            default:
                if (Boolean.TRUE.equals(value)) {
                    fragment.binding.primaryLayout.setVisibility(View.GONE);
                    fragment.binding.submitButton.setEnabled(true);
                }
                break;
        }
    }
}
