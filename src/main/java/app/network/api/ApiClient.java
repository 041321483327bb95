/*
 * Builds, on the first getClient() call, a Retrofit that turns bodies to and from JSON with Gson
 * and posts every callback to the main looper; later calls return that same instance.
 */
package app.network.api;

import android.os.Handler;
import android.os.Looper;

import com.lanrelix.digibell.MyApp;
import com.lanrelix.digibell.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance, made on first use for the server named by the base_url setting.
 */
public class ApiClient {

    /**
     * Public and not final, so code that assigns it, or sets it back to null, changes what every
     * later getClient() returns.
     */
    public static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApp.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, where the screens' toasts and dialogs
                    // belong. Retrofit chooses this by itself only on a Dalvik VM.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
