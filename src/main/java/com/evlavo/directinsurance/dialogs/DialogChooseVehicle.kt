/*
 * Builds a vehicle-choice dialog view. createView inflates the layout, wires in the given adapter,
 * the car name and this object as click listener, and returns the binding for the caller to show.
 * Any click routed to onClick closes the activity's global dialog.
 */
package com.evlavo.directinsurance.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavo.directinsurance.MainActivity
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.adapters.VehicleChosenAdapter
import com.evlavo.directinsurance.databinding.DialogChooseVehicleBinding

class DialogChooseVehicle : View.OnClickListener {
    /**
     * Stays null until createView runs, and each call replaces it with a fresh inflation.
     */
    var dataBinding: DialogChooseVehicleBinding? = null

    fun createView(context: Context, vehicleChosenAdapter: VehicleChosenAdapter, carName: String): DialogChooseVehicleBinding {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_choose_vehicle, null, false)
        dataBinding!!.adapter = vehicleChosenAdapter
        dataBinding!!.listener = this
        dataBinding!!.userCarName = carName
        // The list is shown in full inside the dialog, so it must not scroll on its own
        dataBinding!!.vehiclesRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        return dataBinding!!
    }

    override fun onClick(v: View?) {
        // With a null view the cast yields null, so nothing is dismissed.
        val activity = v?.context as MainActivity?
        activity?.dismissGlobalDialog()
    }
}
