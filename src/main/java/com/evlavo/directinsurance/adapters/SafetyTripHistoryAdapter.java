/*
 * A RecyclerView adapter that shows a trip history list, where each row's getType picks one of
 * five layouts: day header, closed trip, opened trip, footer or footer message. Tapping a closed
 * trip marks it open, rebinds it and tells the TripClickListener, and lastOpenedPos makes sure any
 * previously opened row is closed first. An opened row hosts a Google map: placeMarkersOnMap draws
 * the route and markers from getMapEvents, and records each marker's event index in storedMarkers.
 * Tapping an event marker redraws it with the selected icon, restores the previously selected one
 * and fills the event detail fields. pressedMarkerIndex, lastSelectedMarker and storedMarkers are
 * single adapter-wide fields, so they always describe the map of the most recently bound or opened
 * row.
 */
package com.evlavo.directinsurance.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.ItemHistoryHeaderBinding;
import com.evlavo.directinsurance.databinding.ItemHistoryItemClosedBinding;
import com.evlavo.directinsurance.databinding.ItemHistoryItemFooterBinding;
import com.evlavo.directinsurance.databinding.ItemHistoryItemFooterMsgBinding;
import com.evlavo.directinsurance.databinding.ItemHistoryItemOpenedBinding;
import com.evlavo.directinsurance.network.models.GetHistoryTripsBase;
import com.evlavo.directinsurance.network.models.TripData;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SafetyTripHistoryAdapter extends RecyclerView.Adapter<SafetyTripHistoryAdapter.CellViewHolder> {

    /**
     * Positions passed to notifyItemChanged and stored in lastOpenedPos index into this list, and
     * setOpen mutates its elements in place, which changes the type getItemViewType reports on the
     * next bind.
     */
    private List<HistoryModelHolder> historyList = null;

    //The position of the item which is opened
    private int lastOpenedPos = -1;
    /**
     * Used to inflate every layout and to resolve strings for dates and analytics labels.
     */
    private final Context context;

    /**
     * Sentinel event ids for synthetic route points: START and END get their own icons, OTHER
     * points join the polyline but get no marker, and all three are ignored when tapped.
     */
    public static final String START_EVENT_ID = "-11";
    public static final String END_EVENT_ID = "-12";
    public static final String OTHER_EVENT_ID = "-13";
    private TripClickListener tripClickListener;
    /**
     * Index into getMapEvents of the event whose marker shows the selected icon, or -1 when none
     * is selected; getMarkerImage compares against it.
     */
    private int pressedMarkerIndex = -1;
    /**
     * The marker currently drawn with the selected icon; it is replaced by a normal marker when
     * another event is tapped.
     */
    private Marker lastSelectedMarker = null;
    /**
     * Maps each drawn marker to its event index; it is rebuilt from scratch by every
     * placeMarkersOnMap call.
     */
    private HashMap<Marker, Integer> storedMarkers;

    public interface TripClickListener {
        void onTripClicked(HistoryModelHolder data, int pos, boolean isOpened);
    }

    public SafetyTripHistoryAdapter(Context context, List<HistoryModelHolder> historyList, TripClickListener tripClickListener) {
        this.context = context;
        // A null list is replaced with an empty one, so getItemCount and onBindViewHolder can
        // index it without a null check.
        this.historyList = historyList == null ? new ArrayList<>() : historyList;
        this.tripClickListener = tripClickListener;
    }

    @NonNull
    @Override
    public SafetyTripHistoryAdapter.CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CellViewHolder viewHolder;
        // Any view type that is not one of the four listed constants falls through to the header
        // layout, because default shares the HEADER case.
        switch (viewType) {
            case HistoryModelHolder.CLOSED:
                ItemHistoryItemClosedBinding itemHistoryItemClosedBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_history_item_closed, parent, false);
                viewHolder = new ClosedViewHolder(itemHistoryItemClosedBinding);
                break;
            case HistoryModelHolder.OPENED:
                ItemHistoryItemOpenedBinding itemHistoryItemOpenedBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_history_item_opened, parent, false);
                viewHolder = new OpenedViewHolder(itemHistoryItemOpenedBinding);
                break;
            case HistoryModelHolder.FOOTER:
                ItemHistoryItemFooterBinding itemHistoryItemFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_history_item_footer, parent, false);
                viewHolder = new FooterViewHolder(itemHistoryItemFooterBinding);
                break;
            case HistoryModelHolder.FOOTER_MSG:
                ItemHistoryItemFooterMsgBinding itemHistoryFooterMsgBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_history_item_footer_msg, parent, false);
                viewHolder = new SafetyTripHistoryAdapter.FooterMsgViewHolder(itemHistoryFooterMsgBinding);
                break;
            case HistoryModelHolder.HEADER:
            default:
                ItemHistoryHeaderBinding itemHistoryHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_history_header, parent, false);
                viewHolder = new FillerViewHolder(itemHistoryHeaderBinding);
                break;
        }
        return viewHolder;
    }

    /**
     * The day string must be in dd/MM/yyyy form, and it is reformatted with the pattern from
     * history_trip_day_format. An empty kilometre total is shown as 0 with two decimals.
     */
    private void setHeaderCellData(ItemHistoryHeaderBinding dataBindingHeader, HistoryModelHolder headerHolder) {
        Calendar calendarDate = StringUtils.StringToCalender("dd/MM/yyyy", headerHolder.getHistoryDay());
        String formattedDate = StringUtils.CalenderToString(context.getString(R.string.history_trip_day_format), calendarDate);
        dataBindingHeader.setDayDate(formattedDate);
        dataBindingHeader.setTripCount(headerHolder.getTotalTripCountDay());
        float tripDist = !TextUtils.isEmpty(headerHolder.getTotalTripKm()) ? Float.parseFloat(headerHolder.getTotalTripKm()) : 0;
        dataBindingHeader.setTripDist(StringUtils.formatString("%.2f", tripDist));
    }

    /**
     * An eight-character value such as "14:05:33" is cut to "14:05". Any other length is parsed as
     * HH:mm:ss and reformatted to HH:mm, and null gives an empty string.
     */
    private String removeSecFromTime(String time) {
        if (time == null) return "";
        if (time.length() == 8)//eliminate seconds
            time = time.substring(0, 5);
        else {
            Calendar timeCalender = StringUtils.StringToCalender("HH:mm:ss", time);
            time = StringUtils.CalenderToString("HH:mm", timeCalender);
        }
        return time;
    }

    /**
     * A distance that cannot be parsed is shown as 0, and others are rounded to one decimal, for
     * example "3.46" becomes "3.5". The click handler captures pos at bind time.
     */
    private void setClosedCellData(ItemHistoryItemClosedBinding dataBindingClosed, HistoryModelHolder provideData, int pos) {
        GetHistoryTripsBase item = provideData.getHistoryData();
        if (item == null) return;
        float tripDist;
        try {
            tripDist = Float.parseFloat(item.getTotalDriveKm());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tripDist = 0;
        }
        dataBindingClosed.setTripDist(StringUtils.formatString("%.1f", tripDist));
        dataBindingClosed.setTripStartTime(removeSecFromTime(item.getStartDriveTime()));
        dataBindingClosed.setTripStartAddress(item.getStartDriveAddress());
        dataBindingClosed.setTripEndTime(removeSecFromTime(item.getEndDriveTime()));
        dataBindingClosed.setTripEndAddress(item.getEndDriveAddress());
        dataBindingClosed.getRoot().setOnClickListener(view -> {
            //close already opened item (if found)
            if (lastOpenedPos != -1) {
                historyList.get(lastOpenedPos).setOpen(false);
                notifyItemChanged(lastOpenedPos);

                dataBindingClosed.getRoot()
                        .post(() -> {
                            // The marker selection belonged to the previously opened map, so it is
                            // reset before this row builds a new one.
                            lastSelectedMarker = null;
                            pressedMarkerIndex = -1;
                            provideData.setOpen(true);//open requested
                            notifyItemChanged(pos);//refresh item
                            tripClickListener.onTripClicked(provideData, pos, true);
                            lastOpenedPos = pos;
                            //pick trip
                            App.self().getAnalytics().logAction(context.getString(R.string.action_pick_trips), context.getString(R.string.history_fragment_name));
                        });
            } else {
                lastSelectedMarker = null;
                pressedMarkerIndex = -1;
                provideData.setOpen(true);//open requested
                notifyItemChanged(pos);//refresh item
                tripClickListener.onTripClicked(provideData, pos, true);
                lastOpenedPos = pos;
                //pick trip
                App.self().getAnalytics().logAction(context.getString(R.string.action_pick_trips), context.getString(R.string.history_fragment_name));

            }
        });
    }

    private void setOpenCellData(ItemHistoryItemOpenedBinding dataBindingOpened, SafetyTripHistoryAdapter.CellViewHolder viewHolder, HistoryModelHolder provideData, int pos) {
        GetHistoryTripsBase item = provideData.getHistoryData();
        if (item == null) return;
        //set loading
        dataBindingOpened.setIsLoading(provideData.isLoading());
        float tripDist;
        try {
            tripDist = Float.parseFloat(item.getTotalDriveKm());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tripDist = 0;
        }
        dataBindingOpened.setTripDist(StringUtils.formatString("%.1f", tripDist));
        dataBindingOpened.setTripStartTime(removeSecFromTime(item.getStartDriveTime()));
        dataBindingOpened.setTripStartAddress(item.getStartDriveAddress());
        dataBindingOpened.setTripEndTime(removeSecFromTime(item.getEndDriveTime()));
        dataBindingOpened.setTripEndAddress(item.getEndDriveAddress());
        // Tapping an opened row closes it, hides the event panel, clears lastOpenedPos and reports
        // false to the listener.
        dataBindingOpened.getRoot().setOnClickListener(view -> {
            provideData.setOpen(false);
            dataBindingOpened.setShowEventDetails(false);//hide it when close the item
            notifyItemChanged(pos);//refresh item
            lastOpenedPos = -1;
            tripClickListener.onTripClicked(provideData, pos, false);
        });
        //open map
        dataBindingOpened.map.onCreate(null);
        dataBindingOpened.map.onResume();
        MapsInitializer.initialize(App.self());
        // The callback runs later. Gestures start disabled and are enabled once the camera goes
        // idle after the fit-to-route animation in placeMarkersOnMap.
        dataBindingOpened.map.getMapAsync(googleMap -> {
            if (googleMap == null) return;
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            // disable touching on map
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.setOnCameraIdleListener(() -> googleMap.getUiSettings().setAllGesturesEnabled(true));
            // The map is stored on the holder so that onViewRecycled can clear it.
            viewHolder.map = googleMap;
            viewHolder.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            placeMarkersOnMap(googleMap, provideData);
            googleMap.setOnMapClickListener(latLng -> {
            });
            // Returning true consumes the tap, so the map's default behaviour of centring on the
            // marker and showing an info window does not run. Markers that are unknown or
            // synthetic are ignored.
            googleMap.setOnMarkerClickListener(marker -> {
                if (marker == null) return true;
                //find corresponding marker and open event data
                if (storedMarkers == null) return true;
                Integer index = storedMarkers.get(marker);
                if (index == null) return true;
                if (provideData.getMapEvents() == null) return true;
                TripData mapDateItem = provideData.getMapEvents().get(index);
                if (START_EVENT_ID.equals(mapDateItem.getEvent_id())) return true;
                if (END_EVENT_ID.equals(mapDateItem.getEvent_id())) return true;
                if (OTHER_EVENT_ID.equals(mapDateItem.getEvent_id())) return true;
                // This must be set before the getMarkerImage call at 230, so that the redraw gets
                // the selected icon. For example, selecting event 3 and then event 5 sets this to
                // 5, removes marker 5, re-adds marker 3 with the normal icon because 3 is not 5,
                // and then adds marker 5 as selected.
                pressedMarkerIndex = index;
                storedMarkers.remove(marker);
                marker.remove();//remove current selected event marker
                // If the tapped marker was already the selected one, it has already been removed
                // from storedMarkers above, so lastIndex is null and only the re-add at 230
                // happens.
                if (lastSelectedMarker != null) {
                    Integer lastIndex = storedMarkers.get(lastSelectedMarker);
                    if (lastIndex != null) {//find the index of last selected marker if found
                        lastSelectedMarker.remove();//remove "last selected" marker
                        storedMarkers.remove(lastSelectedMarker);//remove from hash map
                        TripData lastItem = provideData.getMapEvents().get(lastIndex);//get corresponding data for the last selected marker
                        storedMarkers.put(getMarkerImage(googleMap, lastItem, lastIndex), lastIndex);//make normal marker again
                    }
                }
                lastSelectedMarker = getMarkerImage(googleMap, mapDateItem, index);
                storedMarkers.put(lastSelectedMarker, index);

                //event pick
                App.self().getAnalytics().logAction(context.getString(R.string.action_pick_event), context.getString(R.string.history_fragment_name));
                //open event data
                dataBindingOpened.setShowEventDetails(true);
                dataBindingOpened.setEventId(mapDateItem.getEvent_id());
                dataBindingOpened.setEventName(mapDateItem.getEvent_name());
                dataBindingOpened.setEventTime(removeSecFromTime(mapDateItem.getTime()));
                dataBindingOpened.setEventLocation(mapDateItem.getLocation());
                return true;
            });
        });
    }

    /**
     * BitmapDescriptorFactory needs a Bitmap, so a BitmapDrawable's own bitmap is reused. Any
     * other drawable, such as a vector, is rendered onto a new ARGB_8888 bitmap at its intrinsic
     * size.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Use the intrinsic size, at least 1px in each dimension
        int width = drawable.getIntrinsicWidth();
        // getIntrinsicWidth and getIntrinsicHeight return -1 when a drawable has no intrinsic
        // size, and createBitmap rejects non-positive sizes.
        width = width > 0 ? width : 1;
        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 1;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Adds a marker for the event to the map and returns it, so callers can key storedMarkers by
     * it. The anchor is centred horizontally, and vertically at 0.5, or 0.7 for the end icon, as a
     * fraction of the icon height.
     */
    private Marker getMarkerImage(GoogleMap map, TripData eventData, int currMarker) {
        BitmapDescriptor iconBDF;
        float anc = 0.5f;
        // event_id must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (eventData.getEvent_id()) {
            case START_EVENT_ID:
                iconBDF = BitmapDescriptorFactory.fromResource(R.drawable.safety_map_filler);
                break;
            case END_EVENT_ID:
                iconBDF = BitmapDescriptorFactory.fromResource(R.drawable.safety_trip_end);
                anc = 0.7f;
                break;
            default:
                //Draw marker on location
                //if the index of the marker is pressed index
                if (currMarker == pressedMarkerIndex) {
                    Drawable selectedIcon = App.self().getDrawable(R.drawable.selected_marker);
                    iconBDF = BitmapDescriptorFactory.fromBitmap(drawableToBitmap(selectedIcon));
                } else
                    iconBDF = BitmapDescriptorFactory.fromResource(R.drawable.safety_marker);
                break;
        }
        return map.addMarker(new MarkerOptions().position(eventData.getMapLocation())
                .icon(iconBDF).anchor(0.5f, anc));
    }

    /**
     * The index counts every event, including OTHER ones, so stored indexes match positions in
     * getMapEvents. For example, the events START, OTHER, X, END give markers at indexes 0, 2 and
     * 3, and a polyline through all four points.
     */
    private void placeMarkersOnMap(GoogleMap map, HistoryModelHolder provideData) {
        if (provideData.getMapEvents() == null) return;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        storedMarkers = new HashMap<>();
        int index = 0;
        PolylineOptions polylineOptions = new PolylineOptions();
        for (TripData eventData : provideData.getMapEvents()) {
            if (!OTHER_EVENT_ID.equals(eventData.getEvent_id())) {
                storedMarkers.put(getMarkerImage(map, eventData, index), index);
            }
            index++;
            polylineOptions.add(eventData.getMapLocation());//add to the route draw
            bounds.include(eventData.getMapLocation());//control bounds location
        }
        // LatLngBounds.Builder.build throws when no point was included, so the route and camera
        // move run only for a non-empty event list. The camera fit uses 20 px of padding.
        if (index > 0) {
            polylineOptions.width(8);
            polylineOptions.color(Color.rgb(0, 107, 149));
            map.addPolyline(polylineOptions);
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 20));//move camera to area
        }
    }

    @Override
    public void onViewRecycled(@NonNull SafetyTripHistoryAdapter.CellViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Clears markers and polylines and sets the map type to none, so a recycled holder does
        // not keep drawing the previous trip; the next opened bind sets the type back to normal.
        if (viewHolder.map != null) {
            viewHolder.map.clear();
            viewHolder.map.setMapType(GoogleMap.MAP_TYPE_NONE);
            viewHolder.map = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SafetyTripHistoryAdapter.CellViewHolder holder, int position) {
        // Footer and footer-message rows get no binding step here, and a null list entry leaves
        // the holder as it was.
        HistoryModelHolder provideData = historyList.get(position);
        if (provideData == null) return;
        int type = getItemViewType(position);
        switch (type) {
            case HistoryModelHolder.HEADER:
                // The casts rely on onCreateViewHolder having built the matching holder class for
                // the same view type.
                setHeaderCellData((ItemHistoryHeaderBinding) holder.getDataBinding(), provideData);
                break;
            case HistoryModelHolder.CLOSED:
                setClosedCellData((ItemHistoryItemClosedBinding) holder.getDataBinding(), provideData, position);
                break;
            case HistoryModelHolder.OPENED:
                setOpenCellData((ItemHistoryItemOpenedBinding) holder.getDataBinding(), holder, provideData, position);
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the super call applies, and RecyclerView.Adapter's default view type
        // is 0.
        if (historyList != null && historyList.size() != 0) {
            return historyList.get(position).getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }

    /**
     * Generic base holder for all five layouts; map is set only for opened rows, by the
     * getMapAsync callback.
     */
    static class CellViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private T dataBinding;
        GoogleMap map = null;

        CellViewHolder(T dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }

        public T getDataBinding() {
            return dataBinding;
        }
    }

    /**
     * Each subclass keeps its own typed copy of the binding and overrides getDataBinding with the
     * narrower return type.
     */
    static class FillerViewHolder extends SafetyTripHistoryAdapter.CellViewHolder<ItemHistoryHeaderBinding> {
        private final ItemHistoryHeaderBinding dataBinding;

        FillerViewHolder(ItemHistoryHeaderBinding dataBinding) {
            super(dataBinding);
            this.dataBinding = dataBinding;
        }

        public ItemHistoryHeaderBinding getDataBinding() {
            return dataBinding;
        }
    }

    static class FooterMsgViewHolder extends SafetyTripHistoryAdapter.CellViewHolder<ItemHistoryItemFooterMsgBinding> {
        private final ItemHistoryItemFooterMsgBinding dataBinding;

        FooterMsgViewHolder(ItemHistoryItemFooterMsgBinding dataBinding) {
            super(dataBinding);
            this.dataBinding = dataBinding;
        }

        public ItemHistoryItemFooterMsgBinding getDataBinding() {
            return dataBinding;
        }
    }

    static class FooterViewHolder extends SafetyTripHistoryAdapter.CellViewHolder<ItemHistoryItemFooterBinding> {
        private final ItemHistoryItemFooterBinding dataBinding;

        FooterViewHolder(ItemHistoryItemFooterBinding dataBinding) {
            super(dataBinding);
            this.dataBinding = dataBinding;
        }

        public ItemHistoryItemFooterBinding getDataBinding() {
            return dataBinding;
        }
    }

    static class OpenedViewHolder extends SafetyTripHistoryAdapter.CellViewHolder<ItemHistoryItemOpenedBinding> {
        private final ItemHistoryItemOpenedBinding dataBinding;

        OpenedViewHolder(ItemHistoryItemOpenedBinding dataBinding) {
            super(dataBinding);
            this.dataBinding = dataBinding;
        }

        public ItemHistoryItemOpenedBinding getDataBinding() {
            return dataBinding;
        }
    }

    static class ClosedViewHolder extends SafetyTripHistoryAdapter.CellViewHolder<ItemHistoryItemClosedBinding> {
        private final ItemHistoryItemClosedBinding dataBinding;

        ClosedViewHolder(ItemHistoryItemClosedBinding dataBinding) {
            super(dataBinding);
            this.dataBinding = dataBinding;
        }


        public ItemHistoryItemClosedBinding getDataBinding() {
            return dataBinding;
        }
    }
}
