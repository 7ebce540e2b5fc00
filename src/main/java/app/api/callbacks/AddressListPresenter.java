/*
 * Drives the address screen. loadAddresses fetches the saved shipping addresses and hands them to
 * the activity's AddressListFragment, and confirmAddress completes a task assignment through the
 * TaskPresenter parent. The view and ApiEnvironment are passed to the parent and also kept in
 * public fields, which the callbacks in this package read directly. Progress is shown before the
 * request and hidden in every outcome of the anonymous callback.
 */
package app.api.callbacks;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;
import app.presenter.TaskPresenter;
import app.ui.EurekaBaseActivity;
import views.AddressView;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * This presenter retrieves addresses from the API
 */
public class AddressListPresenter extends TaskPresenter {

    /**
     * addressView is cast to EurekaBaseActivity everywhere and to AddressActivity on success, so it must
     * be an AddressActivity.
     */
    public final AddressView addressView;
    /**
     * Kept for the callbacks and the parent. loadAddresses does not use it and builds its client
     * through ApiClientFactory instead.
     */
    public final ApiEnvironment addressService;

    public AddressListPresenter(AddressView addressView, ApiEnvironment addressService){
        super(addressView, addressService);
        this.addressView = addressView;
        this.addressService = addressService;
    }

    /**
     * Loads the saved addresses and shows them in the address list
     */
    public void loadAddresses() {
        ((EurekaBaseActivity) addressView).showProgress(true);

        // The client is built with false and an explicit content-type string. The anonymous
        // callback reads this presenter's addressView when the answer arrives.
        ApiClientFactory.getApiClient(false, "application/vnd.eureka.v2").getShippingAddresses().enqueue(new Callback<ArrayList<Address>>() {
            @Override
            public void onResponse(Call<ArrayList<Address>> call, Response<ArrayList<Address>> response) {
                if (response.isSuccessful()){
                    ((EurekaBaseActivity) addressView).showProgress(false);
                    // The body is passed on as received, even if it is null. Unlike
                    // AddressListCallback, only the list is updated and the title and subtitle are
                    // left alone.
                    ArrayList<Address> addresses = response.body();
                    ((AddressActivity)addressView).addressListFragment.setAddresses(addresses);
                } else {
                    ((EurekaBaseActivity) addressView).showProgress(false);
                    String error = NetUtilsKt.parseApiError(response).getError();
                    ((EurekaBaseActivity) addressView).showError(error);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Address>> call, Throwable t) {
                ((EurekaBaseActivity) addressView).showProgress(false);
                ((EurekaBaseActivity) addressView).showError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * The user confirmed the shipping address: the address task assignment is completed.
     */
    public void confirmAddress(int studyId, int taskAssignmentId) {
        // Delegates wholly to TaskPresenter, passing both ids unchanged, and does not touch
        // progress itself.
        completeTaskAssignment(studyId, taskAssignmentId);
    }
}
