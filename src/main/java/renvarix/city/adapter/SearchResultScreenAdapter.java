package renvarix.city.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.List;

import renvarix.city.R;
import renvarix.city.constant.ConstantVariableValues;
import renvarix.city.fragment.MapsFragmentActivity;
import renvarix.city.model.searchResultScreenModel.Data;
import renvarix.city.model.searchResultScreenModel.SearchResultModel;

/**
 * Expandable list adapter for the search results. Builds the child and group
 * rows, including fonts, labels and the book and map actions.
 */
public class SearchResultScreenAdapter extends BaseExpandableListAdapter {

    int departureTimeToFilter;
    int durationTimeToFilter;
    List<Data> filteredList;
    private Context context;
    List<Data> data;
    List<Data> filteredData;
    private SearchResultModel expandableListTitle;
    private Long selectedTimeStamp;
    View rootView;
    Typeface sourceSansProSemiBold;
    Typeface sourceSansProRegular;

    public SearchResultScreenAdapter(Context context, SearchResultModel expandableListTitle,
                                     List<Data> expandableListDetail, View rootView, Long selectedTimeStamp) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.data = expandableListDetail;
        // Both fields start out as the same list instance, so a change made through one is seen
        // through the other until either is reassigned.
        this.filteredData = expandableListDetail;
        this.rootView = rootView;
        this.selectedTimeStamp = selectedTimeStamp;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {

        // The child is the same Data item as its group, and expandedListPosition is ignored. Each
        // expanded group shows the details of its own result.
        return filteredData.get(listPosition);
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.search_result_child_item, null);
        }
        final Data filterItemData = filteredData.get(listPosition);
        Button buttonBookNow = convertView.findViewById(R.id.buttonBookNow);
        Button buttonMoreInfo = convertView.findViewById(R.id.buttonMoreInfo);
        TextView textTypeStops = convertView.findViewById(R.id.textTypeStops);
        textTypeStops.setTypeface(sourceSansProRegular);
        // More info is offered only when the result has a non-empty signature and its type is not
        // the ride-share type. The comparison ignores case against the localized string, and a
        // null signature or type throws here.
        if (!filterItemData.getSignature().equalsIgnoreCase("") &&
                !filterItemData.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
            buttonMoreInfo.setVisibility(View.VISIBLE);
            buttonMoreInfo.setTypeface(sourceSansProSemiBold);
        } else {
            buttonMoreInfo.setVisibility(View.GONE);
        }
        // Stopover counts are strings. "0" gives "<operator> , <no_stop>", "1" gives the
        // no_of_stop text alone with no operator, and any other value such as "3" gives
        // "<operator> , 3 <no_of_stops>".
        if (filterItemData.getStopovers().equalsIgnoreCase("0")) {
            textTypeStops.setText(filterItemData.getOperator() + " , " + context.getResources().getString(R.string.no_stop));
        } else if (filterItemData.getStopovers().equalsIgnoreCase("1")) {
            textTypeStops.setText(context.getResources().getString(R.string.no_of_stop));
        } else {
            textTypeStops.setText(filterItemData.getOperator() + " , " + filterItemData.getStopovers() + " " +
                    context.getResources().getString(R.string.no_of_stops));
        }
        buttonBookNow.setTypeface(sourceSansProSemiBold);
        buttonBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Parsing stays inside the try, but only a missing handler app is caught, which
                // shows a short toast. Other failures from startActivity still propagate.
                try {
                    intent.setData(Uri.parse(filterItemData.getRideUrl()));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context,
                            context.getResources().getString(R.string.noApplication),
                            Toast.LENGTH_SHORT).show();

                }
            }
        });
        buttonMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is sent as a String. String.valueOf turns a null object or a null
                // selectedTimeStamp into the text "null", while from and to are passed unchanged.
                // Renaming a key changes what MapsFragmentActivity receives under it.
                Intent intent = new Intent(context, MapsFragmentActivity.class);
                intent.putExtra("fromLatitude", String.valueOf(filterItemData.getFromLatitude()));
                intent.putExtra("fromLongitude", String.valueOf(filterItemData.getFromLongitude()));
                intent.putExtra("toLatitude", String.valueOf(filterItemData.getToLatitude()));
                intent.putExtra("toLongitude", String.valueOf(filterItemData.getToLongitude()));
                intent.putExtra("operator", String.valueOf(filterItemData.getOperator()));
                intent.putExtra("stopsOver", String.valueOf(filterItemData.getStopovers()));
                intent.putExtra("type", String.valueOf(filterItemData.getType()));
                intent.putExtra("price", String.valueOf(filterItemData.getPrice().getDisplay()));
                intent.putExtra("departureTime", String.valueOf(filterItemData.getDeparture().getDisplay()));
                intent.putExtra("arrivalTime", String.valueOf(filterItemData.getArrival().getDisplay()));
                intent.putExtra("duration", String.valueOf(filterItemData.getDuration().getDisplay()));
                intent.putExtra("signature", String.valueOf(filterItemData.getSignature()));
                intent.putExtra("departureCity", ConstantVariableValues.DEPARTURE_CITY);
                intent.putExtra("destinationCity", ConstantVariableValues.DESTINATION_CITY);
                intent.putExtra("departureStation", filterItemData.getFrom());
                intent.putExtra("destinationStation", filterItemData.getTo());
                intent.putExtra("selectedDate", String.valueOf(selectedTimeStamp));
                intent.putExtra("rideUrl", String.valueOf(filterItemData.getRideUrl()));

                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public Object getGroup(int listPosition) {
        return filteredData.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return filteredData.size();
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.search_result_group_item, null);
        }
        Data data = filteredData.get(listPosition);
        TextView textViewDisplayPlusMinus = convertView.findViewById(R.id.textviewPlusMinus);
        TextView textArrivalDeparture = convertView.findViewById(R.id.textArivalDeparure);
        TextView textPrice = convertView.findViewById(R.id.textPrice);
        TextView textHourMinute = convertView.findViewById(R.id.textHourMinute);
        ImageView textType = convertView.findViewById(R.id.textType);
        // Children set their fonts from these two fields, so they stay null until at least one
        // group view has been built. They are loaded again from the assets on every group bind.
        sourceSansProSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        sourceSansProRegular = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Regular.ttf");
        textArrivalDeparture.setTypeface(sourceSansProSemiBold);
        textHourMinute.setTypeface(sourceSansProSemiBold);
        textPrice.setTypeface(sourceSansProSemiBold);
        // The icon is picked by a case-insensitive match against localized type names. A type
        // matching none of the three sets no background here.
        if (data.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
            textType.setBackgroundResource(R.drawable.ic_action_green_bus);
        } else if (data.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
            textType.setBackgroundResource(R.drawable.ic_action_red_train);
        } else if (data.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
            textType.setBackgroundResource(R.drawable.ic_action_blue_car);
        }
        // The group row shows departure and arrival as "dep - arr", followed by the price and
        // duration display strings.
        textArrivalDeparture.setText(data.getDeparture().getDisplay() + " - " + data.getArrival().getDisplay());
        textPrice.setText(data.getPrice().getDisplay());
        textHourMinute.setText(data.getDuration().getDisplay());
        if (isExpanded) {
            textViewDisplayPlusMinus.setBackgroundResource(R.drawable.ic_action_expand_color);
        } else {
            textViewDisplayPlusMinus.setBackgroundResource(R.drawable.ic_action_collapse_color);
        }

        return convertView;
    }

}
