/*
 * Shows transport search offers as an expandable list and narrows them with the user's filters.
 * The adapter keeps the full result list in data and displays filteredData. firstTimeFilter and
 * filter each build a new list from data and pass it to showFilteredData, which swaps the
 * displayed list, refreshes the view and toggles the empty-state view in rootView. filter stores
 * each offer's departure and arrival figures in two fields, then calls addIfItPassesFilters, which
 * appends to the shared filteredList, so that list must exist before the loop and the fields must
 * be set before each call. Group rows show times, price, duration and a type icon; the single
 * child row offers booking through the ride URL and, for some offers, a map screen.
 */
package renvarix.city.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import renvarix.city.R;
import renvarix.city.constant.ConstantVariableValues;
import renvarix.city.dateformate.DateFormateChange;
import renvarix.city.fragment.MapsFragmentActivity;
import renvarix.city.model.searchResultScreenModel.Data;
import renvarix.city.model.searchResultScreenModel.SearchResultModel;

/**
 * Expandable list adapter for the search results. Builds the child and group
 * rows, including fonts, labels and the book and map actions. addIfItPassesFilters builds
 * filteredList one offer per call. Every group has exactly one child, and group and child ids
 * are plain positions.
 */
public class SearchResultScreenAdapter extends BaseExpandableListAdapter {

    /**
     * The departure and arrival range checks compare these two fields, not values read from
     * current. They must already hold the figures for the offer being tested before each call;
     * otherwise every offer is compared with the same number. Example: departureTimeToFilter 480
     * with Dep_Min "360" and Dep_Max "720" passes, 360 and 720 pass too, and 721 fails, because
     * both bounds are inclusive.
     */
    int departureTimeToFilter;
    /**
     * Hour of arrival as filter() derives it: the departure in seconds plus the duration filter
     * times 60, divided by 3600 with integer division. Only the "arrival" paths of the "all" mode
     * compare it, with Arr_Min and Arr_Max. Example: departure "08:05" with a duration filter of
     * 150 gives (485 * 60 + 9000) / 3600 = 10, because the remaining 0.58 of an hour is dropped.
     * The value is not wrapped at midnight, so a departure at "22:00" with 180 gives 25.
     */
    int arrivalTimeToFilter;
    /**
     * Output list of addIfItPassesFilters. filter() replaces it with a new ArrayList before its
     * loop and afterwards hands it to showFilteredData, so once a pass ends, filteredData and
     * filteredList are the same object. addIfItPassesFilters needs this list to exist before its
     * first call, and nothing but filter() creates it, so calling that method on its own requires
     * filter() to have run once. firstTimeFilter never touches this field.
     */
    List<Data> filteredList;
    /**
     * Used to inflate rows, read the type name strings from resources, load the font assets, build
     * toasts and start the booking and map activities.
     */
    private Context context;
    /**
     * Complete, unfiltered result list. Both filter methods iterate over it and neither adds to
     * nor removes from it, so each filtering pass starts again from every result rather than from
     * the subset shown before.
     */
    List<Data> data;
    /**
     * The list the adapter currently shows. Group count, getGroup, getChild and both row builders
     * read it by position. The constructor points it at the same object as data, so every result
     * is shown until a filter runs. After that, showFilteredData points it at the freshly built
     * list.
     */
    List<Data> filteredData;
    /**
     * Source of the lowest prices (getLowcar, getLowbus, getLowtrain) and the shortest durations
     * (getDurcar, getDurbus, getDurtrain) that modes "c" and "f" of addIfItPassesFilters use as
     * ceilings. These values are strings and are parsed where they are used. Some paths use
     * Float.parseFloat and others Integer.parseInt, so a value such as "12.5" is accepted on the
     * first kind and throws NumberFormatException on the second.
     */
    private SearchResultModel searchResult;
    /**
     * Passed to the map screen as the "selectedDate" extra via String.valueOf, so a null value
     * arrives there as the text "null".
     */
    private Long selectedTimeStamp;
    /**
     * Screen view that holds the empty-state view R.id.noData. showFilteredData looks that view up
     * here at the end of every filtering pass.
     */
    View rootView;
    /**
     * Created in getGroupView, not in the constructor. getChildView applies it to the Book Now and
     * More Info buttons but never creates it, so the child row relies on getGroupView having run
     * at least once before it.
     */
    Typeface sourceSansProSemiBold;
    /**
     * Regular weight used for the operator and stops text in the child row. Like the semibold
     * face, it is only assigned when getGroupView runs.
     */
    Typeface sourceSansProRegular;

    /**
     * Stores its arguments by reference. searchResultData becomes both data and filteredData, so
     * the adapter first shows every result in the order received, and filter() later keeps that
     * order unless a sort is chosen. No fonts are loaded here.
     */
    public SearchResultScreenAdapter(Context context, SearchResultModel searchResult,
                                     List<Data> searchResultData, View rootView, Long selectedTimeStamp) {
        this.context = context;
        this.searchResult = searchResult;
        this.data = searchResultData;
        // Sharing one list object between data and filteredData works because neither filter
        // method modifies a list once it is shown. Both build new lists and only reassign
        // filteredData, so data always keeps the full set.
        this.filteredData = searchResultData;
        this.rootView = rootView;
        this.selectedTimeStamp = selectedTimeStamp;
    }

    /**
     * expandedListPosition is ignored because every group has exactly one child. The child is the
     * same Data object as its group, and getChildView renders further details of it.
     */
    @Override
    public Object getChild(int listPosition, int expandedListPosition) {

        return filteredData.get(listPosition);
    }

    /**
     * Binds the detail row of one offer: operator and stops text, a More Info button that opens
     * the map screen, and a Book Now button that opens the ride URL. New listeners are attached on
     * every call, replacing those of the previous binding, so a recycled row always acts on the
     * offer it currently shows.
     */
    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A new detail row is inflated only when the list view offers no recycled one. Otherwise
        // the recycled row is rebound in full below, which is why the visibility, texts and
        // listeners are all set on every call.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.search_result_child_item, null);
        }
        // Looked up by group position in filteredData, the same list getGroupView reads, so the
        // detail row always belongs to the group row above it.
        final Data filterItemData = filteredData.get(listPosition);
        // Views are found by id on every bind. No holder caches them, so each call searches the
        // row's hierarchy again.
        Button buttonBookNow = convertView.findViewById(R.id.buttonBookNow);
        Button buttonMoreInfo = convertView.findViewById(R.id.buttonMoreInfo);
        TextView textTypeStops = convertView.findViewById(R.id.textTypeStops);
        // Reads the regular face that the latest getGroupView call created. This method never
        // creates it.
        textTypeStops.setTypeface(sourceSansProRegular);
        // More Info is shown only when the offer has a non-empty signature and its type, compared
        // ignoring case, is not the renvarix string. A renvarix offer therefore never gets the
        // button, whatever its signature. The else sets GONE rather than INVISIBLE, so no space is
        // kept. Both paths set the visibility because a recycled row may come from an offer that
        // showed the button.
        if (!filterItemData.getSignature().equalsIgnoreCase("") &&
                !filterItemData.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
            buttonMoreInfo.setVisibility(View.VISIBLE);
            buttonMoreInfo.setTypeface(sourceSansProSemiBold);
        } else {
            buttonMoreInfo.setVisibility(View.GONE);
        }
        // Stopover counts are strings. "0" gives "<operator> , <no_stop>", "1" gives
        // "<operator> , <no_of_stop>", and any other value such as "3" gives
        // "<operator> , 3 <no_of_stops>".
        if (filterItemData.getStopovers().equalsIgnoreCase("0")) {
            textTypeStops.setText(filterItemData.getOperator() + " , " + context.getResources().getString(R.string.no_stop));
        } else if (filterItemData.getStopovers().equalsIgnoreCase("1")) {
            textTypeStops.setText(filterItemData.getOperator() + " , " + context.getResources().getString(R.string.no_of_stop));
        } else {
            textTypeStops.setText(filterItemData.getOperator() + " , " + filterItemData.getStopovers() + " " +
                    context.getResources().getString(R.string.no_of_stops));
        }
        buttonBookNow.setTypeface(sourceSansProSemiBold);
        // Book Now sends the offer's ride URL as an ACTION_VIEW intent, and the system chooses
        // which installed app handles it.
        buttonBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Only ActivityNotFoundException is caught, the case where no installed app can
                // open the URL. The user then sees the noApplication text as a short toast, and
                // the row stays as it was.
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
        // More Info copies the offer's fields into string extras for MapsFragmentActivity.
        // String.valueOf turns a null field value into the text "null" instead of throwing. The
        // keys set here, such as "fromLatitude", "rideUrl" and "selectedDate", have to match the
        // names the map screen reads.
        buttonMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MapsFragmentActivity.class);
                intent.putExtra("fromLatitude", String.valueOf(filterItemData.getFromLatitude()));
                intent.putExtra("fromLongitude", String.valueOf(filterItemData.getFromLongitude()));
                intent.putExtra("toLatitude", String.valueOf(filterItemData.getToLatitude()));
                intent.putExtra("toLongitude", String.valueOf(filterItemData.getToLongitude()));
                intent.putExtra("operator", String.valueOf(filterItemData.getOperator()));
                intent.putExtra("stopsOver", String.valueOf(filterItemData.getStopovers()));
                intent.putExtra("type", String.valueOf(filterItemData.getType()));
                // getPrice(), getDeparture(), getArrival() and getDuration() are dereferenced
                // before String.valueOf runs, so these four objects must be non-null for the tap
                // to reach startActivity. Only the getDisplay() values they return may be null.
                intent.putExtra("price", String.valueOf(filterItemData.getPrice().getDisplay()));
                intent.putExtra("departureTime", String.valueOf(filterItemData.getDeparture().getDisplay()));
                intent.putExtra("arrivalTime", String.valueOf(filterItemData.getArrival().getDisplay()));
                intent.putExtra("duration", String.valueOf(filterItemData.getDuration().getDisplay()));
                intent.putExtra("signature", String.valueOf(filterItemData.getSignature()));
                // The city names come from the static fields of ConstantVariableValues, not from
                // the offer, so they hold whatever those fields contain at the moment of the tap.
                // The station names below come from the offer itself.
                intent.putExtra("departureCity", ConstantVariableValues.DEPARTURE_CITY);
                intent.putExtra("destinationCity", ConstantVariableValues.DESTINATION_CITY);
                // getFrom and getTo are put in unchanged, without String.valueOf, unlike most of
                // the other extras.
                intent.putExtra("departureStation", filterItemData.getFrom());
                intent.putExtra("destinationStation", filterItemData.getTo());
                // The search date travels as the decimal text of the Long stored at construction.
                intent.putExtra("selectedDate", String.valueOf(selectedTimeStamp));
                intent.putExtra("rideUrl", String.valueOf(filterItemData.getRideUrl()));

                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Returns the same object as getChild for that position, because a group row and its child row
     * describe one offer.
     */
    @Override
    public Object getGroup(int listPosition) {
        return filteredData.get(listPosition);
    }

    /**
     * The list view reads this count after notifyDataSetChanged, so it follows the latest filtered
     * list. A count of zero is also the case in which showFilteredData shows the noData view.
     */
    @Override
    public int getGroupCount() {
        return filteredData.size();
    }

    /**
     * Binds the summary row: departure and arrival display times, price, duration, a type icon and
     * the expand indicator. It also creates the two typefaces that getChildView later applies.
     */
    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when the list view offers no recycled row, in the same way as the
            // child row. A recycled row is rebound below.
            convertView = layoutInflater.inflate(R.layout.search_result_group_item, null);
        }
        // Reads filteredData by position, so after any filter pass the rows reflect the new list.
        Data data = filteredData.get(listPosition);
        TextView textViewDisplayPlusMinus = convertView.findViewById(R.id.textviewPlusMinus);
        TextView textArrivalDeparture = convertView.findViewById(R.id.textArivalDeparure);
        TextView textPrice = convertView.findViewById(R.id.textPrice);
        TextView textHourMinute = convertView.findViewById(R.id.textHourMinute);
        ImageView textType = convertView.findViewById(R.id.textType);
        // Typeface.createFromAsset builds new Typeface objects from the font files on each call.
        // They replace the fields that getChildView reads, which is how the child rows get their
        // fonts.
        sourceSansProSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        sourceSansProRegular = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Regular.ttf");
        textArrivalDeparture.setTypeface(sourceSansProSemiBold);
        textHourMinute.setTypeface(sourceSansProSemiBold);
        textPrice.setTypeface(sourceSansProSemiBold);
        // The type picks the icon: fernbus gives the green bus, bahn the red train and renvarix
        // the blue car, each compared with its resource string ignoring case. Only these three
        // strings set an icon; for any other type the background is left untouched.
        if (data.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
            textType.setBackgroundResource(R.drawable.ic_action_green_bus);
        } else if (data.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
            textType.setBackgroundResource(R.drawable.ic_action_red_train);
        } else if (data.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
            textType.setBackgroundResource(R.drawable.ic_action_blue_car);
        }
        // Joins the two display strings with " - ", so "08:05" and "10:40" give "08:05 - 10:40".
        textArrivalDeparture.setText(data.getDeparture().getDisplay() + " - " + data.getArrival().getDisplay());
        textPrice.setText(data.getPrice().getDisplay());
        textHourMinute.setText(data.getDuration().getDisplay());
        // isExpanded picks the indicator: the expand drawable for an open group and the collapse
        // drawable for a closed one. It is set on every bind, so a recycled row does not keep the
        // indicator of the group it showed before.
        if (isExpanded) {
            textViewDisplayPlusMinus.setBackgroundResource(R.drawable.ic_action_expand_color);
        } else {
            textViewDisplayPlusMinus.setBackgroundResource(R.drawable.ic_action_collapse_color);
        }

        return convertView;
    }

    // Each type filter is either "null" or the name of a transport type to hide; the remaining
    // results must also lie within the stopover range. Updates the list and the empty-state view.
    public void firstTimeFilter(String renvarixFilter,String fernbusFilter,String bahnFilter,String minStopoversFilter,String maxStopoversFilter,String timeFilter,String searchType){
        // The result list is built from scratch on each call and given to showFilteredData at the
        // end. Nothing is appended to filteredList and no sort runs on this path, so results keep
        // the order of data.
        List<Data> newList = new ArrayList<>();

        // Iterates the complete data list, so the outcome of any earlier filter call plays no part
        // here.
        for(Data d: data){


            // The try sits inside the loop, so a NumberFormatException from one offer's stopover
            // string skips only that offer and the loop goes on. A malformed minStopoversFilter or
            // maxStopoversFilter is parsed again for every offer that reaches the range test. Each
            // of those offers then fails in the same way, and the list ends up empty.
            try {
                // Only a searchType of "all", in any case, selects offers. Any other value adds
                // nothing, so showFilteredData receives an empty list and the noData view appears.
                if(searchType.equalsIgnoreCase("all")){


                // All three type filters set to "null" means no type is hidden. The offer only
                // needs a stopover count within the range, and its type is not tested at all.
                // Example: minStopoversFilter "0" and maxStopoversFilter "1" keep offers with "0"
                // or "1" stopovers and drop one with "2".
                if(renvarixFilter.toLowerCase().equalsIgnoreCase("null") &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase("null") &&
                        bahnFilter.toLowerCase().equalsIgnoreCase("null")){

                    // Both bounds are inclusive, and each is parsed with Integer.parseInt once per
                    // offer. toLowerCase changes nothing in a digit string, so it has no effect on
                    // the numbers compared.
                    if(Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                            Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase())){

                        newList.add(d);

                    }

                }

                else if (renvarixFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase("null") &&
                        bahnFilter.toLowerCase().equalsIgnoreCase("null")){

                    // The renvarix filter holding the renvarix string hides those offers, so only
                    // fernbus or bahn offers within the stopover range are kept. The brackets
                    // around the two type tests make the range test apply to both types. Without
                    // them, && would bind tighter than || and a fernbus offer would skip the
                    // range.
                    if((d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) ||
                            d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) &&
                            (Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                                    Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase())) ) {

                        newList.add(d);
                    }

                }

                else if (renvarixFilter.toLowerCase().equalsIgnoreCase("null") &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) &&
                        bahnFilter.toLowerCase().equalsIgnoreCase("null")){

                    // Hiding fernbus keeps bahn and renvarix offers, again only within the
                    // stopover range. Each of these single-hide branches lists the two remaining
                    // types explicitly, so an offer whose type matches none of the three strings
                    // is not kept by them.
                    if( (d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) ||
                            d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) &&
                            (Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                                    Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase()))
                    ){

                        newList.add(d);
                    }
                }

                else if (renvarixFilter.toLowerCase().equalsIgnoreCase("null") &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase("null") &&
                        bahnFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))){

                    // Hiding bahn keeps renvarix and fernbus offers within the stopover range,
                    // with the same bracketing.
                    if((d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) ||
                            d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) &&
                            (Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                                    Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase()))
                    ){

                        newList.add(d);
                    }
                }

                else if (renvarixFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) &&
                        bahnFilter.toLowerCase().equalsIgnoreCase("null")){

                    // With renvarix and fernbus hidden, bahn is the only type that can pass.
                    // Example: a bahn offer with "2" stopovers passes for the range "0" to "2",
                    // while a fernbus offer with "0" stopovers fails the type test alone.
                    if((d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) &&
                            (Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                                    Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase()))
                    ){

                        newList.add(d);
                    }
                }


                else if (renvarixFilter.toLowerCase().equalsIgnoreCase("null") &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) &&
                        bahnFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))){

                    // With fernbus and bahn hidden, only renvarix offers within the range remain.
                    if((d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) &&
                            (Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                                    Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase()))
                    ){

                        newList.add(d);
                    }
                }

                else if (renvarixFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase("null") &&
                        bahnFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))){

                    // With renvarix and bahn hidden, only fernbus offers remain. No branch covers
                    // all three filters being set, so that input selects nothing. A filter holding
                    // a value that is neither "null" nor its type string also matches no branch,
                    // and no offer is added.
                    if((d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) &&
                            (Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                                    Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase()))
                    ){

                        newList.add(d);
                    }
                }
                }
            }catch (NumberFormatException e){
                // The stack trace is printed and the current offer is left out, and the loop
                // continues with the next one.
                e.printStackTrace();
            }
            catch (Resources.NotFoundException e){
                // A missing type-name resource is handled like a parse error: that offer is
                // skipped and the loop goes on.
                e.printStackTrace();
            }





        }
        // Publishes the new list, replacing whatever was shown, and updates the noData view.
        showFilteredData(newList);

    }

    // Runs addIfItPassesFilters for every result, with its departure time as hour*100+minute and
    // its arrival hour; a result whose departure display or duration filter is missing or
    // malformed is skipped. Then sorts by the sort selection: "duration" or "price" ascending
    // (stable, nulls last); anything else keeps the server's order.
    public void filter(String Cartype, String Bustype, String TrainType, String Dep_Min, String Dep_Max,
                       String Arr_Min, String Arr_Max, String PriceMin, String PriceMax, String Stop_Min, String Stop_Max,
                       String sortSelection, String bestSelection, String filterSelection, String timeFilterSelected, String priceFilterSelected){
        // A new list on every call. During the loop the adapter still shows the previous
        // filteredData, and only showFilteredData switches to this one, so the displayed list is
        // never appended to part-way through a pass.
        filteredList = new ArrayList<>();

        // Iterates every result in data, so a result dropped by an earlier filter call is tested
        // again.
        for(Data d: data){
            try {
                // The departure display must have the form "HH:MM". Example: "14:30" splits into
                // "14" and "30", giving departureTimeToFilter 14 * 100 + 30 = 1430, so Dep_Min and
                // Dep_Max must use the same form, such as "600" for 06:00. A display without a
                // colon throws ArrayIndexOutOfBoundsException and text such as "ab" throws
                // NumberFormatException; the catch below skips the result in both cases.
                int hour = Integer.parseInt(d.getDeparture().getDisplay().split(":")[0]);
                int minute = Integer.parseInt(d.getDeparture().getDisplay().split(":")[1]);
                departureTimeToFilter = hour * 100 + minute;
                // Converts the departure to seconds since midnight, adds the duration filter times
                // 60 and divides by 3600 to get a whole hour, which means the duration filter is
                // taken as minutes. Example: "14:30" with a duration of 95 gives (870 * 60 + 5700)
                // / 3600 = 57900 / 3600 = 16. A null duration filter throws NullPointerException
                // when unboxed, and the catch skips the result.
                arrivalTimeToFilter = ((hour * 60 + minute) * 60 + (int) (d.getDuration().getFilter() * 60)) / 3600;
            }catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e){
                // continue skips addIfItPassesFilters for this result. The two time fields keep
                // the previous result's values, but they are not used for this one.
                continue;
            }
            // Called once per result, right after the two time fields are set. This method only
            // guards the time parsing above. A NullPointerException thrown inside
            // addIfItPassesFilters, for example from a null getTop in mode "h", leaves this method
            // before showFilteredData runs, so the displayed list stays as it was.
            addIfItPassesFilters(Cartype, Bustype, TrainType, Dep_Min, Dep_Max, Arr_Min, Arr_Max, PriceMin, PriceMax,
                    Stop_Min, Stop_Max, sortSelection, bestSelection, filterSelection, d, timeFilterSelected, priceFilterSelected);
        }

        // sortSelection is read inside the comparator below, so it must stay effectively final.
        // Assigning a new value to the parameter anywhere in this method would stop the anonymous
        // class from compiling.
        if(sortSelection.equalsIgnoreCase("duration") || sortSelection.equalsIgnoreCase("price")){
            Collections.sort(filteredList, new Comparator<Data>() {
                @Override
                public int compare(Data a, Data b) {
                    // The sort key is chosen on each comparison: getPrice().getSort() for "price"
                    // and getDuration().getSort() otherwise. Both are Long, so offers are ordered
                    // by number and not by their display text.
                    Long x = sortSelection.equalsIgnoreCase("price") ? a.getPrice().getSort() : a.getDuration().getSort();
                    Long y = sortSelection.equalsIgnoreCase("price") ? b.getPrice().getSort() : b.getDuration().getSort();
                    // Worked cases: keys 300 and 120 give a positive result, so 120 sorts first. A
                    // null key against 50 returns 1 and goes after it. Two nulls return 0 and keep
                    // their order from the filtering pass.
                    return x == null ? (y == null ? 0 : 1) : (y == null ? -1 : x.compareTo(y));
                }
            });
        }
        // After this call, filteredData and filteredList are the same object. Anything appended to
        // filteredList outside filter() changes the shown data without a notifyDataSetChanged
        // call.
        showFilteredData(filteredList);
    }

    /**
     * Shared last step of both filter methods: replace the displayed list by reference, tell the
     * list view to rebuild its rows, then show noData for an empty list and hide it otherwise.
     */
    private void showFilteredData(List<Data> newList) {
        filteredData = newList;
        // Must come after the assignment, so the rebuild reads the new list for counts and rows.
        notifyDataSetChanged();





        // Zero results show the noData view, whether they come from strict filters or from a parse
        // failure on every offer. Any other count hides it again, because a previous pass may have
        // shown it.
        if(filteredData.size()==0){
            rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
        }
        else {
            rootView.findViewById(R.id.noData).setVisibility(View.GONE);

        }
    }

    /**
     * Decides, for one offer, whether current is appended to filteredList. Every path ends in a
     * single add, and the branches exclude each other, so one call adds current at most once.
     * bestSelection picks the mode. "all" applies the type selection, then a filterSelection-chosen range and
     * the two flags. "h" applies the type selection and a match on getTop. "c" sets a ceiling on
     * changePrice from the lowest prices in searchResult. "f" sets a ceiling on the
     * duration filter from its shortest durations. Any other key, such as "x", passes every mode
     * test and adds nothing. Keys, flags and type fields are compared ignoring case. A flag counts
     * as set only when it equals "true", so "yes" or "1" mean unset. Numeric bounds arrive as
     * strings and are parsed where they are used, inside && chains. A malformed bound therefore
     * only matters to an offer that gets past the earlier conditions of that chain.
     */
    public void addIfItPassesFilters(String Cartype, String Bustype, String TrainType, String Dep_Min, String Dep_Max,
                                      String Arr_Min, String Arr_Max, String PriceMin, String PriceMax, String Stop_Min, String Stop_Max
            , String sortSelection, String bestSelection, String filterSelection, Data current, String timeFilterSelected, String priceFilterSelected) {

        // One try covers the whole decision. A NumberFormatException from any bound or ceiling, or
        // a missing string resource, prints a trace and leaves current out, because each add is
        // the last step of its path. Other exceptions, such as a NullPointerException from a null
        // getter, pass to the caller.
        try {
            // bestSelection "all", matched ignoring case, so "ALL" qualifies too. Type selection runs
            // first; then filterSelection chooses a range test and the flags add more.
            if (bestSelection.equalsIgnoreCase("all")) {
                // At least one type field differs from "null", so the six-way type selection
                // applies. When all three are "null", control goes to the untyped "all" block,
                // where only the two paths without flags test the type at all.
                if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                    // Types are chosen by exclusion, and the nested tests from here match exactly
                    // six combinations. A type is kept when its field is "null"; a field holding
                    // its resource string removes that type. Cartype renvarix with
                    // TrainType bahn keeps only fernbus offers. Cartype "null" with the other two
                    // set keeps only renvarix offers. Cartype renvarix alone
                    // keeps fernbus and bahn offers. Some inputs match none of the six: all three
                    // fields set, or any field holding a value that is neither "null" nor its
                    // resource string. In those cases the innermost test has no else and nothing
                    // is added. The same chain is repeated under "h", "c" and "f" and leads to the
                    // same six combinations each time.
                    if (!Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                        //check only bustype
                        if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                            //check only train type
                            if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                //check car and bus type
                                if (!Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                                    //check bus and train type
                                    if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                        //check car and train type
                                        if (Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) && Bustype.toLowerCase().equalsIgnoreCase("null") && TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                            // filterSelection dispatch, repeated in every "all"
                                            // combination. "departure" tests departureTimeToFilter
                                            // against Dep_Min and Dep_Max. "arrival" tests
                                            // arrivalTimeToFilter against Arr_Min and Arr_Max.
                                            // "price" tests the price range, "stops" the stopover
                                            // range, and "priceSort" a non-null getSort. Any other
                                            // key falls through to plain flag handling. A null
                                            // filterSelection throws NullPointerException here. In this
                                            // combination only fernbus offers can pass, and the
                                            // departure path reads neither flag.
                                            if (!filterSelection.equalsIgnoreCase("departure")) {
                                                // "arrival" needs arrivalTimeToFilter, the hour
                                                // reached after the duration, to lie
                                                // within Arr_Min and Arr_Max, both parsed with
                                                // Integer.parseInt. Example: 14 passes with "12"
                                                // and "18". No flag is read.
                                                if (!filterSelection.equalsIgnoreCase("arrival")) {
                                                    // When filterSelection is "price" in any case,
                                                    // control goes to the matching else path. There the
                                                    // offer needs a non-null price filter, the fernbus
                                                    // type and a price from PriceMin to PriceMax
                                                    // inclusive, and neither flag is read. Example: "10"
                                                    // and "20" keep prices 10, 19.5 and 20 and drop
                                                    // 20.01. A PriceMin that is not a number only throws
                                                    // for fernbus offers with a price, because the parse
                                                    // comes after those tests in the && chain.
                                                    if (!filterSelection.equalsIgnoreCase("price")) {
                                                        // With filterSelection "stops", the else path always
                                                        // requires a stopover count from Stop_Min to
                                                        // Stop_Max inclusive. The flags add to that test
                                                        // rather than replace it: time adds the departure
                                                        // range, price adds the full PriceMin to PriceMax
                                                        // range, and both flags add both. Example: range "0"
                                                        // to "1", price flag only, prices "10" to "30": a
                                                        // fernbus offer with "1" stopover priced 25 passes;
                                                        // with "2" stopovers it fails whatever its price.
                                                        if (!filterSelection.equalsIgnoreCase("stops")) {
                                                            // With filterSelection "priceSort", the path without
                                                            // flags keeps a fernbus offer only if
                                                            // getPrice().getSort() is non-null. With the time
                                                            // flag alone the departure range decides and the
                                                            // sort key is not read. With the price flag the
                                                            // price filter must be non-null and at most
                                                            // PriceMax; PriceMin and the sort key are not read.
                                                            if (!filterSelection.equalsIgnoreCase("priceSort")) {
                                                                // Default path, taken for any filterSelection not
                                                                // matched above, such as "none". The price flag is
                                                                // tested first and wins: when it is "true" the time
                                                                // flag is not read. With the price flag set, a
                                                                // non-null price filter no greater than PriceMax
                                                                // passes; PriceMin is not read here, so with "10" to
                                                                // "40" a price of 5 passes. With only the time flag,
                                                                // the departure range decides. With neither, the
                                                                // fernbus type alone decides.
                                                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                                    // Time flag only: the departure filter must be
                                                                    // non-null and departureTimeToFilter must lie from
                                                                    // Dep_Min to Dep_Max. Example: "600" and "900" keep
                                                                    // a fernbus offer leaving at "06:00" (600) or
                                                                    // "09:00" (900) and drop one at "09:01" (901).
                                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                        // No flag set: the type test is the whole condition,
                                                                        // so every fernbus offer passes whatever its times,
                                                                        // price or stops.
                                                                        if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) {
                                                                            filteredList.add(current);
                                                                        }
                                                                    } else if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                                        filteredList.add(current);
                                                                    }
                                                                } else if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                    if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getPrice().getSort() != null) {
                                                                        filteredList.add(current);
                                                                    }
                                                                } else if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                                            // Stops with at most one flag set. When both flags
                                                            // are "true", the outer test sends the offer to the
                                                            // last else path, which needs the stopover range,
                                                            // both ranges and non-null price and departure
                                                            // filters.
                                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                                    // The stopover string is parsed for each bound
                                                                    // comparison, after the type test passes. A count
                                                                    // such as "one" throws NumberFormatException, and
                                                                    // the catch at the end of the method leaves the
                                                                    // offer out.
                                                                    if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase())) {
                                                                        filteredList.add(current);
                                                                    }
                                                                } else if (current.getPrice().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && arrivalTimeToFilter >= Integer.parseInt(Arr_Min.toLowerCase()) && arrivalTimeToFilter <= Integer.parseInt(Arr_Max.toLowerCase())) {
                                                    // Arrival key for fernbus: the derived arrival hour
                                                    // must lie from Arr_Min to Arr_Max. Example: a
                                                    // departure at "20:10" with a duration filter of 200
                                                    // gives (1210 * 60 + 12000) / 3600 = 23, which fails
                                                    // the range "12" to "18".
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                // Departure key for fernbus. Example: Dep_Min
                                                // "1200", Dep_Max "1400" and a departure at "13:45"
                                                // give 1345, which passes. A null departure filter
                                                // fails the first test, even though
                                                // departureTimeToFilter was computed from the
                                                // display string.
                                                filteredList.add(current);
                                            }
                                        }
                                    } else if (!filterSelection.equalsIgnoreCase("departure")) {
                                        // Reached with Cartype "null" and Bustype and TrainType
                                        // set: only renvarix offers. Unlike the fernbus
                                        // block, "departure" here first requires a non-null
                                        // departure filter and then lets the price flag add the
                                        // price range. "price" first requires a non-null price
                                        // filter and then lets the time flag add the departure
                                        // range.
                                        if (!filterSelection.equalsIgnoreCase("arrival")) {
                                            // Reached for keys other than "departure" and
                                            // "arrival", in the renvarix-only combination. The
                                            // price, stops and priceSort keys are checked in that
                                            // order, and any other key takes the default flag
                                            // handling.
                                            if (!filterSelection.equalsIgnoreCase("price")) {
                                                // filterSelection "stops" for renvarix uses the
                                                // fernbus layout: the stopover range is always
                                                // required and each flag adds its own range.
                                                // Example: both flags "true", "0" stopovers, price
                                                // 12 within "10" to "15", departure "07:30" (730)
                                                // within "700" to "800": the offer passes. With a
                                                // price of 16 it fails.
                                                if (!filterSelection.equalsIgnoreCase("stops")) {
                                                    // priceSort for renvarix: a null price sort key
                                                    // rejects the offer only on the path without flags.
                                                    // With the time flag the departure range decides
                                                    // instead, and with the price flag the price filter
                                                    // must be at most PriceMax.
                                                    if (!filterSelection.equalsIgnoreCase("priceSort")) {
                                                        // Default path for renvarix. As in the fernbus
                                                        // block, the price flag takes precedence and only
                                                        // PriceMax is tested. Example with price flag
                                                        // "false", time flag "true", Dep_Min "700" and
                                                        // Dep_Max "930": an offer leaving at "09:15" (915)
                                                        // passes and one at "09:45" (945) fails.
                                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getPrice().getSort() != null) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                                    // Stops for renvarix with at most one flag. No flag
                                                    // keeps any renvarix offer in the stopover range.
                                                    // The price flag adds PriceMin to PriceMax, and the
                                                    // time flag adds the departure range with a non-null
                                                    // departure filter.
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                            if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getPrice().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null) {
                                                // Price key for renvarix, reached after the non-null
                                                // price test. Example: time flag "true", prices "20"
                                                // to "60", departures "800" to "1000": an offer
                                                // priced 35 leaving at "09:20" (920) passes, and the
                                                // same offer at "10:20" (1020) fails. With the time
                                                // flag unset, only the price range counts.
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            }
                                        } else if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && arrivalTimeToFilter >= Integer.parseInt(Arr_Min.toLowerCase()) && arrivalTimeToFilter <= Integer.parseInt(Arr_Max.toLowerCase())) {
                                            // Arrival key for renvarix; neither flag is read.
                                            // Example: departure "06:40" with duration filter 45
                                            // gives (400 * 60 + 2700) / 3600 = 7, so Arr_Min "7"
                                            // and Arr_Max "9" keep the offer.
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDeparture().getFilter() != null) {
                                        // Departure key for renvarix, after the non-null departure
                                        // test; the time flag is not read. With the price flag
                                        // unset, the departure range alone decides. With it set,
                                        // the price filter must also be non-null and lie from
                                        // PriceMin to PriceMax.
                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDeparture().getFilter() != null && current.getPrice().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else if (!filterSelection.equalsIgnoreCase("departure")) {
                                    // Reached with Cartype and Bustype set and TrainType "null",
                                    // so only bahn offers can pass. The layout matches the
                                    // renvarix block, including the null pre-tests on the price
                                    // and departure keys. The difference is that the default and
                                    // priceSort paths test the full PriceMin to PriceMax range
                                    // under the price flag, not only PriceMax.
                                    if (!filterSelection.equalsIgnoreCase("arrival")) {
                                        if (!filterSelection.equalsIgnoreCase("price")) {
                                            if (!filterSelection.equalsIgnoreCase("stops")) {
                                                if (!filterSelection.equalsIgnoreCase("priceSort")) {
                                                    // Default path for bahn. Example with the price
                                                    // flag: PriceMin "15" and PriceMax "45" keep a bahn
                                                    // offer priced 15 or 45, since both bounds are
                                                    // inclusive, and drop one priced 45.5. The time flag
                                                    // is not read in that case.
                                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    // priceSort for bahn: without flags, the offer needs
                                                    // a non-null getSort. With only the time flag the
                                                    // departure range is used instead, and with the
                                                    // price flag the full price range, and in both cases
                                                    // the sort key is not read.
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getPrice().getSort() != null) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        // Stops for bahn with no flag. Equal bounds select a
                                                        // single count, so Stop_Min "1" and Stop_Max "1"
                                                        // keep only bahn offers with exactly "1" stopover.
                                                        if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null) {
                                            // Price key for bahn, after the non-null price test.
                                            // Only the time flag is read here: unset, the price
                                            // range decides; set, the departure range is required
                                            // as well.
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if (current.getPrice().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        }
                                    } else if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && arrivalTimeToFilter >= Integer.parseInt(Arr_Min.toLowerCase()) && arrivalTimeToFilter <= Integer.parseInt(Arr_Max.toLowerCase())) {
                                        // Arrival for bahn. Arr_Min "0" and Arr_Max "23" accept
                                        // every hour of one day, but an offer whose derived
                                        // arrival passes midnight, giving for example 25, is still
                                        // dropped.
                                        filteredList.add(current);
                                    }
                                } else if (current.getDeparture().getFilter() != null) {
                                    // Departure key for bahn: with the price flag unset, only the
                                    // departure range counts; with it set, the price range counts
                                    // too. Example: price flag "true", prices "30" to "50",
                                    // departure "16:00" (1600) within "1500" to "1700": a price of
                                    // 40 passes and 55 fails.
                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        if (current.getDeparture().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDeparture().getFilter() != null && current.getPrice().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                }
                            } else if (!filterSelection.equalsIgnoreCase("departure")) {
                                // Reached with Cartype and Bustype "null" and TrainType set:
                                // renvarix or fernbus offers. In the conditions below,
                                // the two type tests are bracketed so that every && condition
                                // applies to both types. Without the brackets, && would bind
                                // tighter than || and each type would get only part of the checks.
                                if (!filterSelection.equalsIgnoreCase("arrival")) {
                                    // Same nesting as in the single-type blocks, with the type
                                    // test widened to renvarix or fernbus. Under the price flag,
                                    // the default and priceSort paths test the full price range.
                                    // The price and departure keys start with their own null
                                    // pre-tests.
                                    if (!filterSelection.equalsIgnoreCase("price")) {
                                        if (!filterSelection.equalsIgnoreCase("stops")) {
                                            if (!filterSelection.equalsIgnoreCase("priceSort")) {
                                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        // No flags: any renvarix or fernbus offer passes
                                                        // whatever its figures, and a bahn offer is dropped.
                                                        // Since case is ignored, a type of "FERNBUS" counts
                                                        // as fernbus.
                                                        if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    // priceSort without flags: a renvarix or fernbus
                                                    // offer whose getPrice().getSort() is null is
                                                    // dropped, so only offers that have a price sort key
                                                    // remain on this path.
                                                    if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getPrice().getSort() != null) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                            // Stops for renvarix or fernbus, with the
                                            // same four flag states as the single-type branches.
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()))) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()))) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()))) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null) {
                                        // Price key, after the non-null price test. Example: time
                                        // flag "true", prices "20" to "60", departures "600" to
                                        // "1200": a fernbus offer priced 35 leaving at "11:10"
                                        // (1110) passes, and the same offer at "12:10" (1210)
                                        // fails.
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && arrivalTimeToFilter >= Integer.parseInt(Arr_Min.toLowerCase()) && arrivalTimeToFilter <= Integer.parseInt(Arr_Max.toLowerCase())) {
                                    // Arrival key for renvarix or fernbus: Arr_Min "10" and
                                    // Arr_Max "14" keep offers whose derived arrival hour is 10,
                                    // 11, 12, 13 or 14. Flags are not read.
                                    filteredList.add(current);
                                }
                            } else if (current.getDeparture().getFilter() != null) {
                                // Departure key, after the non-null departure test. With the price
                                // flag unset, the departure range decides; with it set, the price
                                // range is added. The time flag is not read.
                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                    if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDeparture().getFilter() != null && current.getPrice().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                    filteredList.add(current);
                                }
                            }
                        } else if (!filterSelection.equalsIgnoreCase("departure")) {
                            // Reached with only Bustype set: bahn or renvarix offers,
                            // with the same filterSelection and flag layout.
                            if (!filterSelection.equalsIgnoreCase("arrival")) {
                                // The keys are tested in the same order: departure, arrival,
                                // price, stops, priceSort. A key spelled "Price" matches because
                                // case is ignored, while an unknown key such as "rating" falls
                                // through to the default flag handling below.
                                if (!filterSelection.equalsIgnoreCase("price")) {
                                    if (!filterSelection.equalsIgnoreCase("stops")) {
                                        if (!filterSelection.equalsIgnoreCase("priceSort")) {
                                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    // No flags: bahn or renvarix passes and fernbus is
                                                    // dropped. So Bustype holding the fernbus string
                                                    // hides every fernbus offer on this path, whatever
                                                    // its price.
                                                    if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                // priceSort without flags needs a non-null price
                                                // sort key plus the type. With either flag set, the
                                                // sort key is not read.
                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getPrice().getSort() != null) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                        // Stops for bahn or renvarix under the usual
                                        // flag rule.
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()))) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()))) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()))) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null) {
                                    // Price key: non-null price, type and price range, plus the
                                    // departure range when the time flag is set. Example: PriceMin
                                    // "0" and PriceMax "0" keep only offers whose price filter is
                                    // exactly 0.
                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                        if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                }
                            } else if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && arrivalTimeToFilter >= Integer.parseInt(Arr_Min.toLowerCase()) && arrivalTimeToFilter <= Integer.parseInt(Arr_Max.toLowerCase())) {
                                // Arrival for bahn or renvarix: only the derived arrival hour and
                                // the type are tested, and neither flag is read.
                                filteredList.add(current);
                            }
                        } else if (current.getDeparture().getFilter() != null) {
                            // Departure key: with the price flag unset, the departure range alone
                            // decides; with it set, the price range applies as well. The time flag
                            // is not read on this key.
                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getDeparture().getFilter() != null && current.getPrice().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                filteredList.add(current);
                            }
                        }
                    } else if (!filterSelection.equalsIgnoreCase("departure")) {
                        // Reached with only Cartype set, so fernbus and bahn offers are the
                        // candidates and every type test here drops renvarix. The price key in
                        // this block has no null pre-test; each of its two paths tests the price
                        // filter for null itself.
                        if (!filterSelection.equalsIgnoreCase("arrival")) {
                            if (!filterSelection.equalsIgnoreCase("price")) {
                                if (!filterSelection.equalsIgnoreCase("stops")) {
                                    if (!filterSelection.equalsIgnoreCase("priceSort")) {
                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                // No flags: fernbus or bahn passes. An offer typed
                                                // "Bahn" passes because case is ignored; a renvarix
                                                // offer never does.
                                                if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            // priceSort without flags needs a non-null getSort.
                                            // When a flag is set, the departure or price range
                                            // decides instead and the sort key is not read.
                                            if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getPrice().getSort() != null) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                    // Stops for fernbus or bahn. On the path with only the price
                                    // flag, a non-null departure filter is also required, although
                                    // no departure range is tested there. So an offer without a
                                    // departure filter fails that path even when its price and
                                    // stops are in range.
                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()))) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()))) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()))) {
                                    filteredList.add(current);
                                }
                            } else if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                // Price key without the time flag: non-null price, fernbus or
                                // bahn, and the price range. With the time flag, both filters must
                                // be non-null and the departure range applies too.
                                if (current.getPrice().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                filteredList.add(current);
                            }
                        } else if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && arrivalTimeToFilter >= Integer.parseInt(Arr_Min.toLowerCase()) && arrivalTimeToFilter <= Integer.parseInt(Arr_Max.toLowerCase())) {
                            // Arrival: a fernbus or bahn offer whose derived arrival hour lies
                            // from Arr_Min to Arr_Max.
                            filteredList.add(current);
                        }
                    } else if (current.getDeparture().getFilter() != null) {
                        // Departure key with a non-null departure filter: with the price flag
                        // unset the departure range decides; with it set the price range is added.
                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                            if (current.getDeparture().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                filteredList.add(current);
                            }
                        } else if (current.getDeparture().getFilter() != null && current.getPrice().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                            filteredList.add(current);
                        }
                    }
                } else if (!filterSelection.equalsIgnoreCase("departure")) {
                    // No type field is set, so no type is hidden. Only the default path without
                    // flags and the priceSort path without flags require fernbus, bahn or
                    // renvarix. Every other path accepts an offer of any type, including a type
                    // string that matches none of the three.
                    if (!filterSelection.equalsIgnoreCase("arrival")) {
                        if (!filterSelection.equalsIgnoreCase("price")) {
                            if (!filterSelection.equalsIgnoreCase("stops")) {
                                if (!filterSelection.equalsIgnoreCase("priceSort")) {
                                    // Untyped default path. With the price flag set, the price
                                    // range alone decides. With only the time flag, the departure
                                    // range alone decides. With neither, the offer must have one
                                    // of the three known types.
                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            // Example: with no flags, an offer typed "FernBus"
                                            // passes because case is ignored. An offer whose type
                                            // is some fourth string is dropped here, yet with the
                                            // time flag set the same offer passes if it leaves
                                            // between Dep_Min and Dep_Max.
                                            if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                        // priceSort with no flags: a non-null price sort key and
                                        // one of the three known types. When a flag is set,
                                        // neither is tested.
                                        if (current.getPrice().getSort() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()))) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                    filteredList.add(current);
                                }
                            } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                // Untyped stops. No flag keeps any offer in the stopover range.
                                // The price flag adds the price range and the time flag adds the
                                // departure range. Both flags add both ranges and need non-null
                                // price and departure filters.
                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        if (Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && Integer.parseInt(current.getStopovers().toLowerCase()) >= Integer.parseInt(Stop_Min.toLowerCase()) && Integer.parseInt(current.getStopovers().toLowerCase()) <= Integer.parseInt(Stop_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                                filteredList.add(current);
                            }
                        } else if (!timeFilterSelected.equalsIgnoreCase("true")) {
                            // Untyped price key with the time flag unset: a non-null price filter
                            // from PriceMin to PriceMax. With the time flag set, both filters must
                            // be non-null and the departure range applies too.
                            if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                                filteredList.add(current);
                            }
                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                            filteredList.add(current);
                        }
                    } else if (arrivalTimeToFilter >= Integer.parseInt(Arr_Min.toLowerCase()) && arrivalTimeToFilter <= Integer.parseInt(Arr_Max.toLowerCase())) {
                        // Untyped arrival: only the derived hour is compared, so any type passes.
                        // Example: Arr_Min "0" and Arr_Max "12" keep an offer whose departure
                        // "11:30" and duration filter 60 give (690 * 60 + 3600) / 3600 = 12, the
                        // half hour being dropped.
                        filteredList.add(current);
                    }
                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                    // Untyped departure key: with the price flag unset only the departure range
                    // counts; with it set, both filters must be non-null and the price range
                    // applies as well.
                    if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase())) {
                        filteredList.add(current);
                    }
                } else if (current.getDeparture().getFilter() != null && current.getPrice().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase())) {
                    filteredList.add(current);
                }
            } else if (!bestSelection.equalsIgnoreCase("f")) {
                // bestSelection is neither "all" nor "f" here. "c" takes the else path below. Of the
                // other keys, only "h" reaches any add.
                if (!bestSelection.equalsIgnoreCase("c")) {
                    // offers whose top value contains the filter key
                    if (bestSelection.equalsIgnoreCase("h")) {
                        // bestSelection "h". filterSelection is not read here. After the same six-way type
                        // selection, the lowercased getTop must contain bestSelection.toLowerCase(),
                        // which can only be "h" in this branch. A getTop of "XH1" passes and "x1"
                        // fails. A null getTop throws NullPointerException, which is not caught.
                        if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                            if (!Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                                if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                                    if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                        if (!Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                                            if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                if (Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) && Bustype.toLowerCase().equalsIgnoreCase("null") && TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                    // Flags work differently here than in "all". When
                                                    // any flag is set, the price filter and the
                                                    // departure filter must both be non-null and the
                                                    // price must lie from PriceMin to PriceMax; the
                                                    // departure range is added only when the time flag
                                                    // is set. Example: price flag only, price 30 within
                                                    // "20" to "40", getTop "h2": a fernbus offer passes,
                                                    // but a null departure filter rejects it.
                                                    if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                                // No flags: the fernbus type and the getTop match
                                                                // decide. Example: getTop "TH" becomes "th", which
                                                                // contains "h", so the offer passes; getTop "t"
                                                                // fails.
                                                                if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                }
                                            } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                                // Cartype "null", Bustype and TrainType set: only
                                                // renvarix offers, with the same flag
                                                // rules and getTop test.
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    // renvarix with the price flag only: both filters
                                                    // non-null, the price range and the getTop match.
                                                    // Example: PriceMin "5" and PriceMax "25" reject a
                                                    // price of 30, even when getTop contains "h".
                                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                            // Reached with Cartype and Bustype set and TrainType
                                            // "null": only bahn offers with a matching getTop,
                                            // under the flag rule of this mode.
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                        // Cartype and Bustype "null", TrainType set:
                                        // renvarix or fernbus offers. The bracketed type
                                        // tests keep the other && conditions applying to both
                                        // types.
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            // Time flag unset. Example with the price flag only: a
                                            // fernbus offer priced 18 within "10" to "20", with a
                                            // non-null departure filter and getTop "h", passes. A
                                            // bahn offer with the same figures fails the type
                                            // test.
                                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                    // Only Bustype set: bahn or renvarix offers.
                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                        // Price flag only, bahn or renvarix: a null departure
                                        // filter drops the offer, although no departure range is
                                        // tested on this path.
                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                    filteredList.add(current);
                                }
                            } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                                // Reached with only Cartype set: fernbus or bahn offers whose
                                // getTop contains "h", under the same flag rule.
                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                filteredList.add(current);
                            }
                        } else if (!timeFilterSelected.equalsIgnoreCase("true") || !priceFilterSelected.equalsIgnoreCase("true")) {
                            // No type field set, so there is no type test. Without flags, getTop
                            // alone decides, and any offer whose getTop contains "h" in either
                            // case passes. With a flag set, the price and departure conditions of
                            // this mode still apply.
                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                    if (current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                                filteredList.add(current);
                            }
                        } else if (current.getPrice().getFilter() != null && current.getDeparture().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getTop().toLowerCase().contains(bestSelection.toLowerCase())) {
                            filteredList.add(current);
                        }
                    }
                } else if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                    // price compared with the lowest prices of the result model
                    if (!Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                        // bestSelection "c" with at least one type field set. Together with the test
                        // just above, this starts the same six-way selection as under "all".
                        if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                            // Third test of the six-way chain in this mode. It matches the chain
                            // under "all", so the same six combinations lead to the six price
                            // blocks below.
                            if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                if (!Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                                    if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                        if (Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) && Bustype.toLowerCase().equalsIgnoreCase("null") && TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                            // changePrice is what DateFormateChange.getpricevalue
                                            // returns for the offer's price filter. It is computed
                                            // once, before the type and null-pattern tests, and
                                            // every path below compares it with a ceiling from
                                            // searchResult.
                                            float changePrice = DateFormateChange.getpricevalue(current.getPrice().getFilter());
                                            // Null pattern of the lowest prices, read as car, bus,
                                            // train. Car null, bus set, train null takes the last
                                            // else. The next two tests send car and bus set with
                                            // train null, and car null with bus and train set, to
                                            // their own else paths; the innermost test takes all
                                            // three set. Every one of these paths uses getLowbus,
                                            // so the ceiling is always the bus price, and with
                                            // getLowbus null nothing is added.
                                            if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                                if (searchResult.getLowcar() == null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                                    if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() == null) {
                                                        if (searchResult.getLowcar() != null && searchResult.getLowbus() != null && searchResult.getLowtrain() != null) {
                                                            // Flag rule in mode "c": the price flag is tested
                                                            // first and, when set, checks PriceMin to PriceMax
                                                            // without reading the time flag. With only the time
                                                            // flag, the departure range applies. Example with no
                                                            // flags and getLowbus "20": a fernbus offer with
                                                            // changePrice 18.5 passes, and one with 21 is
                                                            // dropped.
                                                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                    // Without flags, the fernbus type and the ceiling
                                                                    // decide. The type is tested before Float.parseFloat
                                                                    // runs, so a getLowbus that is not a number only
                                                                    // throws for fernbus offers.
                                                                    if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                                        filteredList.add(current);
                                                                    }
                                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                                filteredList.add(current);
                                                            }
                                                        }
                                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        // Reached with car null and bus and train set: the
                                                        // same three flag outcomes, with getLowbus as the
                                                        // ceiling.
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    // Reached with car and bus set and train null: again
                                                    // getLowbus, with the same flag outcomes.
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                // Reached with bus alone: getLowbus once more, with
                                                // the same flag outcomes.
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                filteredList.add(current);
                                            }
                                        }
                                    } else {
                                        // Reached with Cartype "null" and the other two set: only
                                        // renvarix offers, with getLowcar as the
                                        // ceiling.
                                        float changePrice = DateFormateChange.getpricevalue(current.getPrice().getFilter());
                                        // Null-pattern tests for the renvarix path, mirroring the
                                        // fernbus ones. Car alone, car with bus, car with train,
                                        // and all three set each reach a path whose ceiling is
                                        // getLowcar parsed as a float.
                                        if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() != null) {
                                            if (searchResult.getLowcar() == null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                                if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                                                    if (searchResult.getLowcar() != null && searchResult.getLowbus() != null && searchResult.getLowtrain() != null) {
                                                        // Example: getLowcar "30", price flag "true", prices
                                                        // "10" to "50": a renvarix offer with price filter
                                                        // 25 and changePrice 25 passes. With changePrice 35
                                                        // it fails the ceiling, although its price filter is
                                                        // in range.
                                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                            filteredList.add(current);
                                                        }
                                                    }
                                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    // Reached with car and train set and bus null:
                                                    // getLowcar ceiling, same flags.
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                // Reached with car and bus set and train null:
                                                // getLowcar ceiling, same flags.
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                filteredList.add(current);
                                            }
                                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            // Reached with car alone: getLowcar ceiling, same
                                            // flags.
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else {
                                    // Reached with Cartype and Bustype set and TrainType "null":
                                    // only bahn offers can pass, and the ceiling is always
                                    // getLowtrain.
                                    float changePrice = DateFormateChange.getpricevalue(current.getPrice().getFilter());
                                    // The four patterns with getLowtrain set (train alone, with
                                    // bus, with car, with both) each reach a path. With
                                    // getLowtrain null nothing is added, whatever the other two
                                    // hold.
                                    if (searchResult.getLowcar() != null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                                        if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() == null) {
                                            if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                                                if (searchResult.getLowcar() != null && searchResult.getLowbus() != null && searchResult.getLowtrain() != null) {
                                                    // Example: getLowtrain "42", no flags: a bahn offer
                                                    // with changePrice 42 passes, since the comparison
                                                    // is inclusive, and one with 42.01 fails.
                                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                        filteredList.add(current);
                                                    }
                                                }
                                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                // Reached with car and train set and bus null:
                                                // getLowtrain ceiling, same flags.
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                filteredList.add(current);
                                            }
                                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            // Reached with bus and train set and car null:
                                            // getLowtrain ceiling, same flags.
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                            filteredList.add(current);
                                        }
                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        // Reached with train alone: getLowtrain ceiling, same
                                        // flags.
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            if (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                        filteredList.add(current);
                                    }
                                }
                            } else {
                                // Reached with Cartype and Bustype "null" and TrainType set, so
                                // renvarix and fernbus offers are the candidates. The
                                // tests that follow sort out the null pattern of all three lowest
                                // prices, but the ceiling only ever comes from getLowcar,
                                // getLowbus or miniumValueTwo built from those two. getLowtrain
                                // only decides which of the similar-looking paths runs. With both
                                // getLowcar and getLowbus null, nothing is added.
                                float changePrice = DateFormateChange.getpricevalue(current.getPrice().getFilter());
                                // Pattern map, read as car, bus, train. Bus alone gives getLowbus.
                                // Car alone gives getLowcar. Car and bus give miniumValueTwo. Bus
                                // and train give getLowbus. Car and train give getLowcar. All
                                // three give miniumValueTwo. Each failing test below sends one of
                                // these patterns to its else path.
                                if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                    if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() != null) {
                                        if (searchResult.getLowcar() == null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                            if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() == null) {
                                                if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                                                    if (searchResult.getLowcar() != null && searchResult.getLowbus() != null && searchResult.getLowtrain() != null) {
                                                        // getMiniumValueTwo receives both prices parsed with
                                                        // Integer.parseInt. A lowest price written with
                                                        // decimals, such as "12.50", therefore throws
                                                        // NumberFormatException, and the offer is not added.
                                                        int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowcar()), Integer.parseInt(searchResult.getLowbus()));
                                                        // Type routing: an offer that is not
                                                        // renvarix continues only if it is
                                                        // fernbus, and a renvarix offer takes the
                                                        // else path. Any other type is dropped here.
                                                        if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                                            if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                                                // fernbus offers get the usual flag rule with
                                                                // miniumValueTwo as the ceiling. Example:
                                                                // miniumValueTwo 19, no flags: changePrice 19 passes
                                                                // and 19.01 fails.
                                                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                            filteredList.add(current);
                                                                        }
                                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                        filteredList.add(current);
                                                                    }
                                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                    filteredList.add(current);
                                                                }
                                                            }
                                                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                            // renvarix offers take this path under the
                                                            // same flag rule. The fernbus offers above went
                                                            // through the inner type test instead.
                                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    }
                                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    // Reached with car and train set and bus null. The
                                                    // ceiling is getLowcar parsed with Integer.parseInt
                                                    // rather than Float.parseFloat, so "18" lets
                                                    // changePrice 18 pass, while "18.0" throws and drops
                                                    // the offer.
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                // Reached with bus and train set and car null:
                                                // getLowbus is the ceiling, parsed as a float, so a
                                                // decimal value such as "17.5" works here.
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                                filteredList.add(current);
                                            }
                                        } else {
                                            // Reached with car and bus set and train null: the
                                            // same miniumValueTwo and the same type routing as
                                            // with all three set.
                                            int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowcar()), Integer.parseInt(searchResult.getLowbus()));
                                            if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                                if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                }
                                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        }
                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        // Reached with car alone: getLowcar ceiling, parsed as an
                                        // integer, as on the path for car and train.
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                        filteredList.add(current);
                                    }
                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                    // Reached with bus alone: getLowbus ceiling, parsed as a
                                    // float.
                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                    filteredList.add(current);
                                }
                            }
                        } else {
                            // Reached with Bustype set and the other two "null", so bahn and
                            // renvarix offers are the candidates. The ceiling is drawn
                            // from getLowcar and getLowtrain only: miniumValueTwo of both when
                            // both are set, otherwise the one that is set. With both null, nothing
                            // is added. getLowbus only steers which path runs.
                            float changePrice = DateFormateChange.getpricevalue(current.getPrice().getFilter());
                            // Pattern map, read as car, bus, train. Train alone gives getLowtrain.
                            // Car alone gives getLowcar. Car and bus give getLowcar. Bus and train
                            // give getLowtrain. Car and train give miniumValueTwo. All three give
                            // miniumValueTwo.
                            if (searchResult.getLowcar() != null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                                if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() != null) {
                                    if (searchResult.getLowcar() == null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                        if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() == null) {
                                            if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                                                if (searchResult.getLowcar() != null && searchResult.getLowbus() != null && searchResult.getLowtrain() != null) {
                                                    // The arguments are getLowcar and getLowtrain, each
                                                    // parsed with Integer.parseInt, so "22" and "17" are
                                                    // passed as 22 and 17.
                                                    int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowcar()), Integer.parseInt(searchResult.getLowtrain()));
                                                    // A non-renvarix offer continues only if
                                                    // it is bahn; renvarix offers take the
                                                    // else path; fernbus offers are dropped.
                                                    if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                                        if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                            // bahn offers then follow the usual flag rule, with
                                                            // the price flag first, against miniumValueTwo.
                                                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                    if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                        filteredList.add(current);
                                                                    }
                                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                filteredList.add(current);
                                                            }
                                                        }
                                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        // renvarix offers on the else path use the same
                                                        // ceiling and the same flags as bahn above.
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                }
                                            } else {
                                                // Reached with car and train set and bus null: the
                                                // same computation and routing as with all three
                                                // set.
                                                int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowcar()), Integer.parseInt(searchResult.getLowtrain()));
                                                if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                                    if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    }
                                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            }
                                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            // Reached with bus and train set and car null:
                                            // getLowtrain is the ceiling, parsed as a float.
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                            filteredList.add(current);
                                        }
                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        // Reached with car and bus set and train null: getLowcar
                                        // is the ceiling, parsed as a float on this path.
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                        filteredList.add(current);
                                    }
                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                    // Reached with car alone: getLowcar ceiling.
                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowcar())) {
                                    filteredList.add(current);
                                }
                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                // Reached with train alone: getLowtrain ceiling.
                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                    if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                filteredList.add(current);
                            }
                        }
                    } else {
                        float changePrice = DateFormateChange.getpricevalue(current.getPrice().getFilter());
                        // Reached with only Cartype set: fernbus and bahn offers, with the ceiling
                        // drawn from getLowbus and getLowtrain while getLowcar only decides which
                        // path runs. Pattern map, car/bus/train: train alone gives getLowtrain;
                        // bus alone and car with bus give getLowbus; bus with train and all three
                        // give miniumValueTwo; car with train gives getLowtrain; none set adds
                        // nothing.
                        if (searchResult.getLowcar() != null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                            if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                if (searchResult.getLowcar() == null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                    if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() == null) {
                                        if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                                            if (searchResult.getLowcar() != null && searchResult.getLowbus() != null && searchResult.getLowtrain() != null) {
                                                // The arguments are getLowbus and getLowtrain, so
                                                // "24" and "21" are passed as 24 and 21. getLowcar
                                                // plays no part in the ceiling.
                                                int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowbus()), Integer.parseInt(searchResult.getLowtrain()));
                                                // A non-fernbus offer continues only if it is bahn;
                                                // fernbus offers take the else path;
                                                // renvarix offers are dropped.
                                                if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                                    if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                        // bahn offers, compared with miniumValueTwo of
                                                        // getLowbus and getLowtrain under the usual flags.
                                                        if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    }
                                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    // fernbus offers on the else path use the same
                                                    // miniumValueTwo and flags.
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            }
                                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            // Reached with car and train set: getLowtrain is the
                                            // ceiling. The conditions on the time-flag and
                                            // price-flag paths contain no type test, only the
                                            // departure or price range and the ceiling.
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                            filteredList.add(current);
                                        }
                                    } else {
                                        // Reached with bus and train set and car null: the same
                                        // miniumValueTwo of getLowbus and getLowtrain and the same
                                        // type routing.
                                        int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowbus()), Integer.parseInt(searchResult.getLowtrain()));
                                        if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                            if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            }
                                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= miniumValueTwo) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                    // Reached with car and bus set and train null: getLowbus is
                                    // the ceiling. As on the getLowtrain path, only the path
                                    // without flags tests the type.
                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                        if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                    filteredList.add(current);
                                }
                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                // Reached with bus alone: getLowbus ceiling.
                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                    if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                filteredList.add(current);
                            }
                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                            // Reached with train alone: getLowtrain ceiling, and here too only the
                            // path without flags tests the type.
                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                if ((current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                filteredList.add(current);
                            }
                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                            filteredList.add(current);
                        }
                    }
                } else {
                    // bestSelection "c" with all three type fields "null", so there is no type
                    // selection. The ceiling follows which lowest prices are set: all three gives
                    // getMiniumValue of the three, any two give getMiniumValueTwo of that pair,
                    // and a single one is used directly. With none set, nothing is added. Example:
                    // getLowcar "20", getLowbus null, getLowtrain "18" reaches the path that
                    // builds getMiniumValueTwo(20, 18).
                    float changePrice = DateFormateChange.getpricevalue(current.getPrice().getFilter());
                    if (searchResult.getLowcar() != null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                        if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                            if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() != null) {
                                if (searchResult.getLowcar() == null || searchResult.getLowbus() == null || searchResult.getLowtrain() != null) {
                                    if (searchResult.getLowcar() != null || searchResult.getLowbus() == null || searchResult.getLowtrain() == null) {
                                        if (searchResult.getLowcar() == null || searchResult.getLowbus() != null || searchResult.getLowtrain() == null) {
                                            if (searchResult.getLowcar() != null && searchResult.getLowbus() != null && searchResult.getLowtrain() != null) {
                                                // getMiniumValue receives all three lowest prices
                                                // parsed as integers. Its result is the one ceiling
                                                // for every type on this path.
                                                int miniumValue = DateFormateChange.getMiniumValue(Integer.parseInt(searchResult.getLowcar()), Integer.parseInt(searchResult.getLowbus()), Integer.parseInt(searchResult.getLowtrain()));
                                                // Routing by type: bahn continues through the
                                                // innermost test, fernbus takes the middle else and
                                                // renvarix the outer else. All three then follow the
                                                // same flag rule, and any other type is dropped. The
                                                // conditions themselves contain no type test.
                                                if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                                    if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                                        if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                            // Example: miniumValue 15, price flag "true", prices
                                                            // "10" to "20": a bahn offer with price filter 12
                                                            // and changePrice 12 passes. With changePrice 16 it
                                                            // fails, although 16 lies inside the price range.
                                                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                                    if (changePrice <= miniumValue) {
                                                                        filteredList.add(current);
                                                                    }
                                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValue) {
                                                                    filteredList.add(current);
                                                                }
                                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValue) {
                                                                filteredList.add(current);
                                                            }
                                                        }
                                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        // fernbus offers on this else path use the same
                                                        // miniumValue and the same flags.
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if (changePrice <= miniumValue) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValue) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValue) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    // renvarix offers reach this path: same
                                                    // miniumValue, same flag rule.
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if (changePrice <= miniumValue) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValue) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValue) {
                                                    filteredList.add(current);
                                                }
                                            }
                                        } else {
                                            // Reached with getLowcar and getLowtrain set and
                                            // getLowbus null. The routing below keeps bahn and
                                            // renvarix offers and drops fernbus ones.
                                            int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowcar()), Integer.parseInt(searchResult.getLowtrain()));
                                            if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                                if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                    if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                            if (changePrice <= miniumValueTwo) {
                                                                filteredList.add(current);
                                                            }
                                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                }
                                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                // renvarix offers, measured against
                                                // miniumValueTwo of getLowcar and getLowtrain.
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if (changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        }
                                    } else {
                                        // Reached with getLowbus and getLowtrain set and getLowcar
                                        // null. bahn and fernbus offers continue;
                                        // renvarix ones are dropped.
                                        int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowbus()), Integer.parseInt(searchResult.getLowtrain()));
                                        if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                            if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                                // bahn offers here and fernbus offers on the else
                                                // path are both compared with miniumValueTwo of
                                                // getLowbus and getLowtrain.
                                                if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                    if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                        if (changePrice <= miniumValueTwo) {
                                                            filteredList.add(current);
                                                        }
                                                    } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            }
                                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                            // fernbus offers on the else path use the same ceiling
                                            // and flags.
                                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                if (changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValueTwo) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else {
                                    // Reached with getLowcar and getLowbus set and getLowtrain
                                    // null. fernbus and renvarix offers continue; bahn
                                    // ones are dropped.
                                    int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getLowcar()), Integer.parseInt(searchResult.getLowbus()));
                                    if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                        if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                            // fernbus offers under the usual flags against
                                            // miniumValueTwo of getLowcar and getLowbus, so "30"
                                            // and "26" are passed as 30 and 26.
                                            if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                                    if (changePrice <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        }
                                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                        // renvarix offers, measured against
                                        // miniumValueTwo of getLowcar and getLowbus.
                                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                            if (changePrice <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= miniumValueTwo) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= miniumValueTwo) {
                                        filteredList.add(current);
                                    }
                                }
                            } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                                // Only getLowcar is set. Its integer value is the ceiling for
                                // every offer, and no path here tests the type.
                                if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                    if (changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= Integer.parseInt(searchResult.getLowcar())) {
                                filteredList.add(current);
                            }
                        } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                            // Only getLowbus is set. It is parsed as a float and bounds every
                            // offer, whatever its type.
                            if (!timeFilterSelected.equalsIgnoreCase("true")) {
                                if (changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                                filteredList.add(current);
                            }
                        } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowbus())) {
                            filteredList.add(current);
                        }
                    } else if (!priceFilterSelected.equalsIgnoreCase("true")) {
                        // Only getLowtrain is set. It bounds every offer in the same way.
                        if (!timeFilterSelected.equalsIgnoreCase("true")) {
                            if (changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                                filteredList.add(current);
                            }
                        } else if (current.getDeparture().getFilter() != null && departureTimeToFilter >= Integer.parseInt(Dep_Min.toLowerCase()) && departureTimeToFilter <= Integer.parseInt(Dep_Max.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                            filteredList.add(current);
                        }
                    } else if (current.getPrice().getFilter() != null && current.getPrice().getFilter() >= Float.parseFloat(PriceMin.toLowerCase()) && current.getPrice().getFilter() <= Float.parseFloat(PriceMax.toLowerCase()) && changePrice <= Float.parseFloat(searchResult.getLowtrain())) {
                        filteredList.add(current);
                    }
                }
            } else if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                // duration compared with the shortest durations of the result model
                if (!Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                    // bestSelection "f" reads neither filterSelection nor the flags nor any range argument.
                    // The duration filter of current must be non-null and at most a shortest
                    // duration from searchResult, parsed with Integer.parseInt. The six-way
                    // type selection, started by the test above, is the same as under "all".
                    if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                        // Fourth test of the six-way chain. Together with the tests around it, it
                        // selects one of six duration blocks, each of which uses only the shortest
                        // durations of its candidate types.
                        if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase("null") || !TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                            if (!Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase("null")) {
                                if (!Cartype.toLowerCase().equalsIgnoreCase("null") || !Bustype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) || !TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                    if (Cartype.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) && Bustype.toLowerCase().equalsIgnoreCase("null") && TrainType.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn))) {
                                        // Shortest-duration null pattern, read as car, bus, train.
                                        // Every path reachable here compares with getDurbus, so
                                        // the ceiling is the bus duration whatever getDurcar and
                                        // getDurtrain hold, and with getDurbus null nothing is
                                        // added. Example: getDurbus "240" keeps a fernbus offer
                                        // with duration filter 240 and drops one with 241.
                                        if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                                            if (searchResult.getDurcar() == null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                                                if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() == null) {
                                                    // All three set: a fernbus offer with a non-null
                                                    // duration filter no greater than getDurbus. The
                                                    // parse of getDurbus comes after the type test, so
                                                    // non-fernbus offers never trigger it.
                                                    if (searchResult.getDurcar() != null && searchResult.getDurbus() != null && searchResult.getDurtrain() != null && current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() != null) {
                                    // Reached with Cartype "null" and the other two set: only
                                    // renvarix offers, against getDurcar. No path adds
                                    // when getDurcar is null.
                                    if (searchResult.getDurcar() == null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                                        if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                                            if (searchResult.getDurcar() != null && searchResult.getDurbus() != null && searchResult.getDurtrain() != null && current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                                    filteredList.add(current);
                                }
                            } else if (searchResult.getDurcar() != null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                                // Reached with Cartype and Bustype set and TrainType "null": only
                                // bahn offers, compared with getDurtrain whenever it is set. With
                                // getDurtrain null nothing is added.
                                if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() == null) {
                                    if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                                        if (searchResult.getDurcar() != null && searchResult.getDurbus() != null && searchResult.getDurtrain() != null && current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getDuration().getFilter() != null && current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                                filteredList.add(current);
                            }
                        } else if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                            // Reached with Cartype and Bustype "null" and TrainType set:
                            // renvarix and fernbus offers. The ceiling comes from
                            // getDurcar, getDurbus or miniumValueTwo of both. getDurtrain only
                            // steers which path runs. With both getDurcar and getDurbus null,
                            // nothing is added.
                            if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() != null) {
                                if (searchResult.getDurcar() == null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                                    if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() == null) {
                                        if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                                            if (searchResult.getDurcar() != null && searchResult.getDurbus() != null && searchResult.getDurtrain() != null) {
                                                // Both durations are parsed with Integer.parseInt
                                                // before the call, so "150" and "170" are passed as
                                                // 150 and 170.
                                                int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurcar()), Integer.parseInt(searchResult.getDurbus()));
                                                // A non-renvarix offer must be fernbus to
                                                // continue. A renvarix offer takes the
                                                // else path. bahn offers are dropped.
                                                if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                                    if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) && current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                                        filteredList.add(current);
                                                    }
                                                } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            }
                                        } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                                        filteredList.add(current);
                                    }
                                } else {
                                    // Reached with car and bus set and train null: the same
                                    // miniumValueTwo and routing as with all three set.
                                    int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurcar()), Integer.parseInt(searchResult.getDurbus()));
                                    if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                        if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) && current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                        filteredList.add(current);
                                    }
                                }
                            } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                                filteredList.add(current);
                            }
                        } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                            filteredList.add(current);
                        }
                    } else if (searchResult.getDurcar() != null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                        // Reached with Bustype set and the other two "null": bahn and
                        // renvarix offers. The ceiling comes from getDurcar, getDurtrain
                        // or their miniumValueTwo. getDurbus only steers which path runs.
                        if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() != null) {
                            if (searchResult.getDurcar() == null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                                if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() == null) {
                                    if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                                        if (searchResult.getDurcar() != null && searchResult.getDurbus() != null && searchResult.getDurtrain() != null) {
                                            // A non-renvarix offer is kept only if it is bahn, a
                                            // renvarix offer takes the else path, and fernbus
                                            // offers are dropped.
                                            int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurcar()), Integer.parseInt(searchResult.getDurtrain()));
                                            if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                                if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn)) && current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        }
                                    } else {
                                        // Reached with car and train set and bus null: the same
                                        // miniumValueTwo of getDurcar and getDurtrain, and the
                                        // same routing as with all three.
                                        int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurcar()), Integer.parseInt(searchResult.getDurtrain()));
                                        if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                            if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn)) && current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                                    filteredList.add(current);
                                }
                            } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                                filteredList.add(current);
                            }
                        } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                            filteredList.add(current);
                        }
                    } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                        filteredList.add(current);
                    }
                } else if (searchResult.getDurcar() != null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                    // Reached with only Cartype set: fernbus and bahn offers, against getDurbus
                    // and getDurtrain. Pattern map, car/bus/train: train alone or car with train
                    // gives getDurtrain; bus alone or car with bus gives getDurbus; bus with
                    // train, with or without car, gives miniumValueTwo of the two; none set adds
                    // nothing.
                    if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                        if (searchResult.getDurcar() == null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                            if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() == null) {
                                if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                                    if (searchResult.getDurcar() != null && searchResult.getDurbus() != null && searchResult.getDurtrain() != null) {
                                        // The arguments are getDurbus and getDurtrain as integers,
                                        // so "210" and "195" are passed as 210 and 195.
                                        int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurbus()), Integer.parseInt(searchResult.getDurtrain()));
                                        // A non-fernbus offer must be bahn to continue, fernbus
                                        // takes the else path, and renvarix is dropped.
                                        if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                            if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn)) && current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                                    filteredList.add(current);
                                }
                            } else {
                                // Reached with bus and train set and car null: the same
                                // computation and routing as with all three set.
                                int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurbus()), Integer.parseInt(searchResult.getDurtrain()));
                                if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                    if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn)) && current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getDuration().getFilter() <= miniumValueTwo) {
                                    filteredList.add(current);
                                }
                            }
                        } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                            filteredList.add(current);
                        }
                    } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                        filteredList.add(current);
                    }
                } else if (current.getDuration().getFilter() != null && (current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase()) || current.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.bahn).toLowerCase())) && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                    filteredList.add(current);
                }
            } else if (searchResult.getDurcar() != null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                // bestSelection "f" with all three type fields "null". All three shortest durations
                // set gives getMiniumValue of the three, any two give getMiniumValueTwo of that
                // pair, and one is used directly. With none set, nothing is added. Example:
                // getDurcar null, getDurbus "200", getDurtrain "180" reaches
                // getMiniumValueTwo(200, 180).
                if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                    if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() != null) {
                        if (searchResult.getDurcar() == null || searchResult.getDurbus() == null || searchResult.getDurtrain() != null) {
                            if (searchResult.getDurcar() != null || searchResult.getDurbus() == null || searchResult.getDurtrain() == null) {
                                if (searchResult.getDurcar() == null || searchResult.getDurbus() != null || searchResult.getDurtrain() == null) {
                                    if (searchResult.getDurcar() != null && searchResult.getDurbus() != null && searchResult.getDurtrain() != null) {
                                        // getMiniumValue receives the three shortest durations as
                                        // integers. A duration string such as "95.5" makes
                                        // Integer.parseInt throw, and the offer is not added.
                                        int miniumValue = DateFormateChange.getMiniumValue(Integer.parseInt(searchResult.getDurcar()), Integer.parseInt(searchResult.getDurbus()), Integer.parseInt(searchResult.getDurtrain()));
                                        // With all three set, bahn, fernbus and renvarix
                                        // offers are each compared with the same getMiniumValue;
                                        // any other type is dropped.
                                        if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                            if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                                // Example: miniumValue 120, a bahn offer with
                                                // duration filter 120 passes and one with 121 fails.
                                                // A null duration filter fails before the
                                                // comparison.
                                                if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn)) && current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValue) {
                                                    filteredList.add(current);
                                                }
                                            } else if (current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValue) {
                                                filteredList.add(current);
                                            }
                                        } else if (current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValue) {
                                            filteredList.add(current);
                                        }
                                    }
                                } else {
                                    // getDurcar and getDurtrain set, getDurbus null: bahn and
                                    // renvarix offers continue, fernbus ones are
                                    // dropped.
                                    int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurcar()), Integer.parseInt(searchResult.getDurtrain()));
                                    if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                        if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn)) && current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValueTwo) {
                                            filteredList.add(current);
                                        }
                                    } else if (current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValueTwo) {
                                        filteredList.add(current);
                                    }
                                }
                            } else {
                                // getDurbus and getDurtrain set, getDurcar null: bahn and fernbus
                                // offers continue, renvarix ones are dropped.
                                int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurbus()), Integer.parseInt(searchResult.getDurtrain()));
                                if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus))) {
                                    if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.bahn)) && current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValueTwo) {
                                        filteredList.add(current);
                                    }
                                } else if (current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValueTwo) {
                                    filteredList.add(current);
                                }
                            }
                        } else {
                            // getDurcar and getDurbus set, getDurtrain null: fernbus and
                            // renvarix offers continue, bahn ones are dropped.
                            int miniumValueTwo = DateFormateChange.getMiniumValueTwo(Integer.parseInt(searchResult.getDurcar()), Integer.parseInt(searchResult.getDurbus()));
                            if (!current.getType().equalsIgnoreCase(context.getResources().getString(R.string.renvarix))) {
                                if (current.getType().equalsIgnoreCase(context.getResources().getString(R.string.fernbus)) && current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValueTwo) {
                                    filteredList.add(current);
                                }
                            } else if (current.getDuration().getFilter() != null && current.getDuration().getFilter() <= miniumValueTwo) {
                                filteredList.add(current);
                            }
                        }
                    } else if (current.getDuration().getFilter() != null && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurcar())) {
                        // Only getDurcar is set. It bounds offers of every type, because neither
                        // this test nor the two single-value tests below checks the type.
                        filteredList.add(current);
                    }
                } else if (current.getDuration().getFilter() != null && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurbus())) {
                    // Only getDurbus is set: any offer with a non-null duration filter up to that
                    // value passes.
                    filteredList.add(current);
                }
            } else if (current.getDuration().getFilter() != null && current.getDuration().getFilter() <= Integer.parseInt(searchResult.getDurtrain())) {
                // Only getDurtrain is set: the same test, against getDurtrain.
                filteredList.add(current);
            }
        } catch (Resources.NotFoundException e) {
            // A missing type-name resource prints its trace, and current is left out.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // A malformed bound, stopover count, lowest price or shortest duration prints its
            // trace. current is not added, and filter() continues with the next result.
            e.printStackTrace();
        }
    }

    /**
     * childPosition is always 0, since each group has one child, so child ids repeat across
     * groups. hasStableIds returns false, so they are not treated as stable.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Each offer has one detail row, so every group reports exactly one child.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        return 1;
    }


    /**
     * The group id is the position in filteredData. After another filter or sort pass, the same
     * position may hold a different offer.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * false matches the position-based ids, which change whenever showFilteredData swaps in a new
     * list.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows accept clicks; the buttons inside them have their own listeners, set in
     * getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
