/*
 * Subclass that wires the helper's dependencies from a Context and routes its two threaded methods
 * onto the right threads. getStatisticsInfo runs on a background executor, and showDataOnChart is
 * posted to the UI thread. This lets the network fetch hand its result straight to the drawing
 * code.
 */
package ir.dalrebex.user.views.TrendViews;

import android.content.Context;

import ir.dalrebex.user.models.network.TypeResponse;
import ir.dalrebex.user.network.StatisticsServiceInterface_;
import ir.dalrebex.user.utils.HttpsConnectionUtility_;
import ir.dalrebex.user.utils.PriceUtils_;
import ir.dalrebex.user.utils.Utils_;
import ir.dalrebex.user.utils.date.DateUtility_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrendDataHelper_
    extends TrendDataHelper
    implements OnViewChangedListener
{

    private Context context_;

    private TrendDataHelper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new instance with freshly built dependencies.
     */
    public static TrendDataHelper_ getInstance_(Context context) {
        return new TrendDataHelper_(context);
    }

    /**
     * Every dependency is built from context_, and this instance registers for view-change
     * callbacks, which call afterView.
     */
    private void init_() {
        priceUtils = PriceUtils_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        httpsConnectionUtility = HttpsConnectionUtility_.getInstance_(context_);
        dateUtility = DateUtility_.getInstance_(context_);
        context = context_;
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        statisticsServiceInterface = new StatisticsServiceInterface_(context_);
    }

    /**
     * Replaces the context and reruns init_, so all dependencies are rebuilt for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterView();
    }

    @Override
    void showDataOnChart() {
        // The task is posted with zero delay, so the UI work runs on the main thread whichever
        // thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TrendDataHelper_.super.showDataOnChart();
            }
        }, 0);
    }

    @Override
    void getStatisticsInfo(final List<TypeResponse> region) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TrendDataHelper_.super.getStatisticsInfo(region);
                } catch (Throwable e) {
                    // Any throwable from the fetch goes to the default uncaught-exception handler
                    // instead of ending silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
