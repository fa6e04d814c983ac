/*
 * Builds, once, the Retrofit instance that every call uses. An OkHttp interceptor adds a token
 * header to each outgoing request, Gson parses the replies and the RxJava2 adapter makes calls
 * return Observables. The token field is the only shared mutable state, and SessionManager writes
 * it.
 */
package app.network;

import com.talnodex.benefitexchange.MyApplication;
import com.talnodex.benefitexchange.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one API client; its base URL is the setting R.string.base_url.
 */
public class RetrofitClient {
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static RetrofitClient instance;

    public final Retrofit retrofit;
    /**
     * Sent as the "token" header of every request; SessionManager.start() sets it.
     */
    public volatile String token = "";

    private RetrofitClient() {
        // The interceptor reads token each time a request is sent, so a new token applies to later
        // requests without rebuilding the client. header() replaces any token header already on
        // the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.instance.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads calling first at the same moment cannot build two clients.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }
}
