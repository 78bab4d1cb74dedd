/*
 * Converts past epoch-millisecond timestamps into either a whole number of elapsed days or a
 * localized "time ago" phrase built from the context's string resources. getDay reads the clock on
 * every call. getStringTime instead measures against the instant the object was constructed, so a
 * long-lived instance measures from that older moment.
 */
package ir.dalrebex.user.utils.date;

import android.content.Context;

import ir.dalrebex.user.R;

import java.util.Calendar;
import java.util.Date;

public class DateModifier
{
   /**
    * Used only to look up the string resources for the phrases.
    */
   Context      mContext;
   /**
    * Fixed reference instant for getStringTime, set once in the constructor.
    */
   Date         now;
   /**
    * Holds the last phrase built by getStringTime; every branch overwrites it before it is
    * returned.
    */
   String       timeStamp;

   public DateModifier(Context context)
   {
      this.mContext = context;
      this.now = new Date();
      this.timeStamp = context.getResources().getString(R.string.app_name);
   }

   /**
    * Any partial day is rounded up. A timestamp 36 hours old gives 1.5 days, returned as 2, and
    * one exactly 24 hours old gives 1.
    */
   public int getDay(Long creationTimeStamp)
   {
      Long nowD = Calendar.getInstance().getTimeInMillis();

      long diffDate = nowD - creationTimeStamp;
      double diffDay = diffDate / (1000.0 * 60 * 60 * 24);
      diffDay = Math.ceil(diffDay);
      return (int) diffDay;

   }

   public String getStringTime(long strt)
   {
      // The value is reduced step by step from seconds to minutes, hours, days, weeks and then
      // four-week months. For example, 90,000 s becomes 1,500 min, then 25 h, then 1 day. At 28
      // days it becomes 4 weeks and so 1 month, and past 6 months only the fixed "more than"
      // phrase is used.
      long diff = (now.getTime() - strt) / 1000;
      if (diff < 60)
         timeStamp = " " + mContext.getResources().getString(R.string.time_few_seconds_ago);
      else
      {
         diff = diff / 60;
         if (diff < 60)
            timeStamp = diff + " " + mContext.getResources().getString(R.string.time_min_ago);
         else
         {
            diff = diff / 60;
            if (diff < 24)
               timeStamp = diff + " " + mContext.getResources().getString(R.string.time_hours_ago);
            else
            {
               diff = diff / 24;
               if (diff < 7)
                  timeStamp = diff + " " + mContext.getResources().getString(R.string.time_days_ago);
               else
               {
                  diff = diff / 7;
                  if (diff < 4)
                     timeStamp = diff + " " + mContext.getResources().getString(R.string.time_weeks_ago);
                  else
                  {
                     diff = diff / 4;
                     if (diff <= 6)
                        timeStamp = diff + " " + mContext.getResources().getString(R.string.time_months_ago);
                     else
                        timeStamp = mContext.getResources().getString(R.string.time_morethan_nmonth_ago);
                  }
               }
            }
         }
      }
      return timeStamp;
   }
}
