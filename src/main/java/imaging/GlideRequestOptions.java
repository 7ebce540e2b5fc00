package imaging;

import com.bumptech.glide.request.RequestOptions;

import edu.renvedex.eureka.R;

/**
 * The Glide request options the screens load their images with: plain, centre-cropped (cards and
 * banners) or fitted icons with the launcher icon as placeholder. An instance builds plain options
 * with a chosen placeholder.
 */
public final class GlideRequestOptions {

    private int placeholderId;

    public static RequestOptions create() {
        return new RequestOptions();
    }

    public static RequestOptions iconOptions() {
        return new RequestOptions().fitCenter().placeholder(R.mipmap.ic_launcher);
    }

    public static RequestOptions centerCrop() {
        return RequestOptions.centerCropTransform();
    }

    public static RequestOptions centerCropOptions() {
        return RequestOptions.centerCropTransform();
    }

    public static RequestOptions bannerOptions() {
        return RequestOptions.centerCropTransform();
    }

    /**
     * The drawable shown while the image loads.
     */
    public GlideRequestOptions placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestOptions build() {
        RequestOptions options = new RequestOptions();
        return placeholderId != 0 ? options.placeholder(placeholderId) : options;
    }
}
