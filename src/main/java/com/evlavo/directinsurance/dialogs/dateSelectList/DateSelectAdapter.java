/*
 * Adapts a list of Calendar values into RecyclerView rows built from the item_date layout, each
 * showing a month name and year through data binding. The list and an optional fixed row height
 * are set from outside, and every bind reads both.
 */
package com.evlavo.directinsurance.dialogs.dateSelectList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.ItemDateBinding;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectAdapter extends RecyclerView.Adapter<DateSelectAdapter.DateSelectCell>{

    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before setDateList is called; setDateList stores the
     * caller's list itself, not a copy.
     */
    private List<Calendar> datesList;
    /**
     * -1 keeps the height given by the item layout; any other value overrides it on each bind.
     */
    private int cellHeight = -1;


    public DateSelectAdapter(Context con) {
        context = con;
        datesList = new ArrayList<>();
    }


    public void setDateList(ArrayList<Calendar> monthsList) {
        this.datesList = monthsList;
    }

    public void setCellHeight(int height) {
        cellHeight = height;
    }

    @NonNull
    @Override
    public DateSelectCell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDateBinding itemDateBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_date, parent, false);
        return new DateSelectCell(itemDateBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DateSelectCell holder, int position) {
        // Positions outside the list are skipped instead of throwing.
        if (position < 0 || position >= datesList.size()) return;

        Calendar calendar = datesList.get(position);

        if (cellHeight != -1)
            holder.dataBinding.getRoot().getLayoutParams().height = cellHeight;


        // A null entry binds an empty string, so the row keeps its place but shows no text;
        // otherwise the text is the month name from StringUtils, a space, and the value of
        // Calendar.YEAR.
        if (calendar == null)
            holder.dataBinding.setDateItem("");
        else
            holder.dataBinding.setDateItem(StringUtils.getMonthName(calendar,false) + " " +
                    calendar.get(Calendar.YEAR));

    }

    @Override
    public int getItemCount() {
        return datesList.size();
    }

    public class DateSelectCell extends RecyclerView.ViewHolder{

        ItemDateBinding dataBinding;

        DateSelectCell(ItemDateBinding db) {
            super(db.getRoot());
            dataBinding = db;
        }

    }
}
