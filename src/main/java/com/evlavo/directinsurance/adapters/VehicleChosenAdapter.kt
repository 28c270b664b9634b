/*
 * Lists vehicles in a choose-vehicle dialog, binding one VehicleItem per row and reporting taps
 * through itemClickedListener. The click handler reads the item from the binding when the tap
 * happens, so a recycled row reports the vehicle it currently shows.
 */
package com.evlavo.directinsurance.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.databinding.DialogChooseVehicleItemBinding

import java.util.ArrayList

class VehicleChosenAdapter(private val vehiclesList: ArrayList<VehicleItem>) : RecyclerView.Adapter<VehicleChosenAdapter.VH>() {

    /**
     * While this is null, taps are ignored. It can be set after rows exist because it is read on
     * each click.
     */
    var itemClickedListener: ((VehicleItem) -> Unit)? = null

    class VH(val dataBinding: DialogChooseVehicleItemBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
    }

    /**
     * Plain immutable data. A different selection needs new instances.
     */
    class VehicleItem(val name: String, val plate: String, val isSelected: Boolean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = DataBindingUtil.inflate<DialogChooseVehicleItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dialog_choose_vehicle_item,
            parent,
            false
        )

        binding.root.setOnClickListener {
            itemClickedListener?.invoke(binding.vehicleItem)
        }

        return VH(binding)
    }

    override fun getItemCount(): Int {
        return vehiclesList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.dataBinding.vehicleItem = vehiclesList[position]
        // Hides the divider under the last row only. With 3 vehicles, only position 2 gets
        // INVISIBLE.
        holder.dataBinding.bottomLine.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }
}
