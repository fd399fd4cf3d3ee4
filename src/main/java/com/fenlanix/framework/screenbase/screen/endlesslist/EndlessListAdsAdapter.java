package com.fenlanix.framework.screenbase.screen.endlesslist;

import android.view.View;
import android.view.ViewGroup;

import com.fenlanix.framework.core.ads.AdsListAdapter;
import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.firebase.ads.FirebaseNativeAdsProvider;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * An endless list adapter which shows native ads between the list items.
 * Initial position of the ad and ad occurrence frequency are calculated in AdsCalculator.
 * Ad views are taken from the {@link NativeAdsProvider.AdPool} set on this adapter.
 */
public abstract class EndlessListAdsAdapter<T, L extends EndlessList<T>>
        extends EndlessListAdapter<T, L>
        implements AdsListAdapter {
    /**
     * Kept apart from 1000 and 1001, which the base adapter uses.
     */
    private static final int TYPE_ADS = 1002;
    public final AdsCalculator adsCalculator;

    // when false, ads are hidden even when adPool is set
    public boolean adsEnabled = true;

    // when set ads will be loaded in to adapter
    public NativeAdsProvider.AdPool adPool;

    public EndlessListAdsAdapter() {
        super();
        // setAdPool also calls notifyDataSetChanged, so setting a pool later refreshes the row
        // count.
        setAdPool(null);
        adsCalculator = new AdsCalculator(this);
    }

    public void setAdPool(NativeAdsProvider.AdPool adPool) {
        this.adPool = adPool;
        notifyDataSetChanged();
    }

    public boolean hasAds() {
        return adsEnabled && adPool != null;
    }

    public static class AdsCalculator {
        public final EndlessListAdsAdapter adapter;

        /**
         * With these defaults, ads sit at adapter positions 3, 9, 15 and so on, one ad after every
         * 5 items.
         */
        public int firstAdPosition = 3;
        public int adInterval = 5;

        public AdsCalculator(EndlessListAdsAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Returns the total count of ads contained by this data source. Keeps the interval rules in mind.
         *
         * @return total count of advertisements to be displayed
         */
        public int countAds() {
            if (adapter.list == null || adapter.list.size() == 0) {
                return 0;
            }

            int countPurePostitems = adapter.list.size();
            int countAllItems = countPurePostitems;
            // Example: 10 items give 1 + (10 - 3) / 5 = 2 ads; 3 or fewer items give none.
            if (countPurePostitems - 1 >= firstAdPosition) {
                countAllItems +=
                        1 + (countPurePostitems - firstAdPosition) / adInterval;
            }
            return countAllItems - countPurePostitems;
        }

        /**
         * Checks if a given position corresponds the position of an ad.
         *
         * @param position position to be checked
         * @return true if the position corresponds to an ad, false otherwise
         */
        public boolean isAdPosition(int position) {
            if (adapter.list == null || adapter.list.size() == 0) {
                return false;
            }

            int adCount = countAds();
            // Ads fall every adInterval + 1 positions from firstAdPosition, and only within the
            // item count including ads.
            if (adCount == 0 || position < firstAdPosition
                    || position >= adapter.list.size() + adCount
                    || (position - firstAdPosition) % (adInterval + 1) != 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int toDataPosition(int position) {
        if (!hasAds()) return position;
        if (position >= adsCalculator.firstAdPosition) {
            if (adsCalculator.isAdPosition(position)) {
                return -1;
            }

            // This subtracts the number of ads at or before the position. With the defaults,
            // position 4 maps to 3 and position 10 maps to 8; ad positions return -1.
            position -= (position - adsCalculator.firstAdPosition) >= 0
                    ? 1 + (position - adsCalculator.firstAdPosition)
                    / (adsCalculator.adInterval + 1) : 0;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        if (!hasAds()) return super.getItemCount();
        // An empty list still shows only the single empty row, with no ads.
        int itemCount = isEmpty() ? 1
                : list.size() + adsCalculator.countAds();
        itemCount += (shouldShowLoadMore() ? 1 : 0);
        return itemCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (hasAds() && viewType == TYPE_ADS) {
            // Ads need adPool to be an AbsAdPool here, and a FirebaseAdPool when recycled; another
            // pool type fails on the cast.
            NativeAdsProvider.AbsAdPool pool = (NativeAdsProvider.AbsAdPool) adPool;
            // This expects at least one pooled view. Once the pool runs empty, new ads are
            // requested.
            View adView = pool.views.remove(0);
            if (pool.views.isEmpty()) {
                pool.fillView(parent);
            }
            return new ViewHolder(adView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Ad rows keep whatever ad their view already shows.
        if (hasAds() && adsCalculator.isAdPosition(position)) {
            // ad views are not bound here
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        if (!hasAds()) return super.getItemViewType(position);
        return adsCalculator.isAdPosition(position) ? TYPE_ADS : super.getItemViewType(position);
    }

    /**
     * Returns a recycled ad view to the ad pool and reloads its ad.
     *
     * @param holder view holder of the recycled view
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        if (!hasAds() || holder.getItemViewType() != TYPE_ADS) return;
        // the recycled view is either an ad view itself or a container holding one
        FirebaseNativeAdsProvider.FirebaseAdPool pool = (FirebaseNativeAdsProvider.FirebaseAdPool) adPool;
        View itemView = holder.itemView;
        // A view already in the pool is not added twice.
        if (pool.views.contains(itemView)) return;
        if (itemView instanceof NativeExpressAdView) {
            pool.views.add(itemView);
            pool.requestAd((NativeExpressAdView) itemView);
        } else if (itemView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) itemView;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                if (child instanceof NativeExpressAdView) {
                    // The container goes back to the pool, not the ad child, while the ad inside
                    // it is reloaded.
                    pool.views.add(group);
                    pool.requestAd((NativeExpressAdView) child);
                    return;
                }
            }
        }
    }
}
