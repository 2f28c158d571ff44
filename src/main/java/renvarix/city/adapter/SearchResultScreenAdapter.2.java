package renvarix.city.adapter;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import renvarix.city.R;
import renvarix.city.model.searchResultScreenModel.Data;

public class SearchResultScreenAdapter extends BaseExpandableListAdapter {

    private Context context;
    List<Data> data;
    List<Data> filteredData;
    View rootView;




    // Each type filter is either "null" or the name of a transport type to hide; the remaining
    // results must also lie within the stopover range. Updates the list and the empty-state view.
    public void firstTimeFilter(String renvarixFilter,String fernbusFilter,String bahnFilter,String minStopoversFilter,String maxStopoversFilter,String timeFilter,String searchType){
        List<Data> newList = new ArrayList<>();

        for(Data d: data){


            // The try sits inside the loop, so a stopover count that is not a number skips only
            // that item. A bad min or max value fails the parse for every item, which empties the
            // list.
            try {
                // Only the search type "all" is filtered; any other value adds nothing, so the
                // list ends up empty and the no-data view is shown.
                if(searchType.equalsIgnoreCase("all")){


                // The filters are compared with the text "null", not a null reference. A real null
                // throws a NullPointerException, which is not caught here. If all three filters
                // name a type, no branch matches and nothing is kept.
                if(renvarixFilter.toLowerCase().equalsIgnoreCase("null") &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase("null") &&
                        bahnFilter.toLowerCase().equalsIgnoreCase("null")){

                    // Both range ends are inclusive: min "0" and max "2" keep items with 0, 1 or 2
                    // stopovers. Items of any type pass here, including types that match none of
                    // the three strings.
                    if(Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                            Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase())){

                        newList.add(d);

                    }

                }

                else if (renvarixFilter.toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.renvarix)) &&
                        fernbusFilter.toLowerCase().equalsIgnoreCase("null") &&
                        bahnFilter.toLowerCase().equalsIgnoreCase("null")){

                    // Filter matching ignores case. Naming one type hides it and keeps the other
                    // two, while items of an unknown type are dropped.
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

                    // With two types hidden, only the remaining type is kept.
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

                    if((d.getType().toLowerCase().equalsIgnoreCase(context.getResources().getString(R.string.fernbus).toLowerCase())) &&
                            (Integer.parseInt(d.getStopovers().toLowerCase()) >= Integer.parseInt(minStopoversFilter.toLowerCase()) &&
                                    Integer.parseInt(d.getStopovers().toLowerCase()) <= Integer.parseInt(maxStopoversFilter.toLowerCase()))
                    ){

                        newList.add(d);
                    }
                }
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            catch (Resources.NotFoundException e){
                e.printStackTrace();
            }





        }






        // Only filteredData is replaced and data is left untouched, so every call filters the full
        // list again.
        filteredData = newList;
        notifyDataSetChanged();





        // rootView must contain the R.id.noData view, or findViewById returns null here.
        if(filteredData.size()==0){
            rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
        }
        else {
            rootView.findViewById(R.id.noData).setVisibility(View.GONE);

        }

    }


}
