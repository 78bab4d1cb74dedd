/*
 * Runs a periodic background check that repeats the last stored search and shows a launcher badge.
 * The badge counts results newer than the stored LAST_DATE_SEARCH value. Each start command
 * replaces the worker thread, which wakes every UNIT_TIME. The thread runs the search once
 * SERVICE_COUNTER_VALUE units have passed since the stored LAST_DATE_SERVICE_SEARCH. The search
 * writes that date back when it finishes without an exception, so that saved value is the shared
 * clock between the loop and the search.
 */
package ir.dalrebex.user.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import ir.dalrebex.user.models.network.FileCompactListResponse;
import ir.dalrebex.user.models.network.FileCompactListResponseList;
import ir.dalrebex.user.models.network.OriginalFileSearchQueryRequest;
import ir.dalrebex.user.network.SearchServiceInterface;
import ir.dalrebex.user.utils.Utils;

import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.ResponseEntity;

@EService
public class SearchService extends Service {

    @RestService
    SearchServiceInterface searchServiceInterface;
    @Bean
    Utils utils;

    /**
     * Sleep length of one polling step in milliseconds. The request period is counted in these
     * units.
     */
    private int UNIT_TIME = 5 * 60 * 1000; // five min
    /**
     * The product is computed in int arithmetic before it is added to the long timestamp, so count
     * times unit must stay below Integer.MAX_VALUE; today it is 48 * 300000 = 14,400,000 ms.
     */
    private int SERVICE_COUNTER_VALUE = 48; // counter * unit_time = request Period ,default value is 4 hour
    /**
     * Worker that runs startBackgroundService. It is kept so a later start command or onDestroy
     * can interrupt it.
     */
    Thread thread;

    public SearchService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound, so binders get nothing back.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // The previous loop is interrupted before the field is replaced; otherwise every start
            // command would leave one more polling thread running.
            if (thread != null) {
                thread.interrupt();
            }
            thread = new Thread() {
                @Override
                public void run() {
                    startBackgroundService();
                }
            };
            thread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (thread != null) {
            // Stopping the loop this way relies on the interrupt reaching Thread.sleep inside
            // startBackgroundService.
            thread.interrupt();
        }
        super.onDestroy();
    }

    void startBackgroundService() {
        // Only InterruptedException is caught here, so an interrupt is the way out. An interrupt
        // that arrives while the check runs stays pending and makes the next sleep throw at once.
        while (true) {
            try {
                long lastDateServiceSearch = utils.loadLong("LAST_DATE_SERVICE_SEARCH");
                // Example: if the last search was at t = 1,000,000 ms, the search runs once the
                // clock passes 15,400,000 ms, which is the first five-minute wake-up after four
                // hours.
                if(new Date().getTime()> lastDateServiceSearch+(SERVICE_COUNTER_VALUE*UNIT_TIME )) {
                    // On SearchService_ this call is handed to a background executor and returns
                    // at once, so the loop keeps its pace while the request runs.
                    getLastSearchResult();
                }

                Thread.sleep(UNIT_TIME);

            } catch (InterruptedException e) {
                e.printStackTrace();
                // interrupted by a newer start command, which runs its own loop, or by onDestroy
                return;
            }
        }
    }

    @Background
    void getLastSearchResult() {
        OriginalFileSearchQueryRequest simpleSearchQueryRequest
                = utils.loadObject("LAST_SIMPLE_SEARCH", OriginalFileSearchQueryRequest.class);

        try {
            ResponseEntity<FileCompactListResponseList> response
                    = searchServiceInterface.advancedSearch(simpleSearchQueryRequest);
            if (response != null) {

                List<FileCompactListResponse> list = response.getBody().getCompactFileList();
                int counter = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Only strictly newer dates count, so a result dated exactly at the stored
                    // value is skipped. Example: dates 10, 20 and 30 against a stored 15 give a
                    // count of 2.
                    if (list.get(i).getAdvertisementDate() > utils.loadLong("LAST_DATE_SEARCH"))
                        counter++;
                }

                // A count of 0 is applied as well, and it replaces any earlier number.
                ShortcutBadger.applyCount(getApplicationContext(), counter);
                utils.saveInt("SERVICE_COUNTER", 0);
            }
            // This is saved even when the response is null, which starts a new four-hour wait. An
            // exception skips it, so the next wake-up tries again.
            utils.saveLong("LAST_DATE_SERVICE_SEARCH", new Date().getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


}
