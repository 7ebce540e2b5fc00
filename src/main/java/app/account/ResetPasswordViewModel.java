/*
 * Holds the state of the reset-password screen that the callbacks in this package write into.
 * ValidateTokenCallback sets tokenValid, or passwordReset together with messageText.
 * NewPasswordCallback, CausesCallback and ProfileCallback report through errorMessage, loading and
 * profileSaved.
 */
package app.account;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

public class ResetPasswordViewModel extends ViewModel
{

    public final LiveData<String> email = new MutableLiveData<>("coordinator@study.example");
    public final MutableLiveData<String> code = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<String> messageText;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Integer> status;

    public final MutableLiveData<Boolean> passwordReset;
    public final MutableLiveData<Boolean> tokenValid;
    public final MutableLiveData<Boolean> causesSaved;
    /**
     * An ObservableField for data binding rather than LiveData, starting empty instead of null.
     */
    public final ObservableField<String> passwordField = new ObservableField<>("");
    public final MutableLiveData<Boolean> profileLoaded;
    public final MutableLiveData<Boolean> profileSaved;
    /**
     * Not final, unlike the other fields, so it can be replaced after construction.
     */
    public ApiEnvironment apiProvider;

    public ResetPasswordViewModel()
    {
        super();
        // Flags start false so observers get a defined value before any reply; the text fields
        // start unset.
        loading = new MutableLiveData<>(false);
        errorMessage = new MutableLiveData<>();
        status = new MutableLiveData<>();
        messageText = new MutableLiveData<>();
        passwordReset = new MutableLiveData<>(false);
        tokenValid = new MutableLiveData<>(false);
        causesSaved = new MutableLiveData<>(false);
        profileLoaded = new MutableLiveData<>(false);
        profileSaved = new MutableLiveData<>(false);
        apiProvider = new ApiEnvironment(6);
    }

    /**
     * Checks the reset token from the link (a pre-login call with the API key); ValidateTokenCallback
     * sets tokenValid, or shows the server's message when the token is rejected.
     */
    public void validateToken(String token)
    {
        ApiClientFactory.getAccountApi(false, null).verifyResetPasswordToken(apiProvider.getHeaderValue(), token)
                .enqueue(new ValidateTokenCallback(this));
    }
}
