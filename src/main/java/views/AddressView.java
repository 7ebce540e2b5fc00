package views;

import app.activity.callbacks.ActivityCompletionListener;

/**
 * The address screen (list, confirm); presenters cast it to AddressActivity. As a task step it
 * is also told when the shipping task is done.
 */
public interface AddressView extends BaseView, ActivityCompletionListener {
}
