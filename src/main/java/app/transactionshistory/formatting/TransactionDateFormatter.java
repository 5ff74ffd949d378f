/*
 * Builds a transaction's section header from its timestamp. It gives a localized Today or
 * Yesterday when the date falls on the current or previous calendar day, a weekday, day and month
 * otherwise, and an unspecified-date text when there is no date. Days are compared as yyyy-MM-dd
 * strings in the default time zone. Labelled blocks stand in for early returns: leaving headerDate
 * skips the fallback, and leaving relativeDay lands on a break out of headerDate.
 */
package app.transactionshistory.formatting;

import android.content.Context;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;

import app.network.ExtensionsKt;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionDateFormatter {
    @NotNull
    public static final String formatTransactionHeaderDate(@NotNull Transaction $this$getTransactionHeaderDate, @NotNull Context context) {
        try {
            String result;
            String transactionDateStr;
            Date transactionDate;
            Calendar calendar;
            Locale locale;
            headerDate:
            {
                Intrinsics.checkNotNullParameter($this$getTransactionHeaderDate, "$this$getTransactionHeaderDate");
                Intrinsics.checkNotNullParameter(context, "context");
                String date = $this$getTransactionHeaderDate.date;
                if (date != null) {
                    // The trailing Z is a quoted literal, not an offset, so the time is read in
                    // the default time zone rather than UTC. A string of another shape throws
                    // ParseException, which the catch below passes on unchanged.
                    transactionDate = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)).parse(date);
                    // A null date or a null parse result falls through to the unspecified-date
                    // text.
                    if (transactionDate != null) {
                        locale = Locale.US;
                        Intrinsics.checkNotNullExpressionValue(locale, "US");
                        // Both sides use the same fixed locale and pattern, so the strings are
                        // equal exactly when the calendar day matches, whatever the time of day.
                        transactionDateStr = (new SimpleDateFormat("yyyy-MM-dd", locale)).format(((java.util.Date)transactionDate));
                        Intrinsics.checkNotNullExpressionValue(transactionDateStr, "SimpleDateFormat(format, locale).format(this)");
                        String todayDateStr = (new SimpleDateFormat("yyyy-MM-dd", locale)).format(new Date());
                        Intrinsics.checkNotNullExpressionValue(todayDateStr, "SimpleDateFormat(format, locale).format(this)");
                        if (Intrinsics.areEqual(transactionDateStr, todayDateStr)) {
                            result = context.getString(R.string.consumption_transactions_history_om_today);
                            Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.stri\u2026actions_history_om_today)");
                            break headerDate;
                        }

                        relativeDay: {
                            Intrinsics.checkNotNullParameter(transactionDate, "$this$isYesterday");
                            Date today = new Date();
                            Intrinsics.checkNotNullParameter(today, "<this>");
                            calendar = ExtensionsKt.toCalendar(today);
                            // Field 5 is Calendar.DATE, so this steps back one day, rolling over
                            // month and year: on the first of a month it gives the last day of the
                            // previous month.
                            calendar.add(5, -1);
                            Date yesterday = calendar.getTime();
                            Intrinsics.checkNotNullExpressionValue(yesterday, "cal.time");
                            Intrinsics.checkNotNullExpressionValue(locale, "US");
                            String transactionDayStr = (new SimpleDateFormat("yyyy-MM-dd", locale)).format(transactionDate);
                            Intrinsics.checkNotNullExpressionValue(transactionDayStr, "SimpleDateFormat(format, locale).format(this)");
                            Intrinsics.checkNotNullExpressionValue(locale, "US");
                            String yesterdayStr = (new SimpleDateFormat("yyyy-MM-dd", locale)).format(yesterday);
                            Intrinsics.checkNotNullExpressionValue(yesterdayStr, "SimpleDateFormat(format, locale).format(this)");
                            if (Intrinsics.areEqual(transactionDayStr, yesterdayStr)) {
                                result = context.getString(R.string.consumption_transactions_history_om_yesterday);
                                Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.stri\u2026ons_history_om_yesterday)");
                                break relativeDay;
                            }

                            Intrinsics.checkNotNullParameter(transactionDate, "$this$getTransactionFormattedDay");
                            Calendar dayCalendar = Calendar.getInstance();
                            Intrinsics.checkNotNullExpressionValue(dayCalendar, "calendar");
                            dayCalendar.setTime(transactionDate);
                            // The displayed text follows the default locale, unlike the
                            // fixed-locale comparisons above.
                            Locale defaultLocale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(defaultLocale, "Locale.getDefault()");
                            String pattern;
                            if (Intrinsics.areEqual(defaultLocale.getLanguage(), "en")) {
                                // English day numbers get an ordinal suffix (1st, 2nd, 3rd, 11th...)
                                int day = dayCalendar.get(5);
                                // day is at most 31, so the modulo by 100 leaves it unchanged. 11,
                                // 12 and 13 take th; other days follow their last digit: 1 and 21
                                // give st, 22 gives nd, 3 and 23 give rd, 30 gives th.
                                int dayModHundred = day % 100;
                                String suffix;
                                if (11 > dayModHundred || 13 < dayModHundred) {
                                    int lastDigit = day % 10;
                                    if (lastDigit == 1) {
                                        suffix = "st";
                                    } else if (lastDigit == 2) {
                                        suffix = "nd";
                                    } else if (lastDigit == 3) {
                                        suffix = "rd";
                                    } else {
                                        suffix = "th";
                                    }
                                } else {
                                    suffix = "th";
                                }
                                // dd zero-pads, so day 1 renders as 01st; the suffix is quoted so
                                // that its letters are not read as pattern symbols.
                                pattern = ("EEEE dd'" + suffix + "' MMMM");
                            } else {
                                pattern = "EEEE dd MMMM";
                            }
                            String formattedDay = new SimpleDateFormat(pattern, Locale.getDefault()).format(dayCalendar.getTime());
                            Intrinsics.checkNotNullExpressionValue(formattedDay, "formatter.format(calendar.time)");
                            Locale capitalizeLocale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(capitalizeLocale, "Locale.getDefault()");
                            // Uppercases the first letter for locales whose weekday names are
                            // lowercase.
                            result = StringsKt.capitalize(formattedDay, capitalizeLocale);
                        }
                        break headerDate;
                    }
                }

                result = context.getString(R.string.consumption_transactions_history_om_unspecified_date);
                Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.stri\u2026tory_om_unspecified_date)");
            }

            return result;
        } catch (Throwable error) {
            // rethrow always throws, so this throw is never reached; it only tells the compiler
            // the method exits here.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions such as ParseException unchanged, without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as it is.
        throw (T) thrown;
    }
}
