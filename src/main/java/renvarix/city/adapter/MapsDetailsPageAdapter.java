/*
 * Fills a list with service rows for one transport operator, chosen by matching the signatureType
 * string, ignoring case, against five string resources. getCount and getView run the same chain of
 * resource comparisons in the same order, so the size reported for an operator always matches the
 * list that getView indexes into. getView reuses or inflates a row and finds its two text views.
 * If the entry's show flag is false, it collapses the row. Otherwise it restores the row and
 * copies the entry's name and text into it when the entry's icon is one of that operator's
 * recognised values. The collapse and restore helpers change the row's layout params and
 * visibility, and recycled rows keep that state until it is changed again.
 */
package renvarix.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import renvarix.city.R;
import renvarix.city.customfonts.CustomFontsSemiBoldTextview;
import renvarix.city.customfonts.CustomFontsTextview;
import renvarix.city.model.detailscreenmodel.OperatorServiceModel;

/**
 * Rows are built only from the position passed to getView. getItem and getItemId supply no real
 * item or id, so a list click handler cannot use them to find the clicked entry.
 */
public class MapsDetailsPageAdapter extends BaseAdapter {

    /**
     * Used only to look up the five signature string resources, on every getCount and getView
     * call, so its resources must contain those strings.
     */
    Context mContext;
    /**
     * Kept by reference from the constructor, and its per-operator lists are read again on every
     * call. If those lists change, the next getCount or getView sees the change, but the list
     * redraws only when the adapter is told the data changed.
     */
    OperatorServiceModel operatorServiceModel;
    /**
     * Created once from the constructor's context and reused for every row that has to be
     * inflated.
     */
    LayoutInflater inflater;
    /**
     * Selects which of the five operator lists is shown. A value matching none of the resources
     * makes getCount return 0, so no rows are drawn. A null value throws NullPointerException in
     * getCount, because equalsIgnoreCase is called on it.
     */
    private String signatureType;

    /**
     * Stores its arguments without checking them; a bad context, model or signature shows up only
     * when the list first asks for its count or a row.
     */
    public MapsDetailsPageAdapter(Context applicationContext, OperatorServiceModel operatorServiceModel, String signatureType) {
        this.mContext = applicationContext;
        this.operatorServiceModel = operatorServiceModel;
        this.signatureType = signatureType;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // The resource string is looked up again on each comparison rather than cached, so every
        // count costs up to five lookups.
        if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_bahn)))
            return operatorServiceModel.getBahn().size();
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_deinbus)))
            return operatorServiceModel.getDeinbus().size();
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_flixbus)))
            return operatorServiceModel.getFlixbus().size();
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_locomore)))
            return operatorServiceModel.getLocomore().size();
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_meinfernbus)))
            return operatorServiceModel.getMeinfernbus().size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A non-null view is a recycled row. It may still be collapsed from an earlier hidden
        // entry, and it keeps the heading and subheading text it last showed.
        if (view == null) {
            // With a null root, the row layout's own root layout params are not applied. The hide
            // and show helpers set the row's layout params directly instead.
            view = inflater.inflate(R.layout.detailspage_adapter_item, null);
        }
        // The text views are looked up again on every call, recycled rows included, because no
        // view holder is kept on the row.
        CustomFontsSemiBoldTextview heading = (CustomFontsSemiBoldTextview) view.findViewById(R.id.heading);
        CustomFontsTextview subHeading = (CustomFontsTextview) view.findViewById(R.id.subHeading);
        LinearLayout parentLayout = view.findViewById(R.id.linearLayoutParent);
        // Here i is below getBahn().size(), because getCount returned that size for this same
        // signature.
        if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_bahn))) {
            // Visibility is decided before any text is set. A hidden entry returns its row
            // collapsed with whatever text it already held.
            if (operatorServiceModel.getBahn().get(i).getShow()) {
                // Must run before the text is filled, because a recycled row may come in collapsed
                // from a hidden entry at another position.
                showItemPosition(view);
                // Every branch below makes the same two setText calls, so the icon only decides
                // whether text is set at all. This list has no wlan, powersocket, drinks, food or
                // mediacenter branches. A visible bahn entry with icon "wlan" falls through and
                // keeps the recycled row's old text, or the layout's default text for a fresh row.
                // A null icon throws NullPointerException.
                if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("cm")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("reservation")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("sms")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("luggage")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("bulk")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("bike")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("animals")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("wheelchair")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("wc")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                } else if (operatorServiceModel.getBahn().get(i).getIcon().equalsIgnoreCase("aircondition")) {
                    heading.setText(operatorServiceModel.getBahn().get(i).getName());
                    subHeading.setText(operatorServiceModel.getBahn().get(i).getText());
                }
            } else {
                // The entry stays counted in getCount but is shown as a collapsed row.
                hideItemPosition(view);
            }
        } else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_deinbus))) {
            // Here i is below getDeinbus().size(), matching the count given for this signature.
            if (operatorServiceModel.getDeinbus().get(i).getShow()) {
                // Restores a row that a hidden entry may have collapsed, before its text is
                // replaced.
                showItemPosition(view);
                if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("wlan")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("powersocket")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("drinks")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("food")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("cm")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("reservation")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("sms")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("luggage")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("bulk")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("bike")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("animals")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("wheelchair")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("wc")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                } else if (operatorServiceModel.getDeinbus().get(i).getIcon().equalsIgnoreCase("aircondition")) {
                    heading.setText(operatorServiceModel.getDeinbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getDeinbus().get(i).getText());
                }
            } else {
                // Collapses the row and skips the text, so a recycled row keeps its previous text
                // while hidden.
                hideItemPosition(view);
            }
        } else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_flixbus))) {
            // Here i is below getFlixbus().size(), for the same reason as in the other branches.
            if (operatorServiceModel.getFlixbus().get(i).getShow()) {
                showItemPosition(view);
                if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("wlan")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("powersocket")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("drinks")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("food")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("cm")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("reservation")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("sms")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("mediacenter")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("luggage")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("bulk")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("bike")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("animals")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("wheelchair")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("wc")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                } else if (operatorServiceModel.getFlixbus().get(i).getIcon().equalsIgnoreCase("aircondition")) {
                    heading.setText(operatorServiceModel.getFlixbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getFlixbus().get(i).getText());
                }
            } else {
                // The hidden row keeps its place in the count but takes no visible space.
                hideItemPosition(view);
            }
        } else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_locomore))) {
            // Here i is below getLocomore().size(), because getCount answered with that size for
            // this signature.
            if (operatorServiceModel.getLocomore().get(i).getShow()) {
                showItemPosition(view);
                if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("wlan")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("powersocket")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("drinks")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("food")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("cm")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("reservation")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("sms")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("mediacenter")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("luggage")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("bulk")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("bike")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("animals")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("wheelchair")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("wc")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                } else if (operatorServiceModel.getLocomore().get(i).getIcon().equalsIgnoreCase("aircondition")) {
                    heading.setText(operatorServiceModel.getLocomore().get(i).getName());
                    subHeading.setText(operatorServiceModel.getLocomore().get(i).getText());
                }
            } else {
                // Collapses the row; the next entry drawn into this recycled view is restored by
                // showItemPosition.
                hideItemPosition(view);
            }
        } else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_meinfernbus))) {
            // Here i is below getMeinfernbus().size(), matching the count given for this
            // signature.
            if (operatorServiceModel.getMeinfernbus().get(i).getShow()) {
                showItemPosition(view);
                if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("wlan")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("powersocket")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("drinks")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("food")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("cm")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("reservation")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("sms")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("mediacenter")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("luggage")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("bulk")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("bike")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("animals")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("wheelchair")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("wc")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                } else if (operatorServiceModel.getMeinfernbus().get(i).getIcon().equalsIgnoreCase("aircondition")) {
                    heading.setText(operatorServiceModel.getMeinfernbus().get(i).getName());
                    subHeading.setText(operatorServiceModel.getMeinfernbus().get(i).getText());
                }
            } else {
                // Hidden entries are collapsed here, just as in the other four operator branches.
                hideItemPosition(view);
            }
        }
        // If the signature matched none of the five branches, the row would come back untouched.
        // That cannot happen through the list, because getCount is 0 then.
        return view;
    }

    // Collapses the row so hidden services take no space in the list
    public void hideItemPosition(View v) {
        // The row's layout params are replaced with new ones that match the parent's width and are
        // 1 pixel high. Any params set before are lost, which is why showItemPosition has to
        // supply full params again.
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        // GONE is also the state that showItemPosition checks to decide whether the row needs
        // restoring.
        v.setVisibility(View.GONE);
    }


    /**
     * Does nothing unless the row is GONE. A visible row keeps its current params, so restoring
     * only happens for rows that hideItemPosition collapsed.
     */
    public void showItemPosition(View v) {
        if (v.getVisibility() == View.GONE) {
            // Replaces the 1-pixel height from hideItemPosition with wrap-content, so the row
            // grows again to fit its heading and subheading.
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            v.setVisibility(View.VISIBLE);
        }
    }


}
