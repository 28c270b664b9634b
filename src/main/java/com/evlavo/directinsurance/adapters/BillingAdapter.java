/*
 * Shows billing rows, each with the bill's month name and year and its total price and total
 * distance. Price and distance are strings, each split at the dot into a whole part and a
 * fractional part that get separate layout variables. The fractional part is padded to at least
 * two digits and given a trailing dot; a missing value shows as zero.
 */
package com.evlavo.directinsurance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.ItemBillingBinding;
import com.evlavo.directinsurance.network.models.BillingResponseModel.BillingData;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.BillingViewHolder> {

	private final Context context;
	/**
	 * Held by reference from the caller; a null list is replaced with an empty one.
	 */
	private List<BillingData> billingList;


	public BillingAdapter(Context context, List<BillingData> billingList) {
		this.context = context;
		this.billingList = billingList == null ? new ArrayList<>() : billingList;
	}

	@NonNull
	@Override
	public BillingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemBillingBinding itemBilling = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_billing, parent, false);
		return new BillingViewHolder(itemBilling);
	}

	/**
	 * Splits the distance at its dot; for example "12.5" gives "12" and "50.", "12.345" keeps all
	 * its digits as "345.", "12" gives "12" and "0.", and null is treated as "0".
	 */
	private void processDist(BillingViewHolder holder, String dist) {

		dist = dist == null ? "0" : dist;

		if (dist.contains(".")) {
			String[] distNums = dist.split("[.]");
			String distFirst = distNums[0];
			String distExtra = distNums[1];
			// Pads a one-digit fraction with a trailing zero so "5" reads "50"; two or more digits
			// are kept as they are.
			distExtra = distExtra.length() < 2 ? distExtra + "0" : distExtra;
			holder.dataBinding.setBillingDist(distFirst);
			holder.dataBinding.setBillingDistExtra(distExtra + ".");
		} else {
			holder.dataBinding.setBillingDist(dist);
			holder.dataBinding.setBillingDistExtra("0" + ".");
		}
	}

	/**
	 * Same split as processDist but writes the price variables, so "7.9" gives "7" and "90.", and
	 * "7" gives "7" and "0.".
	 */
	private void processPrice(BillingViewHolder holder, String price) {

		price = price == null ? "0" : price;

		if (price.contains(".")) {
			String[] priceNums = price.split("[.]");
			String priceFirst = priceNums[0];
			String priceExtra = priceNums[1];
			priceExtra = priceExtra.length() < 2 ? priceExtra + "0" : priceExtra;
			holder.dataBinding.setBillingPrice(priceFirst);
			holder.dataBinding.setBillingPriceExtra(priceExtra + ".");
		} else {
			holder.dataBinding.setBillingPrice(price);
			holder.dataBinding.setBillingPriceExtra("0" + ".");
		}
	}

	@Override
	public void onBindViewHolder(@NonNull BillingViewHolder holder, int position) {
		if (position < 0 || position >= billingList.size())
			return;

		BillingData currentData = billingList.get(position);

		// A null entry leaves the recycled row showing whatever it was last bound to.
		if (currentData == null)
			return;

		// The bill date must match the day/month/year pattern; the shown text is the month name
		// from getMonthName, a space, then the year.
		Calendar date = StringUtils.StringToCalender("dd/MM/yyyy", currentData.getBillDate());
		String displayDate = StringUtils.getMonthName(date, true) + " " + date.get(Calendar.YEAR);

		holder.dataBinding.setBillingDate(displayDate);

		processPrice(holder, currentData.getTotalPrice());
		processDist(holder, currentData.getTotalDistance());
	}

	@Override
	public int getItemCount() {
		return billingList == null ? 0 : billingList.size();
	}

	static class BillingViewHolder extends RecyclerView.ViewHolder {

		private final ItemBillingBinding dataBinding;

		BillingViewHolder(ItemBillingBinding dataBinding) {
			super(dataBinding.getRoot());
			this.dataBinding = dataBinding;
		}
	}
}
