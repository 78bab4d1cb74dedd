/*
 * Subclass of SearchService that fills in the Utils and REST client fields when the service is
 * created. It also hands getLastSearchResult to the AndroidAnnotations BackgroundExecutor, so the
 * calling thread does not wait for the network request.
 */
package ir.dalrebex.user.services;

import android.content.Context;

import ir.dalrebex.user.network.SearchServiceInterface_;
import ir.dalrebex.user.utils.Utils_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class SearchService_ extends SearchService {

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    private void init_() {
        this.utils = Utils_.getInstance_(this);
        this.searchServiceInterface = new SearchServiceInterface_(this);
    }

    @Override
    public void onCreate() {
        // Injection runs first, so utils and the REST client exist before any start command
        // launches the polling loop.
        init_();
        super.onCreate();
    }

    @Override
    void getLastSearchResult() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    SearchService_.super.getLastSearchResult();
                } catch (Throwable e) {
                    // Errors from the search go to the process-wide default handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_ extends ServiceIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, SearchService_.class);
        }

    }
}
