/*
 * Shows a scrolling month picker. createDateList builds the months, padded with nulls, and an
 * adapter shows them in a snapping RecyclerView. When scrolling settles, the snapped month is
 * written into the binding, and the Done button posts that month to the LiveData, logs it and
 * dismisses the dialog. createView must run before setStartMonth or any click, since those read
 * the binding, the list and the context.
 */
package com.evlavo.directinsurance.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.DialogDateSelectBinding;
import com.evlavo.directinsurance.dialogs.dateSelectList.DateSelectAdapter;
import com.evlavo.directinsurance.dialogs.dateSelectList.ListLayoutManager;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DialogSelectDate implements View.OnClickListener {
    private Context mContext;
    private DialogDateSelectBinding dataBinding;
    private MutableLiveData<Calendar> dateSelected;
    private String callingScreenName = null;


    public DialogDateSelectBinding getDataBinding() {
        return dataBinding;
    }

    public void setCallingScreenName(String callingScreenName) {
        this.callingScreenName = callingScreenName;
    }

    ArrayList<Calendar> months;

    /**
     * counter is how many months to go back from now, and the list holds counter + 1 months. With
     * no date it is 11, which gives twelve months. For a date last year it is the current month
     * plus the months left after the date's month: from October of last year in March, 2 + (12 -
     * 9) = 5, which covers October to March. Gaps of two or more years keep 11.
     */
    private void createDateList(String date) {
        Calendar currDate = Calendar.getInstance();

        int counter = 11;

        if (date != null) {
            Calendar insurePeriodCalender = StringUtils.StringToCalender("yyyy-MM-dd", date);
            int insurePeriodYear = insurePeriodCalender.get(Calendar.YEAR);
            int currYear = currDate.get(Calendar.YEAR);
            if (currYear - insurePeriodYear == 1) {
                counter = currDate.get(Calendar.MONTH) + (12 - insurePeriodCalender.get(Calendar.MONTH));
            } else if (currYear - insurePeriodYear == 0) {
                counter = currDate.get(Calendar.MONTH) - insurePeriodCalender.get(Calendar.MONTH);
            }
        }

        currDate.add(Calendar.MONTH, counter * -1);
        // Two empty cells at each end so the first and last months can reach the center
        months = new ArrayList<>();
        months.add(null);
        months.add(null);
        for (int i = 0; i <= counter; i++) {
            // Each entry gets its own Calendar, because currDate keeps moving forward.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(currDate.getTimeInMillis());
            months.add(cal);
            currDate.add(Calendar.MONTH, 1);
        }
        months.add(null);
        months.add(null);
    }

    /**
     * i starts at -1 and only grows after entries that do not match, so on a match it equals the
     * index minus one, and the scroll targets the index minus two. The first month, at index 2,
     * scrolls to position 0. A name that matches no month does nothing.
     */
    public void setStartMonth(String month) {
        if (months != null) {
            int i = -1;
            for (Calendar cal : months) {
                if (cal != null && StringUtils.getMonthNameWithYear(cal).equals(month)) {
                    dataBinding.lstDates.smoothScrollToPosition(i - 1);
                    return;
                }
                i++;
            }

        }
    }

    public DialogSelectDate() {
    }

    public DialogDateSelectBinding createView(Context c, String startDate) {
        mContext = c;
        dateSelected = new MutableLiveData<Calendar>();
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.dialog_date_select, null, false);
        dataBinding.setListener(this);


        dataBinding.lstDates.setLayoutManager(new ListLayoutManager(c));
        DateSelectAdapter adapter = new DateSelectAdapter(c);
        createDateList(startDate);
        adapter.setDateList(months);
        dataBinding.lstDates.setAdapter(adapter);

        // Snap to item
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(dataBinding.lstDates);

        WindowManager wm = (WindowManager) c.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // Each cell is a tenth of 80% of the real display height, so 2400 px gives 192 px. If
        // there is no WindowManager, the adapter keeps its own height.
        int cellHeight = -1;
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            cellHeight = (int) (size.y * 0.8) / 10;
        }

        if (cellHeight != -1) {
            adapter.setCellHeight(cellHeight);
        }
        // The list starts at the padded end, where the most recent month sits.
        dataBinding.lstDates.scrollToPosition(months.size() - 2);
        dataBinding.lstDates.smoothScrollBy(0, -55);
        dataBinding.lstDates.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the snapped view's position indexes months directly. If
                // the snap lands on padding, the selected month becomes null.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        View snapView = snapHelper.findSnapView(layoutManager);
                        if (snapView != null) {
                            int position = recyclerView.getChildLayoutPosition(snapView);
                            Calendar date = months.get(position);
                            dataBinding.setMonthSelected(date);
                        }
                    }
                }
            }
        });
        return dataBinding;
    }


    /**
     * The LiveData is created lazily here, but createView replaces it, so observers attached
     * before createView watch an object that never receives a value.
     */
    public LiveData<Calendar> getDialogAnswer() {
        if (dateSelected == null) {
            dateSelected = new MutableLiveData<>();
        }
        return dateSelected;
    }

    /**
     * Done logs the month when a screen name was set, posts the month and dismisses. Clicks on
     * frameView itself are ignored, and any other view dismisses without posting. postValue
     * delivers the month to observers later on the main thread.
     */
    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) mContext;

        if (v.getId() == R.id.btnDialogDone) {
            if (callingScreenName != null)
                App.self().getAnalytics().logMonthPicked(dataBinding.getMonthSelected(), callingScreenName);

            dateSelected.postValue(dataBinding.getMonthSelected());
            activity.dismissGlobalDialog();
        } else {
            if (v.getId() != R.id.frameView) {
                activity.dismissGlobalDialog();
            }
        }
    }
}
