/*
 * Fills a RecyclerView with one row per amenity of a single operator, and each row is an icon
 * loaded through Glide plus an upper-cased label. The constructor fixes signatureType. Both
 * getItemCount and onBindViewHolder compare it, ignoring case, against the same five signature
 * string resources in the same order, and so both pick the same list out of OperatorServiceModel.
 * The count is that list's size, and each bind reads the entry at its position. Entries whose show
 * flag is false are still counted and bound, but their rows are collapsed to zero size rather than
 * skipped. A signatureType that matches none of the resources gives a count of zero, so no row is
 * bound.
 */
package renvarix.city.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import renvarix.city.R;
import renvarix.city.customfonts.CustomFontsTextview;
import renvarix.city.model.detailscreenmodel.OperatorServiceModel;

/**
 * Keeps no list of its own: every count and every bind reads the lists inside operatorServiceModel
 * again. When the caller changes the selected list, it must tell the adapter through one of the
 * notify methods of RecyclerView.Adapter. Otherwise the item count that RecyclerView holds and the
 * size used to index the list can disagree.
 */
public class MapsAmenitiesAdapter extends RecyclerView.Adapter<MapsAmenitiesAdapter.ViewHolder> {
    /**
     * Used for two things. It is the context for each Glide request, and it resolves the five
     * signature string resources on every count and every bind. One reference is kept for the
     * adapter's whole life.
     */
    private Context mContext;
    /**
     * Holds the per-operator lists. Only the list chosen by signatureType is read. That list must
     * be non-null whenever its signature matches, because size() and get(position) are called on
     * it with no checks.
     */
    private OperatorServiceModel operatorServiceModel;
    /**
     * Chooses which operator list drives the adapter. It must not be null, because every count and
     * every bind calls equalsIgnoreCase on it. Matching ignores case, so a value that differs from
     * a resource string only in letter case selects the same list.
     */
    private String signatureType;
    /**
     * Caches the three views of one inflated row so that binds do not repeat findViewById.
     * RecyclerView reuses a holder for different positions, and a reused holder arrives carrying
     * whatever visibility, size, image and label its last bind gave it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the entry's icon value in upper case. It is found under R.id.close in the row
         * layout.
         */
        public CustomFontsTextview mTextView;
        /**
         * Target of every Glide load in onBindViewHolder. Because the request is bound to this
         * view through into(), a later load into the same reused view takes over from an earlier
         * one.
         */
        public ImageView operatorIcon;
        /**
         * The item's root view; every bind shows it before a hidden row collapses it again.
         */
        public RelativeLayout relativeAmenities;
        public ViewHolder(View v) {
            super(v);
            // The casts assume the row layout declares each id with the matching view type. A
            // mismatch throws ClassCastException as soon as a holder is built. A missing id leaves
            // the field null until a bind first touches it.
            mTextView = (CustomFontsTextview)v.findViewById(R.id.close);
            operatorIcon=(ImageView)v.findViewById(R.id.operatorIcon);
            relativeAmenities = (RelativeLayout)v.findViewById(R.id.relativeAmenities);
        }
    }
   /**
    * Stores the three arguments as given, with no validation and no copying. The model and its
    * lists stay shared with the caller, and a null signatureType fails only on the first
    * getItemCount call.
    */
   public MapsAmenitiesAdapter(Context mContext, OperatorServiceModel operatorServiceModel,String signatureType) {
        this.mContext = mContext;
        this.operatorServiceModel=operatorServiceModel;
        this.signatureType=signatureType;
    }
    /**
     * Inflates one row with the RecyclerView as parent but with attachToRoot set to false. The
     * layout's root params are resolved against the RecyclerView, while RecyclerView itself
     * attaches the view. viewType is ignored because every row uses the same layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.maps_amenities_adapter_item,parent,false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    /**
     * First resets the reused row to visible and wrapping size. Then it picks the operator list
     * with the same ordered signature tests as getItemCount and reads the entry at position. A
     * hidden entry collapses the row. A shown entry goes through an equalsIgnoreCase chain on its
     * icon value, and the first match sets both the image and the label. Example: an entry with
     * icon Wlan in a list whose chain has a wlan case loads R.drawable.wifi and gets the label
     * WLAN. position must stay below the chosen list's size, which holds while that list and
     * getItemCount agree.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
             // A reused holder may still be collapsed from a hidden row, so each bind starts shown.
             holder.itemView.setVisibility(View.VISIBLE);
             // Undoes the zero-size params a hidden row leaves behind. Without this reset, a
             // holder that once showed a hidden entry would stay 0 by 0 when reused for a shown
             // one and never appear. The new params wrap content in both directions and replace
             // whatever params the holder carried.
             holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
             // The signature resource is fetched again on every bind. Bind is reached only when
             // one of the five tests can match, because getItemCount returns 0 otherwise. If two
             // resources held strings equal apart from case, the earlier branch would always win.
             if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_bahn))){
                 // A hidden entry is kept in place rather than dropped, so adapter positions map
                 // one to one onto list indexes. Every later test calls get(position) again
                 // instead of holding the entry in a local. All those calls see the same entry
                 // only while the list is not changed during the bind.
                 if (operatorServiceModel.getBahn().get(position).getShow()) {
                     // Only this branch sets relativeAmenities visible explicitly. The other four
                     // branches leave it untouched and rely only on the itemView reset at the top
                     // of the bind.
                     holder.relativeAmenities.setVisibility(View.VISIBLE);
                     // This list's chain begins at cm and has no wlan, powersocket, drinks, food
                     // or mediacenter case. An entry holding one of those values passes every test
                     // here and sets neither the image nor the label.
                     if (operatorServiceModel.getBahn().get(position).getIcon().equalsIgnoreCase
                             ("cm")) {
                         // Glide loads the drawable resource by its id. DiskCacheStrategy.ALL asks
                         // Glide to keep both the original and the transformed image in its disk
                         // cache. into() delivers the result to this holder's ImageView
                         // asynchronously.
                         Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         // The label is the entry's own value upper-cased with the default locale,
                         // so cm becomes CM. Under a locale with special casing rules, such as
                         // Turkish, an i in wheelchair would not become a plain capital I.
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());

                     }

                     else if (operatorServiceModel.getBahn().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("reservation")) {
                         // reservation shares the seatsize drawable with cm. Only the label,
                         // RESERVATION or CM, tells the two rows apart. This is the one pair of
                         // values mapped to the same drawable in every chain.
                         Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getBahn().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("sms")) {
                         // sms maps to the notification drawable. The label comes from the entry
                         // value, SMS, and not from the drawable name.
                         Glide.with(mContext).load(R.drawable.notification).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());

                     } else if (operatorServiceModel.getBahn().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("luggage")) {
                         // luggage and bulk are separate cases with separate drawables, luggage
                         // and bulk_luggage. equalsIgnoreCase compares whole strings, so a bulk
                         // entry never matches the luggage test above it.
                         Glide.with(mContext).load(R.drawable.luggage).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());
                     }
                     else if (operatorServiceModel.getBahn().get(position).getIcon().equalsIgnoreCase
                             ("bulk")) {
                         Glide.with(mContext).load(R.drawable.bulk_luggage).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());
                     }
                     else if (operatorServiceModel.getBahn().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("bike")) {
                         Glide.with(mContext).load(R.drawable.bike).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());
                     }
                     else if (operatorServiceModel.getBahn().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("animals")) {
                         // animals loads R.drawable.pets, so the label ANIMALS and the drawable
                         // name differ. The same is true of wc with washroom and aircondition with
                         // ac further down.
                         Glide.with(mContext).load(R.drawable.pets).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());
                     }
                     else if (operatorServiceModel.getBahn().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("wheelchair")) {
                         Glide.with(mContext).load(R.drawable.wheelchair).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());
                     }
                     else if (operatorServiceModel.getBahn().get(position).getIcon().equalsIgnoreCase("wc")) {
                         Glide.with(mContext).load(R.drawable.washroom).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());
                     }
                     else if (operatorServiceModel.getBahn().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("aircondition")) {
                         Glide.with(mContext).load(R.drawable.ac).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getBahn().get(position).getIcon().toUpperCase());
                     }
                 }
                 else {
                     // The row is hidden rather than removed, because getItemCount already counted
                     // this entry and RecyclerView binds every counted position. The icon and
                     // label keep whatever an earlier bind set, but nothing shows while the row is
                     // GONE.
                     holder.itemView.setVisibility(View.GONE);
                     // A width and height of 0 make the layout manager give this slot no space, so
                     // a hidden entry leaves no gap. The WRAP_CONTENT reset at the top of each
                     // bind restores the size when this holder is next reused for a shown entry.
                     holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                 }
             }

             else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_deinbus))){
                 // Follows the same show-or-collapse pattern as the first branch, but over this
                 // operator's list. Unlike the first branch, it does not set relativeAmenities
                 // visible. Its chain starts with wlan, powersocket, drinks and food, and it has
                 // no mediacenter case, so such an entry binds neither image nor label.
                 if (operatorServiceModel.getDeinbus().get(position).getShow()){
                     // wlan loads R.drawable.wifi. The test is whole-string equality ignoring
                     // case, so Wlan and WLAN match but a longer value such as wlan2 falls through
                     // to the next test.
                     if (operatorServiceModel.getDeinbus().get(position).getIcon().equalsIgnoreCase
                             ("wlan")) {
                         Glide.with(mContext).load(R.drawable.wifi).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon()
                             .equalsIgnoreCase
                                             ("powersocket")) {
                                 // powersocket loads the plural drawable powersockets, while the
                                 // label stays POWERSOCKET because it is built from the entry
                                 // value.
                                 Glide.with(mContext).load(R.drawable.powersockets).diskCacheStrategy
                                         (DiskCacheStrategy.ALL)
                                         .into(holder.operatorIcon);
                                 holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                             }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("drinks")) {
                         Glide.with(mContext).load(R.drawable.drinks).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon()
                             .equalsIgnoreCase
                                             ("food")) {
                         // The order of tests in this chain does not change which case matches.
                         // Every literal is distinct, so at most one test can be true for a given
                         // value.
                         Glide.with(mContext).load(R.drawable.food).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("cm")) {
                         Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon().equalsIgnoreCase("reservation")) {
                                 Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                                         (DiskCacheStrategy.ALL)
                                         .into(holder.operatorIcon);
                                 holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                             }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("sms")) {
                         Glide.with(mContext).load(R.drawable.notification).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon().equalsIgnoreCase("luggage")) {
                                 Glide.with(mContext).load(R.drawable.luggage).diskCacheStrategy
                                         (DiskCacheStrategy.ALL)
                                         .into(holder.operatorIcon);
                                 holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());
                             }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon().equalsIgnoreCase
                                             ("bulk")) {
                                 Glide.with(mContext).load(R.drawable.bulk_luggage).diskCacheStrategy
                                         (DiskCacheStrategy.ALL)
                                         .into(holder.operatorIcon);
                                 holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                             }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("bike")) {
                         Glide.with(mContext).load(R.drawable.bike).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("animals")) {
                         Glide.with(mContext).load(R.drawable.pets).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon().equalsIgnoreCase("wheelchair")) {
                                 Glide.with(mContext).load(R.drawable.wheelchair).diskCacheStrategy
                                         (DiskCacheStrategy.ALL)
                                         .into(holder.operatorIcon);
                                 holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                             }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon()
                             .equalsIgnoreCase
                                     ("wc")) {
                         // wc is matched as a whole value. An entry of WC matches ignoring case,
                         // and its label stays WC after upper-casing.
                         Glide.with(mContext).load(R.drawable.washroom).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                     else if (operatorServiceModel.getDeinbus().get(position).getIcon().equalsIgnoreCase("aircondition")) {
                         Glide.with(mContext).load(R.drawable.ac).diskCacheStrategy
                                 (DiskCacheStrategy.ALL)
                                 .into(holder.operatorIcon);
                         holder.mTextView.setText(operatorServiceModel.getDeinbus().get(position).getIcon().toUpperCase());

                     }
                 }
                 else {
                     // Collapses a hidden entry of this list exactly as in the first branch,
                     // keeping its index slot in place so later positions still line up.
                     holder.itemView.setVisibility(View.GONE);
                     holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                 }
             }
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_flixbus))){
            // Third operator list. Its chain covers every value of the second chain plus
            // mediacenter, which is placed between sms and luggage, for fifteen cases in all.
            if (operatorServiceModel.getFlixbus().get(position).getShow()){
                if (operatorServiceModel.getFlixbus().get(position).getIcon().equalsIgnoreCase
                        ("wlan")) {
                    Glide.with(mContext).load(R.drawable.wifi).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("powersocket")) {
                    Glide.with(mContext).load(R.drawable.powersockets).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon().equalsIgnoreCase("drinks")) {
                    Glide.with(mContext).load(R.drawable.drinks).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon().equalsIgnoreCase("food")) {
                    Glide.with(mContext).load(R.drawable.food).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("cm")) {
                    Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("reservation")) {
                    Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon().equalsIgnoreCase("sms")) {
                    Glide.with(mContext).load(R.drawable.notification).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon().equalsIgnoreCase("mediacenter")) {
                    // mediacenter appears only in the last three chains. An entry with that value
                    // in either of the first two lists matches no case.
                    Glide.with(mContext).load(R.drawable.mediacenter).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon().equalsIgnoreCase("luggage")) {
                    Glide.with(mContext).load(R.drawable.luggage).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("bulk")) {
                    Glide.with(mContext).load(R.drawable.bulk_luggage).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("bike")) {
                    Glide.with(mContext).load(R.drawable.bike).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("animals")) {
                    Glide.with(mContext).load(R.drawable.pets).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("wheelchair")) {
                    Glide.with(mContext).load(R.drawable.wheelchair).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase("wc")) {
                    Glide.with(mContext).load(R.drawable.washroom).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getFlixbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("aircondition")) {
                    Glide.with(mContext).load(R.drawable.ac).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getFlixbus().get(position).getIcon().toUpperCase());
                }
            }
            else {
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        }
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_locomore))) {
                    // Fourth list. It is tested with the same fifteen cases in the same order as
                    // the third, so a given entry renders the same way in either list.
                    if (operatorServiceModel.getLocomore().get(position).getShow()) {
                        if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("wlan")) {
                            Glide.with(mContext).load(R.drawable.wifi).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase("powersocket")) {
                            Glide.with(mContext).load(R.drawable.powersockets).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("drinks")) {
                            Glide.with(mContext).load(R.drawable.drinks).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("food")) {
                            Glide.with(mContext).load(R.drawable.food).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("cm")) {
                            Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase("reservation")) {
                            Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("sms")) {
                            Glide.with(mContext).load(R.drawable.notification).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase("mediacenter")) {
                            // Loads the mediacenter drawable and labels the row MEDIACENTER,
                            // exactly as the third chain does.
                            Glide.with(mContext).load(R.drawable.mediacenter).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase("luggage")) {
                            Glide.with(mContext).load(R.drawable.luggage).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());
                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("bulk")) {
                            Glide.with(mContext).load(R.drawable.bulk_luggage).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("bike")) {
                            Glide.with(mContext).load(R.drawable.bike).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("animals")) {
                            Glide.with(mContext).load(R.drawable.pets).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());
                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase("wheelchair")) {
                            Glide.with(mContext).load(R.drawable.wheelchair).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase
                                        ("wc")) {
                            Glide.with(mContext).load(R.drawable.washroom).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());

                        }
                        else if (operatorServiceModel.getLocomore().get(position).getIcon()
                                .equalsIgnoreCase("aircondition")) {
                            Glide.with(mContext).load(R.drawable.ac).diskCacheStrategy
                                    (DiskCacheStrategy.ALL)
                                    .into(holder.operatorIcon);
                            holder.mTextView.setText(operatorServiceModel.getLocomore().get(position).getIcon().toUpperCase());
                        }
                    }
                    else {
                        holder.itemView.setVisibility(View.GONE);
                        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }
                }
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_meinfernbus))){
            // Last signature tested. Its chain matches the third and fourth case for case. A
            // signatureType that fails this test too never reaches a bind, because getItemCount
            // returns 0 for it.
            if (operatorServiceModel.getMeinfernbus().get(position).getShow()){
                if (operatorServiceModel.getMeinfernbus().get(position).getIcon().equalsIgnoreCase
                        ("wlan")) {
                    Glide.with(mContext).load(R.drawable.wifi).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("powersocket")) {
                    Glide.with(mContext).load(R.drawable.powersockets).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("drinks")) {
                    Glide.with(mContext).load(R.drawable.drinks).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("food")) {
                    Glide.with(mContext).load(R.drawable.food).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("cm")) {
                    Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("reservation")) {
                    Glide.with(mContext).load(R.drawable.seatsize).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("sms")) {
                    Glide.with(mContext).load(R.drawable.notification).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("mediacenter")) {
                    Glide.with(mContext).load(R.drawable.mediacenter).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("luggage")) {
                    Glide.with(mContext).load(R.drawable.luggage).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("bulk")) {
                    Glide.with(mContext).load(R.drawable.bulk_luggage).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("bike")) {
                    Glide.with(mContext).load(R.drawable.bike).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("animals")) {
                    Glide.with(mContext).load(R.drawable.pets).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase
                                ("wheelchair")) {
                    // Same wheelchair mapping as in the other chains. Only the call layout differs
                    // here, with diskCacheStrategy and its argument on one line.
                    Glide.with(mContext).load(R.drawable.wheelchair).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());
                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase("wc")) {
                    Glide.with(mContext).load(R.drawable.washroom).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());

                }
                else if (operatorServiceModel.getMeinfernbus().get(position).getIcon()
                        .equalsIgnoreCase("aircondition")) {
                    Glide.with(mContext).load(R.drawable.ac).diskCacheStrategy
                            (DiskCacheStrategy.ALL)
                            .into(holder.operatorIcon);
                    holder.mTextView.setText(operatorServiceModel.getMeinfernbus().get(position).getIcon().toUpperCase());
                }
            }
            else {
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        }
    }
    /**
     * Runs the same ordered signature tests as onBindViewHolder, so the count and the indexes read
     * while binding come from the same list. Hidden entries are included. For example, a list of 6
     * entries with 2 hidden still gives 6, and two of those rows are collapsed to zero size.
     * Resources are resolved on each call, and RecyclerView may call this many times during
     * layout.
     */
    @Override
    public int getItemCount() {
        // Stays 0 when no signature matches. That, or an empty operator list, is the only way the
        // adapter shows no rows.
        int size=0;
        if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_bahn))){
        size = operatorServiceModel.getBahn().size();}
       else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_deinbus))){
            size = operatorServiceModel.getDeinbus().size();}
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_flixbus))){
            size = operatorServiceModel.getFlixbus().size();}
        else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_locomore))) {
            size = operatorServiceModel.getLocomore().size();
        }
       else if (signatureType.equalsIgnoreCase(mContext.getResources().getString(R.string.signature_meinfernbus))) {
            size = operatorServiceModel.getMeinfernbus().size();
        }
        // Returns the live size of the chosen list at the moment of the call. It reflects caller
        // edits to that list at once, even before any notify call is made.
        return size;
    }
}
